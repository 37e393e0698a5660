/*
 * Package-private subclass of IterableUtils that adds no members of its own.
 */
package unnamed;

class EmptyWrapper extends IterableUtils {
}
