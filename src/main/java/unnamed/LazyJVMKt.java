package unnamed;

// Kotlin LazyJVMKt.lazy under its own name (see LazyFactory, SynchronizedLazy).
public final class LazyJVMKt {
    private LazyJVMKt() {
    }

    public static <T> LazyDelegate<T> lazy(ResultSupplier<? extends T> initializer) {
        return LazyFactory.create(initializer);
    }
}
