package unnamed;

// Kotlin Function marker under the name FunctionType (see ResultCallback4).
public interface FunctionType<R> extends ResultCallback4<R> {
}
