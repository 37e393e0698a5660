/*
 * Coroutine body that switches on the ThresholdNotifier flag and then runs one full notification
 * send, waiting for that send to finish. NotifyManager.checkThreshold launches it on the main
 * dispatcher after it stores a new scale.
 */
package unnamed;

@DebugMetadata(c = "", f = "NotifyManager.kt", l = {157}, m = "invokeSuspend")
final class EnableFlagJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>,
        Object> {
    int label;

    EnableFlagJob(CoroutineContinuation<? super EnableFlagJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new EnableFlagJob((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, CoroutineContinuation<? super UnitObject> continuation) {
        return ((EnableFlagJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // label records where the body resumes. 0 is the first entry, 1 means the send had
        // suspended and has now returned, and any other value throws.
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                // The flag is set before runSend so that the send that follows sees it. On resume
                // through case 1 it is not set a second time.
                ThresholdNotifier.Companion.setEnabled(true);
                // label must be advanced before the call: if runSend suspends, the next
                // invokeSuspend has to land in case 1 rather than set the flag and send again.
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
