/*
 * Acts as a coroutine context element that sets a fixed value into a ThreadLocal while it is
 * active. select saves the thread's current value, installs this one and returns the saved value.
 * update then puts that saved value back. Lookups and removal compare the requested key with a key
 * built from the same ThreadLocal.
 */
package unnamed;

public final class ThreadLocalElement<T> implements StateStore<T> {
    private final CoroutineContext.Key<?> key;
    private final T value;
    private final ThreadLocal<T> threadLocal;

    public ThreadLocalElement(T value, ThreadLocal<T> threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // The key is built from the ThreadLocal, not the value, so two elements for one
        // ThreadLocal with different values can share the same key.
        this.key = new ThreadLocalContextElement(threadLocal);
    }

    @Override
    public <R> R fold(R initial, Callback2<? super R, ? super CoroutineContext.Element2, ? extends R> callback2) {
        return StateStore.DefaultImpls.fold(this, initial, callback2);
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        if (IntrinsicChecks.areEqual(getKey(), key)) {
            // The cast is unchecked and relies on a matching key meaning the caller asked for this
            // element's type.
            return (E) this;
        }
        return null;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public T select(CoroutineContext coroutineContext) {
        T oldValue = this.threadLocal.get();
        this.threadLocal.set(this.value);
        // Callers should keep this returned value and hand it to update so the thread's prior
        // value can be restored.
        return oldValue;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing this element's own key leaves an empty context, and any other key leaves this
        // element unchanged.
        return IntrinsicChecks.areEqual(getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return StateStore.DefaultImpls.wrap(this, coroutineContext);
    }

    @Override
    public void update(CoroutineContext coroutineContext, T oldValue) {
        // This writes back whatever value is passed in, typically the one select returned, so
        // nested scopes unwind in order.
        this.threadLocal.set(oldValue);
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.value + StringDecoder2.decode("") + this.threadLocal + ")";
    }
}
