/*
 * A no-argument debug action: invoke runs execute, which calls
 * PaymentScheduler.INSTANCE.advanceCycle(), then returns Sentinel.instance as its result.
 */
package unnamed;

// Debug menu: starts the next auto-pay cycle.
final class ExtendPeriodAction extends LambdaBase implements ResultSupplier {
    public static final ExtendPeriodAction INSTANCE = new ExtendPeriodAction();

    ExtendPeriodAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        PaymentScheduler.INSTANCE.advanceCycle();
    }
}
