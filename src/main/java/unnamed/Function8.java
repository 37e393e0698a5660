package unnamed;

// Kotlin Function8 under the name Function8 (see Function82).
public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function82<P1, P2, P3, P4, P5, P6, P7, P8, R> {
}
