/*
 * No-argument action that reads PaymentScheduler's extra count and writes it back increased by
 * one.
 */
package unnamed;

final class IncrementCounterAction extends FunctionLambda implements ResultSupplier {

    public static final IncrementCounterAction INSTANCE = new IncrementCounterAction();

    IncrementCounterAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        PaymentScheduler scheduler = PaymentScheduler.INSTANCE;
        // Each run adds exactly one; for example, a count of 4 becomes 5.
        scheduler.setExtraCount(scheduler.getExtraCount() + 1);
    }
}
