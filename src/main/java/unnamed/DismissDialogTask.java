/*
 * A coroutine block that switches to the main dispatcher to wait out DismissDelayTask's 500 ms
 * pause, then dismisses the helper's current dialog if it is showing. invokeSuspend is entered
 * with label 0. If withContext suspends, it is entered again with label 1. Both paths reach the
 * same dismissal code, which runs back in the block's own context after withContext returns.
 * GuideToAppHelper.launchDismissJob starts it on the default dispatcher.
 */
package unnamed;

import android.app.Dialog;

@DebugMetadata(c = "com.callevex.resea.dialog.helper.GuideToAppHelper$dismissDialog$1",
        f = "GuideToAppHelper.kt",
        l = {114},
        m = "invokeSuspend")
final class DismissDialogTask
        extends CoroutineLambda
        implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
    int label;

    DismissDialogTask(CoroutineContinuation<? super DismissDialogTask> completion) {
        super(2, (CoroutineContinuation) completion);
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> completion) {
        CoroutineContinuation task = new DismissDialogTask((CoroutineContinuation) completion);
        return (CoroutineContinuation) task;
    }

    @Override
    public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> completion) {
        return ((DismissDialogTask) (Object) this.create(scope, completion)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspended) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultOps.throwOnFailure(suspended);
                MainThreadDispatcher dispatcher = Dispatchers.getMain();
                DismissDelayTask delayTask = new DismissDelayTask(null);
                this.label = 1;
                // withContext returns the suspended marker while the wait is pending. The label
                // was set to 1 first, so the resumed call goes straight to the dismissal.
                if (CoroutineBuilders.withContext(dispatcher, delayTask, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultOps.throwOnFailure(suspended);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }

        // Checking isShowing first leaves alone a dialog already closed elsewhere. The dialog is
        // read again before dismiss, and a null at that point is skipped.
        Dialog dialog = GuideToAppHelper.getCurrentDialog();
        boolean showing = dialog != null && dialog.isShowing();
        if (showing) {
            dialog = GuideToAppHelper.getCurrentDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        return UnitObject.INSTANCE;
    }
}
