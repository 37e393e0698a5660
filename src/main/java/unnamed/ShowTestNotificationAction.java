/*
 * No-argument action that sets RewardTaskManager's maximum tick count to 10 and returns
 * UnitResult.
 */
package unnamed;

final class ShowTestNotificationAction extends FunctionLambda implements ResultSupplier {

    public static final ShowTestNotificationAction INSTANCE = new ShowTestNotificationAction();

    ShowTestNotificationAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // The value is a fixed 10, so repeated runs leave it at 10 rather than adding to it.
        RewardTaskManager.INSTANCE.setMaxTicks(10);
    }
}
