package unnamed;

// Kotlin Function4 under the name Function4 (see QuadFunction).
public interface Function4<P1, P2, P3, P4, R> extends QuadFunction<P1, P2, P3, P4, R> {
}
