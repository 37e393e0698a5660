/*
 * Passes true to a captured boolean callback inside a coroutine, then finishes with the unit
 * value, without suspending. RiskResultCallback.onMessage launches it with onFalse when the config
 * is visible, the current risk state is not level 2, 3 or 4, and the reported level is 2 or 4.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "",
        f = "AppRiskManager.kt",
        l = {},
        m = "invokeSuspend")
final class TrueResultCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final Transform<Boolean, Sentinel> callback;
    int label;

    TrueResultCoroutine(Transform<? super Boolean, Sentinel> transform, Continuation<? super TrueResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Transform<Boolean, Sentinel>) transform;
    }

    @Override
    public final Continuation<Sentinel> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new TrueResultCoroutine(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider coroutineScope, Continuation<? super Sentinel> continuation) {
        return ((TrueResultCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        ResultKt2.throwOnFailure(obj);
        Transform<Boolean, Sentinel> transform = this.callback;
        // A null callback is skipped and the block still completes normally.
        if (transform != null) {
            transform.invoke(Boxing.boxBoolean(true));
        }
        return Sentinel.instance;
    }
}
