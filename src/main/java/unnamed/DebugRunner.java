/*
 * Singleton that runs an action at once on the calling thread, only when AppLog2.isEnabled()
 * returns true.
 */
package unnamed;

public final class DebugRunner {
    public static final DebugRunner INSTANCE = new DebugRunner();

    private DebugRunner() {
    }

    public final void post(Runnable act) {
        IntrinsicChecks.checkNotNullParameter(act, Strings2.decode(""));
        if (AppLog2.isEnabled()) {
            act.run();
        }
    }
}
