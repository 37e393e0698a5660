/*
 * Runs the withdraw-side risk flow as a resumable state machine. It reads the secondary config and
 * reports its flags; if the config is disabled it passes false to onFalse and ends, otherwise it
 * passes true to onTrue, then starts a native ad load whose outcome goes to a RiskResultCallback
 * built from the same callbacks, and waits for that load job. RiskManager.checkRiskWithdraw
 * launches it and returns its Job.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "com.callevex.resea.core.risk.AppRiskManager$checkRiskWithdraw$1",
        f = "AppRiskManager.kt",
        l = {181, 313, 318},
        m = "invokeSuspend")
final class RiskWithdrawCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final ResultSupplier<Sentinel> onAction;
    final float amount;
    final Transform<Boolean, Sentinel> onFalse;
    final Transform<Boolean, Sentinel> onTrue;
    // tag and config hold the log tag and secondary config across the label 1 suspension and are
    // cleared before the native ad wait.
    Object tag;
    Object config;
    // Holds the securityToken argument of checkRiskWithdraw and is passed to loadNativeAd together
    // with the amount.
    final String placementId;
    int label;

    RiskWithdrawCoroutine(float f, String str, Transform<? super Boolean, Sentinel> transform, Transform<? super Boolean, Sentinel> transform2, ResultSupplier<Sentinel> action, Continuation<? super RiskWithdrawCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.amount = f;
        this.placementId = str;
        this.onTrue = (Transform<Boolean, Sentinel>) transform;
        this.onFalse = (Transform<Boolean, Sentinel>) transform2;
        this.onAction = action;
    }

    @Override
    public final Continuation<Sentinel> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new RiskWithdrawCoroutine(this.amount, this.placementId, this.onTrue, this.onFalse, this.onAction, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider coroutineScope, Continuation<? super Sentinel> continuation) {
        return ((RiskWithdrawCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Constants2.Config config;
        String str;
        Object coroutineSuspended = IntrinsicsKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(obj);
                String str2 = StringDecoder2.decode("");
                Constants2.Config secondaryConfig = RiskRepository.instance.getSecondaryConfig();

                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str2, StringDecoder2.decode("") + secondaryConfig);
                }

                RequestFactoryKt.createRequest(StringDecoder2.decode("")).withFirstStatus(Boxing.boxInt(secondaryConfig.isEnabled() ? 1 : 2)).withSecondStatus(Boxing.boxInt(secondaryConfig.isVisible() ? 1 : 2)).send();

                // Example: an enabled but hidden config reports statuses 1 and 2 and takes the
                // else branch; the visible flag matters only later in RiskResultCallback.
                if (!secondaryConfig.isEnabled()) {
                    if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                        RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str2, StringDecoder2.decode(""));
                    }

                    kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();

                    FalseResultCoroutine falseResultCoroutine = new FalseResultCoroutine(this.onFalse, null);
                    // Label 3 marks the disabled path, whose only remaining step after resuming is
                    // to finish.
                    this.label = 3;

                    if (CoroutineBuildersKt.withContextSuspend(ioDispatcher, falseResultCoroutine, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return Sentinel.instance;
                } else {
                    kotlinx.coroutines.v1uBHa_y ioDispatcher2 = AppDispatchers.getIoDispatcher();

                    TrueResultCallbackCoroutine trueResultCallbackCoroutine = new TrueResultCallbackCoroutine(this.onTrue, null);
                    // The tag and config are saved before the call because the native ad step
                    // needs them after a possible suspension.
                    this.tag = str2;
                    this.config = secondaryConfig;
                    this.label = 1;

                    if (CoroutineBuildersKt.withContextSuspend(ioDispatcher2, trueResultCallbackCoroutine, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    str = str2;
                    config = secondaryConfig;
                }
                // Reached when the onTrue block finished without suspending; execution goes on to
                // the native ad step below the switch.
                break;
            case 1:
                config = (Constants2.Config) this.config;
                str = (String) this.tag;
                ResultKt2.throwOnFailure(obj);
                break;
            case 2:
            // Labels 2 and 3 are both final waits, so resuming either just rethrows a failure or
            // finishes.
            case 3:
                ResultKt2.throwOnFailure(obj);
                return Sentinel.instance;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
        // onTrue has already received true above, and the callback will then pass it false on
        // either outcome.
        Job nativeAd = AdFacade.INSTANCE.loadNativeAd(this.amount, this.placementId, new RiskResultCallback(config, str, this.onTrue, this.onFalse, this.onAction));

        this.tag = null;
        this.config = null;
        this.label = 2;

        if (nativeAd.join(this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return Sentinel.instance;
    }
}
