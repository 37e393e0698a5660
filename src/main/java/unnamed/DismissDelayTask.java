package unnamed;

@K2(c = "com.callevex.resea.dialog.helper.GuideToAppHelper$dismissDialog$1$1",
        f = "GuideToAppHelper.kt",
        l = {115},
        m = "invokeSuspend")
final class DismissDelayTask
        extends F4_
        implements J29i_2<INqCp_p6, M_v816<? super Ir7X9_X7>, Object> {
    int label;

    DismissDelayTask(M_v816<? super DismissDelayTask> completion) {
        super(2, (M_v816) completion);
    }

    @Override
    public final M_v816<Ir7X9_X7> create(Object value, M_v816<?> completion) {
        M_v816 task = new DismissDelayTask((M_v816) completion);
        return (M_v816) task;
    }

    @Override
    public final Object invoke(INqCp_p6 scope, M_v816<? super Ir7X9_X7> completion) {
        return ((DismissDelayTask) (Object) this.create(scope, completion)).invokeSuspend(Ir7X9_X7.v1uBHa_y);
    }

    @Override
    public final Object invokeSuspend(Object suspended) {
        Object coroutineSuspended = UfV.g_3ahy0a();
        switch (this.label) {
            case 0:
                l0a_8.kC_6N43(suspended);
                long delayMillis = 500L;
                this.label = 1;
                if (P98TD_.v1uBHa_y(delayMillis, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }

                return Ir7X9_X7.v1uBHa_y;
            case 1:
                l0a_8.kC_6N43(suspended);
                return Ir7X9_X7.v1uBHa_y;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
