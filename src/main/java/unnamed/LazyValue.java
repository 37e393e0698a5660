package unnamed;

// Kotlin Lazy under the name LazyValue (see ValueSupplier).
public interface LazyValue<T> extends ValueSupplier<T> {
}
