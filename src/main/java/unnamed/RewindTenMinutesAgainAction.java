/*
 * Shared action whose invoke calls DebugMenuDialog with a negative ten-minute shift and returns
 * Sentinel.instance.
 */
package unnamed;

// Shifts time back by ten minutes.
final class RewindTenMinutesAgainAction extends LambdaBase implements ResultSupplier {
    public static final RewindTenMinutesAgainAction INSTANCE = new RewindTenMinutesAgainAction();
    RewindTenMinutesAgainAction() { super(0); }

    @Override
    public Object invoke() {
        this.rewindTenMinutesAgain();
        return Sentinel.instance;
    }

    public final void rewindTenMinutesAgain() {
        // Same call with the same arguments as RewindTenMinutesAction, so the two actions have the
        // same effect.
        DebugMenuDialog.runWithDelay$default(-600_000L, 0L, 2, null);
    }
}
