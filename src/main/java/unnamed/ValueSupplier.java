package unnamed;

// Kotlin Lazy under the name ValueSupplier: a value computed on first use.
public interface ValueSupplier<T> extends Supplier<T> {
    boolean isInitialized();
}
