package unnamed;

// Kotlin Function0 under the name Bsq57_19 (see ResultSupplier).
public interface Bsq57_19<R> extends ResultSupplier<R> {
}
