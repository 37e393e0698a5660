/*
 * Singleton action whose invoke runs execute and returns Sentinel.instance. execute passes
 * -2,592,000,000 ms, thirty days negated, to runWithDelay$default; this needs a long literal
 * because it is beyond int range.
 */
package unnamed;

// Debug menu: moves the reward time thirty days back.
final class RollbackThirtyDaysAction extends LambdaBase implements ResultSupplier {
    public static final RollbackThirtyDaysAction INSTANCE = new RollbackThirtyDaysAction();

    RollbackThirtyDaysAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        DebugMenuDialog.runWithDelay$default(-2_592_000_000L, 0L, 2, null);
    }
}
