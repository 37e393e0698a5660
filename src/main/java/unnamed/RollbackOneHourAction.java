/*
 * Singleton action whose invoke runs execute and returns Sentinel.instance. execute passes
 * -3,600,000 ms, that is 60 × 60 × 1000 negated, to DebugMenuDialog.runTimed$default.
 */
package unnamed;

// Debug menu: moves the reward adjustments one hour back.
final class RollbackOneHourAction extends LambdaBase implements ResultSupplier {
    public static final RollbackOneHourAction INSTANCE = new RollbackOneHourAction();

    RollbackOneHourAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        DebugMenuDialog.runTimed$default(-3_600_000L, 0L, 2, null);
    }
}
