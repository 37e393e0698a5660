package unnamed;

// Kotlin Lazy under the name Supplier (see Lazy): a value computed on first use.
public interface Supplier<T> extends Lazy2<T> {
}
