/*
 * Coroutine body that passes a KeyStamp to ScheduledNotifier's companion and then runs a full
 * notification send, finishing when that send finishes. NotifyManager.scheduleNotify launches it
 * on the main dispatcher and does not wait for it.
 */
package unnamed;

@DebugMetadata(c = "", f = "NotifyManager.kt", l = {65}, m = "invokeSuspend")
final class SingleNotifyJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>,
        Object> {
    // Captured at launch and copied by create into the started instance, so handle receives the
    // caller's stamp.
    private final KeyStamp keyStamp;
    int label;

    SingleNotifyJob(KeyStamp keyStamp, CoroutineContinuation<? super SingleNotifyJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.keyStamp = keyStamp;
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new SingleNotifyJob(keyStamp, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, CoroutineContinuation<? super UnitObject> continuation) {
        return ((SingleNotifyJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // label 0 is the first entry and 1 is the resume after a suspended send. Other values
        // throw.
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                // Handled before the send, so the send that follows can reflect the stamp. On
                // resume through case 1 it is not handled again.
                ScheduledNotifier.Companion.handle(keyStamp);
                // Advanced before runSend so that a suspension resumes into case 1 and does not
                // repeat handle or the send.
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
