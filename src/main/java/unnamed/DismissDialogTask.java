package unnamed;

import android.app.Dialog;

@K2(c = "com.callevex.resea.dialog.helper.GuideToAppHelper$dismissDialog$1",
        f = "GuideToAppHelper.kt",
        l = {114},
        m = "invokeSuspend")
final class DismissDialogTask
        extends CoroutineLambda
        implements CoroutineBlock<LaunchScope, M_v816<? super UnitObject>, Object> {
    int label;

    DismissDialogTask(M_v816<? super DismissDialogTask> completion) {
        super(2, (M_v816) completion);
    }

    @Override
    public final M_v816<UnitObject> create(Object value, M_v816<?> completion) {
        M_v816 task = new DismissDialogTask((M_v816) completion);
        return (M_v816) task;
    }

    @Override
    public final Object invoke(LaunchScope scope, M_v816<? super UnitObject> completion) {
        return ((DismissDialogTask) (Object) this.create(scope, completion)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspended) {
        Object coroutineSuspended = UfV.g_3ahy0a();
        switch (this.label) {
            case 0:
                ResultOps.throwOnFailure(suspended);
                Q_3 dispatcher = Dispatchers.getMain();
                DismissDelayTask delayTask = new DismissDelayTask(null);
                this.label = 1;
                if (Uk3vghi.C37Z_HBv(dispatcher, delayTask, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultOps.throwOnFailure(suspended);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }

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
