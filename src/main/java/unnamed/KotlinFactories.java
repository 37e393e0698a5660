package unnamed;

// Kotlin lazy { } under the name KotlinFactories (see SynchronizedLazy).
public final class KotlinFactories {
    private KotlinFactories() {
    }

    public static <T> LazyDelegate<T> create(ResultSupplier<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null);
    }
}
