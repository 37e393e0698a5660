/*
 * Gives access to a value through getValue, with no rule on when it is computed.
 */
package unnamed;

public interface Lazy<T> {
   T getValue();
}
