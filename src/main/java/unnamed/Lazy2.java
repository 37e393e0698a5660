package unnamed;

// Kotlin Lazy under the name Lazy2 (see Lazy and ValueSupplier).
public interface Lazy2<T> extends Lazy<T> {
}
