/*
 * Shared no-argument action that hands a negative time shift to DebugMenuDialog and returns
 * Sentinel.instance.
 */
package unnamed;

// Shifts time back by one hour.
final class RewindHourAction extends LambdaBase implements ResultSupplier {
    public static final RewindHourAction INSTANCE = new RewindHourAction();
    RewindHourAction() { super(0); }

    @Override
    public Object invoke() {
        this.rewindOneHour();
        return Sentinel.instance;
    }

    public final void rewindOneHour() {
        // −3,600,000 ms is −60 × 60 × 1000, one hour backward.
        DebugMenuDialog.runWithDelay$default(-3600_000L, 0L, 2, null);
    }
}
