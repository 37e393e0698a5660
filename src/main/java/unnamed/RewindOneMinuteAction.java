/*
 * Shared action whose invoke moves time back one minute through DebugMenuDialog and returns
 * Sentinel.instance.
 */
package unnamed;

// Shifts time backward.
final class RewindOneMinuteAction extends LambdaBase implements ResultSupplier {
    public static final RewindOneMinuteAction INSTANCE = new RewindOneMinuteAction();
    RewindOneMinuteAction() { super(0); }

    @Override
    public Object invoke() {
        this.rewindOneMinute();
        return Sentinel.instance;
    }

    public final void rewindOneMinute() {
        // −60,000 ms is −60 × 1000, one minute; the other arguments match those of the other
        // rewind actions.
        DebugMenuDialog.runWithDelay$default(-60_000L, 0L, 2, null);
    }
}
