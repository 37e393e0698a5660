package unnamed;

// Kotlin Function0 under the name Function0 (see ResultSupplier).
public interface Function0<R> extends ResultSupplier<R> {
}
