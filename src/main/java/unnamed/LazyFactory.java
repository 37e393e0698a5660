package unnamed;

// Kotlin's lazy { }: a value computed once, on first use, under a lock.
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyDelegate<T> create(ResultSupplier<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null);
    }

    public static <T> LazyDelegate<T> lazy(ResultSupplier<? extends T> initializer) {
        return create(initializer);
    }
}
