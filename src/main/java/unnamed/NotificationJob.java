/*
 * Claims a reward asynchronously for a notification id, started from handleIntent. It loads the
 * recent TrackedEvent list, picks the event to claim and passes it, with a weak reference to the
 * activity, to DismissAndShowJob on the IO dispatcher. label records progress: 0 on the first run
 * and 1 once the nested job has been started, so a resumed call only checks its result.
 */
package unnamed;

import com.callevex.resea.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;


@DebugInfo(c = "", f = "NotificationControl.kt", l = 259, m = "invokeSuspend")
final class NotificationJob extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final int notificationId;
    final MainActivity activity;
    int label;

    NotificationJob(MainActivity activity, int notificationId, Continuation<? super NotificationJob> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.notificationId = notificationId;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new NotificationJob(this.activity, this.notificationId, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((NotificationJob) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(result);
                // Only this weak reference goes into the IO job, so that job does nothing if the
                // activity has been collected.
                final WeakReference reference = new WeakReference<>(this.activity);
                final List<TrackedEvent> loadItems = RecentItemsProvider.INSTANCE.loadItems();
                if (!loadItems.isEmpty()) {
                    ValueHolder<TrackedEvent> ref = new ValueHolder<TrackedEvent>();
                    // The first event is the fallback, and the loop swaps in the first event whose
                    // type equals notificationId. For example, types [3, 7, 7] with id 7 pick the
                    // second item, while id 5 keeps the first.
                    ref.value = loadItems.get(0);
                    for (TrackedEvent item : loadItems) {
                        if (item.getType() == this.notificationId) {
                            ref.value = item;
                            break;
                        }
                    }
                    CoroutineContext dispatcher = AppDispatchers.getIoDispatcher();
                    DismissAndShowJob job = new DismissAndShowJob(reference, ref, null);
                    // label must be set before suspending so that the resumed call enters case 1.
                    this.label = 1;
                    if (CoroutineBuildersKt.withContextSuspend(dispatcher, job, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    // An empty list only posts a debug log and claims nothing.
                    DebugRunner.INSTANCE.post(() -> {
                        logMessage();
                    });
                }
                break;

            case 1:
                ResultKt2.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }

        return Sentinel.instance;
    }

    private static void logMessage() {
        AppLog2.debug(
                NotificationControl.getLogTag(),
                StringDecoder2.decode("")
        );
    }
}
