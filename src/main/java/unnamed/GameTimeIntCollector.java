/*
 * One-shot block run on the IO dispatcher after a timed round completes. It passes the task's
 * timestamp, cast to int, to onCountChanged and finishes without suspending.
 */
package unnamed;

@InvokeLabels(
        c = "com.callevex.resea.extra_task.ExtraTaskTimeHelper$calGameTime$1$2",
        f = "ExtraTaskTimeHelper.kt",
        l = {},
        m = "invokeSuspend"
)
final class GameTimeIntCollector extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // Stays 0 because nothing here suspends; a resume with any other label throws.
    int label;
    final

    Transform<Integer, Sentinel> onCountChanged;
    final

    CacheKey task;

    GameTimeIntCollector(Transform<? super Integer, Sentinel> onCountChanged, CacheKey task, Continuation<? super GameTimeIntCollector> completion) {
        super(2, (Continuation) completion);
        this.onCountChanged = (Transform<Integer, Sentinel>) onCountChanged;
        this.task = task;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        // Copies the callback and task into the new instance and ignores the launch value.
        return (Continuation<Sentinel>) (Continuation) new GameTimeIntCollector(this.onCountChanged, this.task, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((GameTimeIntCollector) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        } else {
            ResultKt2.throwOnFailure(value);
            // The value sent is the task's timestamp, not the day count that the caller just
            // raised.
            onCountChanged.invoke(Boxing.boxInt((int) task.getTimestamp()));
            return Sentinel.instance;
        }
    }
}
