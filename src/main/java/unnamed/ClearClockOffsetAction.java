/*
 * Singleton debug-menu action whose invoke runs execute and returns Sentinel.instance as the
 * lambda's result.
 */
package unnamed;

// Debug menu: clears the reward adjustments.
final class ClearClockOffsetAction extends LambdaBase implements ResultSupplier {
    public static final ClearClockOffsetAction INSTANCE = new ClearClockOffsetAction();

    ClearClockOffsetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    /**
     * Hands two zero values to DebugMenuDialog.runTimed$default, which does the work.
     */
    public final void execute() {
        DebugMenuDialog.runTimed$default(0L, 0L, 2, null);
    }
}
