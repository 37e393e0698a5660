package unnamed;

public final class ThreadLocalElement<T> implements StateStore<T> {
    private final C6.g_3ahy0a<?> key;
    private final T value;
    private final ThreadLocal<T> threadLocal;

    public ThreadLocalElement(T value, ThreadLocal<T> threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalContextElement(threadLocal);
    }

    @Override
    public <R> R fold(R initial, Callback2<? super R, ? super C6.kC_6N43, ? extends R> callback2) {
        return StateStore.DefaultImpls.fold(this, initial, callback2);
    }

    @Override
    public <E extends C6.kC_6N43> E get(C6.g_3ahy0a<E> key) {
        if (eN.v1uBHa_y(getKey(), key)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public C6.g_3ahy0a<?> getKey() {
        return this.key;
    }

    @Override
    public T select(C6 coroutineContext) {
        T oldValue = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return oldValue;
    }

    @Override
    public C6 minusKey(C6.g_3ahy0a<?> key) {
        return eN.v1uBHa_y(getKey(), key) ? i9.OQW : this;
    }

    @Override
    public C6 plus(C6 coroutineContext) {
        return StateStore.DefaultImpls.wrap(this, coroutineContext);
    }

    @Override
    public void update(C6 coroutineContext, T oldValue) {
        this.threadLocal.set(oldValue);
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.value + StringDecoder2.decode("") + this.threadLocal + ")";
    }
}
