/*
 * Tells the listener why a login lookup could not run: it joins decoded fragments into one string
 * and passes it to onFailure. The login body runs it on the IO dispatcher only when the manager
 * has not been started or its preference is off.
 */
package unnamed;

@DebugMetadata(f = "RiskStrategyManager.kt", l = {}, m = "invokeSuspend", c = "com.android.sr.RiskStrategyManager$onUserLogin$1$3")
final class RiskStrategyManager$OnUserLogin$ReportStatus extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;
    final RiskStrategyListener listener;

    RiskStrategyManager$OnUserLogin$ReportStatus(RiskStrategyListener listener, Continuation<? super RiskStrategyManager$OnUserLogin$ReportStatus> continuation) {
        super(2, (Continuation) continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new RiskStrategyManager$OnUserLogin$ReportStatus(this.listener, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((RiskStrategyManager$OnUserLogin$ReportStatus) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(value);
                StringBuilder messageBuilder = new StringBuilder();
                // Each condition appends a pair of fragments, and when several conditions hold the
                // pairs follow in this order.
                if (!RiskStrategyManager.getStarted().get()) {
                    messageBuilder.append(Strings2.decode(""));
                    messageBuilder.append(Strings2.decode(""));
                }
                // This reads the preference behind MmkvPreferences.isEnabled, not the enabled
                // AtomicBoolean tested below.
                if (!RiskStrategyManager.access$getEnabled(RiskStrategyManager.instance)) {
                    messageBuilder.append(Strings2.decode(""));
                    messageBuilder.append(Strings2.decode(""));
                }
                // Unlike the two checks above, this one appends when the flag is set.
                if (RiskStrategyManager.getEnabled().get()) {
                    messageBuilder.append(Strings2.decode(""));
                    messageBuilder.append(Strings2.decode(""));
                }
                // Without a listener the message is dropped and the body returns null instead of
                // Sentinel.instance.
                if (this.listener != null) {
                    RiskStrategyListener eventListener2 = this.listener;
                    String string = messageBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(string, Strings2.decode(""));
                    eventListener2.onFailure(string);
                    return Sentinel.instance;
                }
                return null;
            default:
                throw new IllegalStateException(Strings2.decode(""));
        }
    }
}
