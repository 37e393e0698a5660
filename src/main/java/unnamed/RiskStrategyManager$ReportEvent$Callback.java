/*
 * Delivers the level settled on by the reportEvent flow to the listener's onMessage. That flow
 * runs it on the IO dispatcher after queueing its report.
 */
package unnamed;

@DebugMetadata(f = "RiskStrategyManager.kt", l = {}, m = "invokeSuspend", c = "")
final class RiskStrategyManager$ReportEvent$Callback extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;
    final RiskStrategyListener listener;
    final ValueHolder<RiskLevel> levelHolder;

    RiskStrategyManager$ReportEvent$Callback(RiskStrategyListener listener, ValueHolder<RiskLevel> levelHolder, Continuation<? super RiskStrategyManager$ReportEvent$Callback> continuation) {
        super(2, (Continuation) continuation);
        this.listener = listener;
        this.levelHolder = levelHolder;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        // New copies share the listener and holder and start at label 0.
        return (Continuation<Sentinel>) (Continuation) new RiskStrategyManager$ReportEvent$Callback(this.listener, this.levelHolder, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((RiskStrategyManager$ReportEvent$Callback) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(value);
                // Reads the holder at run time. Returns null instead of Sentinel.instance when no
                // listener was given.
                if (this.listener != null) {
                    this.listener.onMessage(this.levelHolder.value);
                    return Sentinel.instance;
                }
                return null;
            default:
                // Any label other than 0 is an invalid resume.
                throw new IllegalStateException(Strings2.decode(""));
        }
    }
}
