package unnamed;

// Kotlin lazy { } under the name LazyKt (see LazyFactory, SynchronizedLazy).
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> LazyDelegate<T> lazy(ResultSupplier<? extends T> initializer) {
        return LazyFactory.create(initializer);
    }
}
