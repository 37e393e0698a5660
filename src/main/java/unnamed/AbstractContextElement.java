/*
 * Holds a coroutine-context key fixed at construction and implements the context element contract
 * by handing fold, get, minusKey and plus to the shared ElementDefaults helpers, passing itself as
 * the element. Subclasses add only their own data.
 */
package unnamed;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        // A null key is rejected here, so getKey never returns null.
        Intrinsics.checkNotNullParameter(key, StringDecoder2.decode("ICk7"));
        this.key = key;
    }

    @Override
    public <R> R fold(R r, Callback2<? super R, ? super CoroutineContext.Element2, ? extends R> callback2) {
        return CoroutineContext.Element2.ElementDefaults.fold(this, r, callback2);
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element2.ElementDefaults.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element2.ElementDefaults.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element2.ElementDefaults.plus(this, coroutineContext);
    }
}
