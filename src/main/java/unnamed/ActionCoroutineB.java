/*
 * Runs a captured no-argument action inside a coroutine and finishes with the shared unit value.
 * The body never suspends, so one invokeSuspend call does all the work.
 * RiskResultCallback.onMessage launches it on the IO dispatcher when the config is visible and the
 * current risk state equals level 3.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "",
        f = "AppRiskManager.kt",
        l = {},
        m = "invokeSuspend")
final class ActionCoroutineB extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final ResultSupplier<Sentinel> action;
    int label;

    // A null action is allowed; the body then skips it and still completes normally.
    ActionCoroutineB(ResultSupplier<Sentinel> action, Continuation<? super ActionCoroutineB> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Sentinel> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new ActionCoroutineB(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider coroutineScope, Continuation<? super Sentinel> continuation) {
        return ((ActionCoroutineB) (Object) create(coroutineScope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        ResultKt2.throwOnFailure(obj);
        ResultSupplier<Sentinel> action = this.action;
        if (action != null) {
            action.invoke();
        }
        return Sentinel.instance;
    }
}
