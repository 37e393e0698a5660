/*
 * No-argument action that calls DebugMenuDialog.runWithDelay$default with a negative twelve-hour
 * offset in milliseconds and zero.
 */
package unnamed;

final class ShiftTimeBackTwelveHoursAction extends FunctionLambda implements ResultSupplier {

    public static final ShiftTimeBackTwelveHoursAction INSTANCE = new ShiftTimeBackTwelveHoursAction();

    ShiftTimeBackTwelveHoursAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // 43,200,000 ms is 12 × 3,600,000 ms, which is half of the one-day value.
        DebugMenuDialog.runWithDelay$default(-43200000L, 0L, 2, null);
    }
}
