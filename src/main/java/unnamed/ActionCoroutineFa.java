/*
 * Runs a captured no-argument action inside a coroutine and finishes with the unit value, without
 * suspending. RiskResultCallback.onMessage launches it on the IO dispatcher when the config is
 * visible, the current risk state is not level 2, 3 or 4, and the reported level is none of levels
 * 1 to 4.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "",
        f = "AppRiskManager.kt",
        l = {},
        m = "invokeSuspend")
final class ActionCoroutineFa extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final ResultSupplier<Sentinel> action;
    int label;

    ActionCoroutineFa(ResultSupplier<Sentinel> action, Continuation<? super ActionCoroutineFa> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Sentinel> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new ActionCoroutineFa(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider coroutineScope, Continuation<? super Sentinel> continuation) {
        return ((ActionCoroutineFa) (Object) create(coroutineScope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        // throwOnFailure rethrows if the incoming result carries an exception, before the action
        // can run.
        ResultKt2.throwOnFailure(obj);
        ResultSupplier<Sentinel> action = this.action;
        if (action != null) {
            action.invoke();
        }
        return Sentinel.instance;
    }
}
