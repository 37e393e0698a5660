package unnamed;

// Kotlin Function0 under the name Producer (see ResultSupplier).
public interface Producer<R> extends ResultSupplier<R> {
}
