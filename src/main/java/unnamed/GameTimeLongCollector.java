/*
 * One-shot block run on the IO dispatcher after each resumed tick. It sends elapsed.value, boxed
 * as a Long, to onTimeChanged and finishes without suspending.
 */
package unnamed;

@InvokeLabels(
        c = "com.callevex.resea.extra_task.ExtraTaskTimeHelper$calGameTime$1$3",
        f = "ExtraTaskTimeHelper.kt",
        l = {},
        m = "invokeSuspend"
)
final class GameTimeLongCollector extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;
    final

    Transform<Long, Sentinel> onTimeChanged;
    // This is the same CounterValue the clock updates, so the value is read when the block runs,
    // not when it is built.
    final

    CounterValue elapsed;

    GameTimeLongCollector(Transform<? super Long, Sentinel> onTimeChanged, CounterValue elapsed, Continuation<? super GameTimeLongCollector> completion) {
        super(2, (Continuation) completion);
        this.onTimeChanged = (Transform<Long, Sentinel>) onTimeChanged;
        this.elapsed = elapsed;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new GameTimeLongCollector(this.onTimeChanged, this.elapsed, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((GameTimeLongCollector) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        // Only label 0 is valid, since the block has no suspension point of its own.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        } else {
            ResultKt2.throwOnFailure(value);
            onTimeChanged.invoke(Boxing.boxLong(elapsed.value));
            return Sentinel.instance;
        }
    }
}
