/*
 * Coroutine body for the refresh loop that NotifyManager.startRefreshLoop launches once. Each
 * round it runs a full send when AppConfig reports notifications enabled, then waits 60000 ms, or
 * 60 s. The loop has no exit condition, so it runs until its job is cancelled.
 */
package unnamed;

@DebugMetadata(c = "", f = "NotifyManager.kt", l = {175, 178}, m = "invokeSuspend")
final class PeriodicRefreshJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>,
        Object> {
    int label;

    PeriodicRefreshJob(CoroutineContinuation<? super PeriodicRefreshJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new PeriodicRefreshJob((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, CoroutineContinuation<? super UnitObject> continuation) {
        return ((PeriodicRefreshJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // label 0 falls straight into the loop, so the first send happens with no initial delay.
        // label 1 resumes after a suspended send and starts the delay. label 2 resumes after the
        // delay and begins the next round.
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                break;
            case 1:
                ResultOps.throwOnFailure(result);
                label = 2;
                if (CoroutineDelay.delay(60000L, this) == coroutineSuspended) return coroutineSuspended;
                break;
            case 2:
                ResultOps.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(Strings2.decode(""));
        }

        // Sends once a minute while notifications are enabled.
        do {
            NotifyManager manager = NotifyManager.INSTANCE;
            // When disabled, the round skips the send but still waits. A change to the setting is
            // therefore picked up within about a minute.
            if (NotifyManager.checkEnabled(manager)) {
                // Set before runSend so that a suspended send resumes into case 1, which goes on
                // to the delay rather than sending again.
                label = 1;
                if (NotifyManager.runSend(manager, this) == coroutineSuspended) return coroutineSuspended;
            }
            label = 2;
        } while (CoroutineDelay.delay(60000L, this) != coroutineSuspended);

        return coroutineSuspended;
    }
}
