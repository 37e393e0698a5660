package unnamed;

// Kotlin's lazy { }: a value computed once, on first use, under a lock.
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> M8fu4b69<T> create(ResultSupplier<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null);
    }

    public static <T> M8fu4b69<T> lazy(ResultSupplier<? extends T> initializer) {
        return create(initializer);
    }
}
