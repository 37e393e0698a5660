/*
 * Queues the next auto-pay record with PaymentScheduler when the debug menu runs this action.
 */
package unnamed;

// Debug menu: queues the next auto-pay record.
final class StepUnitAction extends LambdaBase implements ResultSupplier {
    public static final StepUnitAction INSTANCE = new StepUnitAction();

    StepUnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        // Every run queues a new record, with 0 as the argument each time.
        PaymentScheduler.INSTANCE.queueRecord(0);
    }
}
