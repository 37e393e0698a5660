package unnamed;

final class EmptyContext implements C6.kC_6N43, C6.g_3ahy0a<EmptyContext> {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    public <R> R fold(R initial, Callback2<? super R, ? super C6.kC_6N43, ? extends R> operation) {
        return C6.kC_6N43.v1uBHa_y.v1uBHa_y(this, initial, operation);
    }

    public <E extends C6.kC_6N43> E get(C6.g_3ahy0a<E> key) {
        return C6.kC_6N43.v1uBHa_y.kC_6N43(this, key);
    }

    public C6 minusKey(C6.g_3ahy0a<?> key) {
        return C6.kC_6N43.v1uBHa_y.g_3ahy0a(this, key);
    }

    public C6 plus(C6 context) {
        return C6.kC_6N43.v1uBHa_y.OQW(this, context);
    }

    public C6.g_3ahy0a<?> getKey() {
        return this;
    }
}
