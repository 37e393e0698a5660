/*
 * Function type that takes three typed arguments and returns a result.
 */
package unnamed;

public interface TripleFunction<P1, P2, P3, R> extends FunctionType<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
