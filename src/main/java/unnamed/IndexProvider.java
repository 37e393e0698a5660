/*
 * Declares a contract for something that reports an integer index and can be reset.
 */
package unnamed;

public interface IndexProvider {
  int getIndex();
  void reset();
}
