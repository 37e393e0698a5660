package unnamed;

// Kotlin Function2 under the name Function2 (see Callback2).
public interface Function2<P1, P2, R> extends Callback2<P1, P2, R> {
}
