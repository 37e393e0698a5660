/*
 * Singleton action with no arguments: invoking it calls
 * PaymentScheduler.INSTANCE.resetDailyProgress() and returns Sentinel.instance, since the reset
 * itself gives no value.
 */
package unnamed;

// Debug menu: resets the auto-pay daily progress.
final class ResetStatsAction extends LambdaBase implements ResultSupplier {
    public static final ResetStatsAction INSTANCE = new ResetStatsAction();

    ResetStatsAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        PaymentScheduler.INSTANCE.resetDailyProgress();
    }
}
