package unnamed;

// Kotlin Function2 under the name CoroutineBlock (see Callback2).
public interface CoroutineBlock<P1, P2, R> extends Callback2<P1, P2, R> {
}
