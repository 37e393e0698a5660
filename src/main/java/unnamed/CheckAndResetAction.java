/*
 * A single shared INSTANCE serves as a no-argument action; each invoke toggles GlobalFlag once,
 * then persists through AppConfig.
 */
package unnamed;

// Flips the global flag and saves the configuration.
final class CheckAndResetAction extends LambdaBase implements ResultSupplier {
    public static final CheckAndResetAction INSTANCE = new CheckAndResetAction();
    CheckAndResetAction() { super(0); }

    @Override
    public Object invoke() {
        this.checkAndReset();
        return Sentinel.instance;
    }

    public final void checkAndReset() {
        boolean last = GlobalFlag.isEnabled();
        // Negating the value just read turns true into false and false into true; save runs
        // afterward, so if it fails the flag is already flipped.
        GlobalFlag.setEnabled(!last);
        AppConfig.INSTANCE.save();
    }
}
