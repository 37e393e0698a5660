/*
 * A coroutine body with no suspension points: create makes a fresh instance on each call, invoke
 * runs it at once, and invokeSuspend passes the incoming result to ResultKt2.throwOnFailure and
 * then returns Sentinel.instance.
 */
package unnamed;

@CoroutineDebugInfo(c = "com.callevex.resea.more.MoreTaskFragment$reLoadData$1$1$1", f = "MoreTaskFragment.kt", l = {}, m = "invokeSuspend")
final class ReloadCoroutineAction extends SuspendLambdaBase implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;

    ReloadCoroutineAction(Continuation<? super ReloadCoroutineAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new ReloadCoroutineAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> continuation) {
        return ((ReloadCoroutineAction) (Object) create(scope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpersKt.getSentinel();
        // Nothing here advances label, so it stays 0, and any other value leads to an
        // IllegalStateException.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        } else {
            ResultKt2.throwOnFailure(result);
            return Sentinel.instance;
        }
    }
}
