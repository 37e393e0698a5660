package unnamed;

// Kotlin lazy { } under the name LazyDelegates (see SynchronizedLazy).
public final class LazyDelegates {
    private LazyDelegates() {
    }

    public static <T> LazyDelegate<T> create(ResultSupplier<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null);
    }
}
