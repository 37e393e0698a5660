/*
 * Coroutine body launched by RiskStrategyManager.refreshStatus at init and on each matching
 * broadcast. It samples ContextProvider2.instance.isReady into the shared riskFlag. When the value
 * has changed while the manager is started, enabled and ready, it forwards the new value to the
 * device-id source on the IO dispatcher.
 */
package unnamed;

@DebugMetadata(f = "RiskStrategyManager.kt", l = {105}, m = "invokeSuspend", c = "")
final class RiskStrategyManager$RefreshStatus extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;

    RiskStrategyManager$RefreshStatus(Continuation<? super RiskStrategyManager$RefreshStatus> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new RiskStrategyManager$RefreshStatus((Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((RiskStrategyManager$RefreshStatus) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_suspended = CoroutineHelpersKt.getSentinel();
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure(value);
                boolean newStatus;
                // If isReady throws, the current riskFlag value is reused, so the comparison below
                // sees no change and nothing is forwarded.
                try {
                    newStatus = ContextProvider2.instance.isReady();
                } catch (Exception e) {
                    newStatus = RiskStrategyManager.getRiskFlag().get();
                }
                // riskFlag starts as true, so the first refresh counts as a change only when
                // isReady returns false.
                boolean oldStatus = RiskStrategyManager.getRiskFlag().get();
                // The flag is stored even when the forward is skipped. A change seen before the
                // manager is ready is therefore not forwarded by a later refresh unless the value
                // changes again.
                RiskStrategyManager.getRiskFlag().set(newStatus);
                if (oldStatus != newStatus && RiskStrategyManager.getStarted().get() && RiskStrategyManager.access$getEnabled(RiskStrategyManager.instance) && RiskStrategyManager.getReady().get()) {
                    kotlinx.coroutines.v1uBHa_y dispatcher = AppDispatchers.getIoDispatcher();
                    RiskStrategyManager$RefreshStatus$Callback callback = new RiskStrategyManager$RefreshStatus$Callback(newStatus, null);
                    this.label = 1;
                    if (CoroutineLauncher.withContextSuspend(dispatcher, callback, this) != coroutine_suspended) {
                        return Sentinel.instance;
                    }
                    return coroutine_suspended;
                }
                return Sentinel.instance;
            case 1:
                ResultKt2.throwOnFailure(value);
                return Sentinel.instance;
            default:
                throw new IllegalStateException(Strings2.decode(""));
        }
    }
}
