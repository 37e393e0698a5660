package unnamed;

// Kotlin lazy(initializer): wraps a function into a value computed once, on first use.
final class SupplierAdapters {
    private SupplierAdapters() {
    }

    static <T> LazyDelegate<T> wrap(ResultSupplier<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null);
    }
}
