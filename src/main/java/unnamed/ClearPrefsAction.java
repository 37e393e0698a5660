/*
 * Singleton debug-menu action whose invoke runs execute and returns Sentinel.instance as the
 * lambda's result.
 */
package unnamed;

// Debug menu: clears the onboarding flag of PlaybackPrefs.
final class ClearPrefsAction extends LambdaBase implements ResultSupplier {
    public static final ClearPrefsAction INSTANCE = new ClearPrefsAction();

    ClearPrefsAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    /**
     * Chains clearOnboarded and apply() on the shared PlaybackPrefs instance.
     */
    public final void execute() {
        PlaybackPrefs.instance.clearOnboarded().apply();
    }
}
