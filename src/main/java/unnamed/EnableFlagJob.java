package unnamed;

@K2(c = "", f = "NotifyManager.kt", l = {157}, m = "invokeSuspend")
final class EnableFlagJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, M_v816<? super UnitObject>,
        Object> {
    int label;

    EnableFlagJob(M_v816<? super EnableFlagJob> continuation) {
        super(2, (M_v816) continuation);
    }

    @Override
    public final M_v816<UnitObject> create(Object value, M_v816<?> continuation) {
        return (M_v816<UnitObject>) (M_v816) new EnableFlagJob((M_v816) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, M_v816<? super UnitObject> continuation) {
        return ((EnableFlagJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = UfV.g_3ahy0a();
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                ThresholdNotifier.Companion.setEnabled(true);
                label = 1;
                if (NotifyManager.runSend(NotifyManager.INSTANCE, this) == coroutineSuspended) return coroutineSuspended;
                break;
            case 1:
                ResultOps.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(Strings2.decode(""));
        }
        return UnitObject.INSTANCE;
    }
}
