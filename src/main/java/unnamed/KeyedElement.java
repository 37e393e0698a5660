package unnamed;

// Kotlin AbstractCoroutineContextKey: a key that also finds the elements of a subclass stored
// under its base key (e.g. an executor dispatcher under the dispatcher's key).
public class KeyedElement<B extends CoroutineContext.Element2, E extends B> implements CoroutineContext.Key<E> {
    private final Transform<? super CoroutineContext.Element2, ? extends E> safeCast;
    private final CoroutineContext.Key<?> topmostKey;

    public KeyedElement(CoroutineContext.Key<B> baseKey, Transform<? super CoroutineContext.Element2, ? extends E> safeCast) {
        this.safeCast = safeCast;
        this.topmostKey = baseKey instanceof KeyedElement ? ((KeyedElement<?, ?>) baseKey).topmostKey : baseKey;
    }

    public final E tryCast(CoroutineContext.Element2 element) {
        return this.safeCast.invoke(element);
    }

    public final boolean isSubKey(CoroutineContext.Key<?> key) {
        return key == this || key == this.topmostKey;
    }
}
