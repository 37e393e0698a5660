package unnamed;

// Kotlin Function3 under the name Function3 (see TripleFunction).
public interface Function3<P1, P2, P3, R> extends TripleFunction<P1, P2, P3, R> {
}
