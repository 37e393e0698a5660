/*
 * Coroutine body that dispatches the second notifier group, index 1 or the low group from
 * buildNotifyLists, with the event id it shares with FirstListSendJob. SendNotificationsJob starts
 * it with async and awaits it after the first group's job. It has no suspension point, so a single
 * invokeSuspend call completes it.
 */
package unnamed;

import android.content.Context;

import java.util.List;

@DebugMetadata(c = "", f = "NotifyManager.kt", l = {}, m = "invokeSuspend")
final class SecondListSendJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>,
        Object> {
    private final NotifyManager manager;
    private final Context context;
    // Holds both groups, but only element 1 is read, so it depends on the low group being second
    // in the list.
    private final List<List<BaseNotifier>> lists;
    // The send's start timestamp, passed unchanged to the dispatch so that its log lines match the
    // first group's.
    private final long eventId;
    int label;

    SecondListSendJob(NotifyManager manager, Context context, List<List<BaseNotifier>> lists, long eventId,
            CoroutineContinuation<? super SecondListSendJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.manager = manager;
        this.context = context;
        this.lists = lists;
        this.eventId = eventId;
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        // Passes the captured fields on to the started instance, so it dispatches the same lists
        // with the same id.
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new SecondListSendJob(manager, context, lists, eventId,
                (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, CoroutineContinuation<? super UnitObject> continuation) {
        return ((SecondListSendJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // No suspension point exists, so resuming with any label other than 0 is an error and
        // throws.
        if (label != 0) {
            throw new IllegalStateException(Strings2.decode(""));
        }
        ResultOps.throwOnFailure(result);
        // Locks the same manager monitor as FirstListSendJob, so the two groups' dispatch loops
        // cannot run at the same time.
        synchronized (manager) {
            NotifyManager instance = NotifyManager.INSTANCE;
            NotifyManager.dispatchToList(instance, context, lists.get(1), eventId);
        }
        return UnitObject.INSTANCE;
    }
}
