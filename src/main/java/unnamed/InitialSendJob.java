/*
 * Coroutine body that runs one full notification send through NotifyManager.runSend and completes
 * when that send completes. NotifyManager.scheduleInitialSend launches it on the main dispatcher.
 * Unlike EnableFlagJob and SingleNotifyJob, it changes no other state first.
 */
package unnamed;

@DebugMetadata(c = "", f = "NotifyManager.kt", l = {75}, m = "invokeSuspend")
final class InitialSendJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>,
        Object> {
    int label;

    InitialSendJob(CoroutineContinuation<? super InitialSendJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new InitialSendJob((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, CoroutineContinuation<? super UnitObject> continuation) {
        return ((InitialSendJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // label 0 is the first entry and 1 is the resume after a suspended send. Any other value
        // throws.
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                // Set before the call so that a suspended runSend resumes into case 1 instead of
                // starting a second send.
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
