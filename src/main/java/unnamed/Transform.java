/*
 * A one-argument function from P1 to R that is also a ResultCallback4 of R.
 */
package unnamed;

public interface Transform<P1, R> extends ResultCallback4<R> {
  R invoke(P1 p);
}
