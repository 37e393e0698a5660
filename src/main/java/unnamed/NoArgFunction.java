package unnamed;

// Kotlin Function0 under the name NoArgFunction (see ResultSupplier).
public interface NoArgFunction<R> extends ResultSupplier<R> {
}
