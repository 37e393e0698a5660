package unnamed;

// Kotlin lazy { } under the name LazyValues (see LazyFactory, SynchronizedLazy).
public final class LazyValues {
    private LazyValues() {
    }

    public static <T> LazyDelegate<T> create(ResultSupplier<? extends T> initializer) {
        return LazyFactory.create(initializer);
    }
}
