/*
 * Debug-menu action that takes no arguments: invoking it sets RewardTaskManager's maximum tick
 * count to zero and returns the Sentinel value.
 */
package unnamed;

// Debug menu: clears RewardTaskManager's tick count.
final class NegateOffsetAction extends LambdaBase implements ResultSupplier {
    public static final NegateOffsetAction INSTANCE = new NegateOffsetAction();

    NegateOffsetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        RewardTaskManager.INSTANCE.setMaxTicks(0);
    }
}
