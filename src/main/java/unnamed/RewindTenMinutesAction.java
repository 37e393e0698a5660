/*
 * Shared action whose invoke moves time back ten minutes through DebugMenuDialog and returns
 * Sentinel.instance.
 */
package unnamed;

// Shifts time backward.
final class RewindTenMinutesAction extends LambdaBase implements ResultSupplier {
    public static final RewindTenMinutesAction INSTANCE = new RewindTenMinutesAction();
    RewindTenMinutesAction() { super(0); }

    @Override
    public Object invoke() {
        this.rewindTenMinutes();
        return Sentinel.instance;
    }

    public final void rewindTenMinutes() {
        // −600,000 ms is −10 × 60 × 1000.
        DebugMenuDialog.runWithDelay$default(-600_000L, 0L, 2, null);
    }
}
