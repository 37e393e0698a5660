/*
 * Function of four arguments that returns R and can also be used as a ResultCallback4 of R.
 */
package unnamed;

public interface QuadFunction<P1, P2, P3, P4, R> extends ResultCallback4<R> {
    R invoke(P1 p0, P2 p1, P3 p2, P4 p3);
}
