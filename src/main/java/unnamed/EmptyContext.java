/*
 * Singleton coroutine context element that serves as its own key, so getKey returns this instance
 * and a lookup keyed by INSTANCE finds it. fold, get, minusKey and plus all delegate to the shared
 * element defaults with this element as the receiver.
 */
package unnamed;

final class EmptyContext implements CoroutineContext.Element2, CoroutineContext.Key<EmptyContext> {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    public <R> R fold(R initial, Callback2<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
        return CoroutineContext.Element2.ElementDefaults.fold(this, initial, operation);
    }

    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element2.ElementDefaults.get(this, key);
    }

    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element2.ElementDefaults.minusKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element2.ElementDefaults.plus(this, context);
    }

    public CoroutineContext.Key<?> getKey() {
        return this;
    }
}
