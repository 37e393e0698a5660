/*
 * Forwards a changed readiness value to the device-id source through onConsentChanged.
 * RefreshStatus runs it on the IO dispatcher only after it detects a change.
 */
package unnamed;

@DebugMetadata(f = "RiskStrategyManager.kt", l = {}, m = "invokeSuspend", c = "")
final class RiskStrategyManager$RefreshStatus$Callback extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // The new value read by RefreshStatus, copied into every instance that create builds.
    final boolean enabled;
    int label;

    RiskStrategyManager$RefreshStatus$Callback(boolean enabled, Continuation<? super RiskStrategyManager$RefreshStatus$Callback> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new RiskStrategyManager$RefreshStatus$Callback(this.enabled, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((RiskStrategyManager$RefreshStatus$Callback) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(value);
                // RefreshStatus launches this only when the ready flag is true. getManager
                // therefore returns the source the lazy supplier has already built, instead of
                // building it here.
                RiskStrategyManager.access$getManager(RiskStrategyManager.instance).onConsentChanged(this.enabled);
                return Sentinel.instance;
            default:
                throw new IllegalStateException(Strings2.decode(""));
        }
    }
}
