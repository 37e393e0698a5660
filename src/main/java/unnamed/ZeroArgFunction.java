package unnamed;

// Kotlin Function0 under the name ZeroArgFunction (see ResultSupplier).
public interface ZeroArgFunction<R> extends ResultSupplier<R> {
}
