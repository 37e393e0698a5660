/*
 * Shared action that sets RewardTaskManager's maximum tick count to the fixed value 100 on every
 * invoke, then returns Sentinel.instance.
 */
package unnamed;

final class ServiceInterval100 extends LambdaBase implements ResultSupplier {
    public static final ServiceInterval100 INSTANCE = new ServiceInterval100();
    ServiceInterval100() { super(0); }

    @Override
    public Object invoke() {
        this.scheduleInterval();
        return Sentinel.instance;
    }

    public final void scheduleInterval() {
        RewardTaskManager.INSTANCE.setMaxTicks(100);
    }
}
