/*
 * Shared no-argument action whose invoke asks OfferCplDataManager to refresh its local data and
 * returns Sentinel.instance.
 */
package unnamed;

final class ResetCounterAction extends LambdaBase implements ResultSupplier {
    public static final ResetCounterAction INSTANCE = new ResetCounterAction();
    ResetCounterAction() { super(0); }

    @Override
    public Object invoke() {
        this.resetCounter();
        return Sentinel.instance;
    }

    public final void resetCounter() {
        OfferCplDataManager.INSTANCE.refreshLocalData();
    }
}
