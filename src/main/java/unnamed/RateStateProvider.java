/*
 * Declares a getter for a pending SingletonComponent and a rateable flag for implementers.
 */
package unnamed;

public interface RateStateProvider {
  SingletonComponent getPending();

  boolean isRateable();
}
