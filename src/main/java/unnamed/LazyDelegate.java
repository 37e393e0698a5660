package unnamed;

// Kotlin Lazy under the name LazyDelegate (see ValueSupplier); SynchronizedLazy implements it.
public interface LazyDelegate<T> extends LazyValue<T> {
}
