/*
 * No-argument action that hands a new ReleaseDueEntriesContinuation to launchDefault on
 * AppCoroutineScope, with AppDispatchers' default scope as context, then returns UnitResult once
 * the launch call returns.
 */
package unnamed;

final class LaunchReleaseDueEntriesAction extends FunctionLambda implements ResultSupplier {

    public static final LaunchReleaseDueEntriesAction INSTANCE = new LaunchReleaseDueEntriesAction();

    LaunchReleaseDueEntriesAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // The null continuation means the block starts on its own rather than resuming a caller.
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new ReleaseDueEntriesContinuation(null), 2, null);
    }
}
