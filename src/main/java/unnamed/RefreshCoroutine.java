/*
 * Reads the tertiary risk config, logs it, reports its enabled and visible flags, and when the
 * config is enabled loads an ad whose two identifiers are built from the device id and the
 * interval, then waits for that load. RiskManager.scheduleRefresh launches it on the default
 * scope. There is one suspension point, so label 1 marks the resume after the ad job.
 */
package unnamed;

import android.content.Context;

@CoroutineDebugInfo(
    c = "",
    f = "AppRiskManager.kt",
    l = {157},
    m = "invokeSuspend")
final class RefreshCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final int interval;
    final Context context;
    int label;

    RefreshCoroutine(Context context, int interval, Continuation<? super RefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.interval = interval;
    }

    @Override
    public final Continuation<Sentinel> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new RefreshCoroutine(this.context, this.interval, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider coroutineScope, Continuation<? super Sentinel> continuation) {
        return ((RefreshCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getSentinel();
        if (this.label != 0) {
            // Label 1 is the resume after the ad job joined; the only work left is to rethrow a
            // failed result or finish.
            if (this.label == 1) {
                ResultKt2.throwOnFailure(obj);
                return Sentinel.instance;
            }
            throw new IllegalStateException(StringDecoder2.decode(""));
        }

        ResultKt2.throwOnFailure(obj);
        String str = StringDecoder2.decode("");
        Constants2.Config tertiaryConfig = RiskRepository.instance.getTertiaryConfig();
        if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
            RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + tertiaryConfig);
        }

        // Each flag is sent as 1 for true and 2 for false; an enabled but hidden config sends
        // first status 1 and second status 2.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).withFirstStatus(Boxing.boxInt(tertiaryConfig.isEnabled() ? 1 : 2)).withSecondStatus(Boxing.boxInt(tertiaryConfig.isVisible() ? 1 : 2)).send();

        if (tertiaryConfig.isEnabled()) {
            // Both identifiers embed the interval, so different intervals give different
            // identifiers.
            String str2 = DeviceIdUtil.getOrCreateDeviceId(this.context) + StringDecoder2.decode("") + this.interval
                    + StringDecoder2.decode("");
            String str3 = StringDecoder2.decode("") + this.interval + StringDecoder2.decode("");

            Job loadWithPlacementDefault = AdFacade.loadWithPlacementDefault(AdFacade.INSTANCE, str2, str3, null, 4, null);
            // The label is set before join so that a suspended run resumes in the label 1 branch
            // instead of repeating the report and load.
            this.label = 1;

            if (loadWithPlacementDefault.join(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Sentinel.instance;
    }
}
