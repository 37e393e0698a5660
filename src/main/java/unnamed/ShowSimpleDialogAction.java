/*
 * No-argument action that calls RewardTaskManager.submitSource with null, two string literals and
 * false, then returns UnitResult.
 */
package unnamed;

final class ShowSimpleDialogAction extends FunctionLambda implements ResultSupplier {

    public static final ShowSimpleDialogAction INSTANCE = new ShowSimpleDialogAction();

    ShowSimpleDialogAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // The arguments are fixed, so every run makes the same call.
        RewardTaskManager.INSTANCE.submitSource(null, "", "", false);
    }
}
