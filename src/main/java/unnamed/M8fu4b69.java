package unnamed;

// Kotlin Lazy under the name M8fu4b69 (see ValueSupplier); SynchronizedLazy implements it.
public interface M8fu4b69<T> extends LazyValue<T> {
}
