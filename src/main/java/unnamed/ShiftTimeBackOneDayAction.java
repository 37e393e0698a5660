/*
 * No-argument action that calls DebugMenuDialog.runTimed$default with minus one day in
 * milliseconds and zero.
 */
package unnamed;

final class ShiftTimeBackOneDayAction extends FunctionLambda implements ResultSupplier {

    public static final ShiftTimeBackOneDayAction INSTANCE = new ShiftTimeBackOneDayAction();

    ShiftTimeBackOneDayAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // 86,400,000 ms is 24 × 3,600 × 1,000, which is one day.
        DebugMenuDialog.runTimed$default(-86400000L, 0L, 2, null);
    }
}
