/*
 * Debug-menu action that takes no arguments: invoking it asks NotifyManager to make its initial
 * send at once and returns the Sentinel value.
 */
package unnamed;

// Debug menu: sends the first local notification now (NotifyManager).
final class NotifyMainActivityAction extends LambdaBase implements ResultSupplier {
    public static final NotifyMainActivityAction INSTANCE = new NotifyMainActivityAction();

    NotifyMainActivityAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        NotifyManager.INSTANCE.scheduleInitialSend();
    }
}
