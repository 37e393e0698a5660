/*
 * Singleton action whose invoke runs execute and returns Sentinel.instance. execute passes
 * -864,000,000 ms, ten days of 86,400,000 ms negated, to DebugMenuDialog.runWithDelay$default.
 */
package unnamed;

// Debug menu: moves the reward time ten days back.
final class RollbackTenDaysAction extends LambdaBase implements ResultSupplier {
    public static final RollbackTenDaysAction INSTANCE = new RollbackTenDaysAction();

    RollbackTenDaysAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        DebugMenuDialog.runWithDelay$default(-864_000_000L, 0L, 2, null);
    }
}
