/*
 * A zero-argument callback whose execute raises RewardTaskManager's max ticks by one. invoke
 * returns Sentinel.instance as its result.
 */
package unnamed;

// Debug menu: adds one to RewardTaskManager's tick count.
final class IncrementOffsetAction extends LambdaBase implements ResultSupplier {
    public static final IncrementOffsetAction INSTANCE = new IncrementOffsetAction();

    IncrementOffsetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        // A read followed by a write; two calls at the same moment could add only one.
        RewardTaskManager.INSTANCE.setMaxTicks(RewardTaskManager.INSTANCE.getMaxTicks() + 1);
    }
}
