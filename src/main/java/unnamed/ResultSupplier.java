/*
 * Adds a no-argument invoke producing R to ResultCallback4.
 */
package unnamed;

public interface ResultSupplier<R> extends ResultCallback4<R> {
    R invoke();
}
