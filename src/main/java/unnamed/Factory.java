/*
 * Builds a T from the given ComponentProvider.
 */
package unnamed;

public interface Factory<T> {

    T apply(ComponentProvider componentProvider);
}
