/*
 * Adds nothing to ResultCallback4 and uses none of its five extra type parameters.
 */
package unnamed;

public interface FiveParamFunction<P1, P2, P3, P4, P5, R> extends ResultCallback4<R> {
}
