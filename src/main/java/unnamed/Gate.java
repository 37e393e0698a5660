/*
 * Declares yes/no checks made against a Request, plus hooks called on attach and release.
 */
package unnamed;

public interface Gate {
    boolean isBlocked(Request target);

    boolean matches(Request target);

    boolean accepts(Request animationTask);

    boolean isReady();

    boolean permits(Request target);

    void onAttach(Request target);

    void onRelease(Request target);
}
