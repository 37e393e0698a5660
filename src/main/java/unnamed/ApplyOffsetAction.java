/*
 * Function object; invoking it starts PaymentScheduler's startup tasks and returns the shared
 * Sentinel value in place of a result.
 */
package unnamed;

// Debug menu: runs the auto-pay startup sync.
final class ApplyOffsetAction extends LambdaBase implements ResultSupplier {
    public static final ApplyOffsetAction INSTANCE = new ApplyOffsetAction();

    ApplyOffsetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        PaymentScheduler.INSTANCE.launchStartupTasks();
    }
}
