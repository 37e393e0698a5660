package unnamed;

// Kotlin Function0 under the name Func0 (see ResultSupplier).
public interface Func0<R> extends ResultSupplier<R> {
}
