package unnamed;

import android.content.Context;

import java.util.List;

@K2(c = "", f = "NotifyManager.kt", l = {}, m = "invokeSuspend")
final class FirstListSendJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, M_v816<? super UnitObject>,
        Object> {
    private final NotifyManager manager;
    private final Context context;
    private final List<List<BaseNotifier>> lists;
    private final long eventId;
    int label;

    FirstListSendJob(NotifyManager manager, Context context, List<List<BaseNotifier>> lists, long eventId,
            M_v816<? super FirstListSendJob> continuation) {
        super(2, (M_v816) continuation);
        this.manager = manager;
        this.context = context;
        this.lists = lists;
        this.eventId = eventId;
    }

    @Override
    public final M_v816<UnitObject> create(Object value, M_v816<?> continuation) {
        return (M_v816<UnitObject>) (M_v816) new FirstListSendJob(manager, context, lists, eventId,
                (M_v816) continuation);
    }

    @Override
    public final Object invoke(LaunchScope p1, M_v816<? super UnitObject> continuation) {
        return ((FirstListSendJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UfV.g_3ahy0a();
        if (label != 0) {
            throw new IllegalStateException(Strings2.decode(""));
        }
        ResultOps.throwOnFailure(result);
        synchronized (manager) {
            NotifyManager instance = NotifyManager.INSTANCE;
            NotifyManager.dispatchToList(instance, context, lists.get(0), eventId);
        }
        return UnitObject.INSTANCE;
    }
}
