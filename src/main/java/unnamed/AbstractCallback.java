/*
 * Abstract base that implements TypedHolder for a type parameter and adds no members.
 */
package unnamed;

public abstract class AbstractCallback<T> implements TypedHolder<T> {
}
