/*
 * Empty coroutine body that refreshIfNeeded launches while the manager has not been started.
 * Callers get a Job that finishes at once and nothing is initialized, so init must run first for
 * refreshIfNeeded to do real work.
 */
package unnamed;

@DebugMetadata(f = "RiskStrategyManager.kt", l = {}, m = "invokeSuspend", c = "")
final class RiskStrategyManager$StartPlaceholder extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;

    RiskStrategyManager$StartPlaceholder(Continuation<? super RiskStrategyManager$StartPlaceholder> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new RiskStrategyManager$StartPlaceholder((Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((RiskStrategyManager$StartPlaceholder) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                // There is no suspension point. Only a failed start result is rethrown.
                ResultKt2.throwOnFailure(value);
                return Sentinel.instance;
            default:
                throw new IllegalStateException(Strings2.decode(""));
        }
    }
}
