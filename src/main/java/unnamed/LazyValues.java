package unnamed;

// Kotlin lazy { } under the name LazyValues (see LazyFactory, SynchronizedLazy).
public final class LazyValues {
    private LazyValues() {
    }

    public static <T> M8fu4b69<T> create(ResultSupplier<? extends T> initializer) {
        return LazyFactory.create(initializer);
    }
}
