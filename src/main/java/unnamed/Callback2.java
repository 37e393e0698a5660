package unnamed;

// Kotlin Function2: a function of two arguments.
public interface Callback2<P1, P2, R> extends ResultCallback4<R> {
    R invoke(P1 p1, P2 p2);
}
