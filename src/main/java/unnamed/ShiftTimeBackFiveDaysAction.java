/*
 * No-argument action that calls DebugMenuDialog.runWithDelay$default with a negative five-day
 * offset in milliseconds and zero.
 */
package unnamed;

final class ShiftTimeBackFiveDaysAction extends FunctionLambda implements ResultSupplier {

    public static final ShiftTimeBackFiveDaysAction INSTANCE = new ShiftTimeBackFiveDaysAction();

    ShiftTimeBackFiveDaysAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // 432,000,000 ms is 5 × 86,400,000 ms, or five days, and the minus sign is passed as is.
        DebugMenuDialog.runWithDelay$default(-432000000L, 0L, 2, null);
    }
}
