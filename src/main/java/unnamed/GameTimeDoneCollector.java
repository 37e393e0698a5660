/*
 * One-shot block that CalGameTimeCoroutine runs on the IO dispatcher. It calls onDone once and
 * completes without ever suspending.
 */
package unnamed;

@InvokeLabels(
        c = "com.callevex.resea.extra_task.ExtraTaskTimeHelper$calGameTime$1$1",
        f = "ExtraTaskTimeHelper.kt",
        l = {},
        m = "invokeSuspend"
)
final class GameTimeDoneCollector extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // Stays 0 because the block never suspends, so any other value is treated as an illegal resume
    // and throws.
    int label;
    final

    ResultSupplier<Sentinel> onDone;

    GameTimeDoneCollector(ResultSupplier<Sentinel> onDone, Continuation<? super GameTimeDoneCollector> completion) {
        super(2, (Continuation) completion);
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        // The launch value is ignored; only the callback is carried into the new instance.
        return (Continuation<Sentinel>) (Continuation) new GameTimeDoneCollector(this.onDone, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((GameTimeDoneCollector) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        } else {
            ResultKt2.throwOnFailure(value);
            onDone.invoke();
            return Sentinel.instance;
        }
    }
}
