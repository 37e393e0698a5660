/*
 * Runs the deposit-side risk sequence as a resumable state machine: it reads the fallback config
 * and reports its flags, runs one of the two actions on the IO dispatcher depending on the
 * config's visibility and the current risk state, waits for the ad status job, reports the primary
 * config and loads a banner if it is enabled, and finally loads an interstitial if the fallback
 * config is enabled. RiskManager.checkRisk launches it. Values needed after a suspension are
 * parked in the tag and config fields, while label records the step to resume.
 */
package unnamed;

@CoroutineDebugInfo(
    c = "",
    f = "AppRiskManager.kt",
    l = {108, 115, 121, 131, 136},
    m = "invokeSuspend")
final class RiskDepositCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final ResultSupplier<Sentinel> onSecond;
    // onFirst runs when the fallback config is visible and the current risk state is level 3;
    // onSecond runs in every other case.
    final ResultSupplier<Sentinel> onFirst;
    // tag holds the log tag string across labels 1 to 3 but the fallback config at label 4; config
    // holds the fallback config across labels 1 to 3 and is cleared from label 4 on. Any change to
    // what is stored before a suspension needs the matching change in the resume branches.
    Object tag;
    Object config;
    int label;

    // The second parameter, named config, is the second action, not a config value.
    RiskDepositCoroutine(ResultSupplier<Sentinel> supplier1, ResultSupplier<Sentinel> config, Continuation<? super RiskDepositCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onFirst = supplier1;
        this.onSecond = config;
    }

    @Override
    public final Continuation<Sentinel> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Sentinel>) (Continuation) new RiskDepositCoroutine(this.onFirst, this.onSecond, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider coroutineScope, Continuation<? super Sentinel> continuation) {
        return ((RiskDepositCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getSentinel();
        Constants2.Config config;
        // Resumption points: 1/2 after the callback, 3 after the ad status, 4 after the banner, 5 after the interstitial
        afterBanner: {
            String str;
            afterAdStatus: {
                if (this.label != 0) {
                    // Labels 1 and 2 share one resume path because both follow the action block
                    // and restore the same tag and fallback config.
                    if (this.label != 1 && this.label != 2) {
                        if (this.label != 3) {
                            if (this.label != 4) {
                                if (this.label != 5) {
                                    throw new IllegalStateException(StringDecoder2.decode(""));
                                }
                                ResultKt2.throwOnFailure(obj);
                                return Sentinel.instance;
                            }
                            // At label 4 the fallback config was parked in tag, so it is read from
                            // there rather than from the config field.
                            config = (Constants2.Config) this.tag;
                            ResultKt2.throwOnFailure(obj);
                            // Breaking out of afterBanner goes straight to the interstitial check.
                            break afterBanner;
                        }
                        config = (Constants2.Config) this.config;
                        str = (String) this.tag;
                        ResultKt2.throwOnFailure(obj);
                        // Breaking out of afterAdStatus resumes at the primary config step that
                        // follows the ad status job.
                        break afterAdStatus;
                    }
                    config = (Constants2.Config) this.config;
                    str = (String) this.tag;
                    ResultKt2.throwOnFailure(obj);
                } else {
                    ResultKt2.throwOnFailure(obj);
                    str = StringDecoder2.decode("");
                    config = RiskRepository.instance.getFallbackConfig();

                    if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                        RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + config);
                    }

                    RequestFactoryKt.createRequest(StringDecoder2.decode("")).withFirstStatus(Boxing.boxInt(config.isEnabled() ? 1 : 2)).withSecondStatus(Boxing.boxInt(config.isVisible() ? 1 : 2)).send();

                    RiskLevel riskState = AdFacade.INSTANCE.getConfig();
                    String str2 = StringDecoder2.decode("") + riskState;
                    // Example: a visible fallback config with state level 3 picks onFirst under
                    // label 1; a hidden config, or any other state, picks onSecond under label 2.
                    if (config.isVisible() && Intrinsics.areEqual(riskState, RiskLevel.INSTANCE.getLevel3())) {
                        if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                            RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, str2 + StringDecoder2.decode(""));
                        }

                        kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();

                        ActionNullableCoroutine nullableCoroutine2 = new ActionNullableCoroutine(this.onFirst, null);
                        // Tag, config and label are stored before the call so that a suspended run
                        // resumes with the same values.
                        this.tag = str;
                        this.config = config;
                        this.label = 1;

                        if (CoroutineBuildersKt.withContextSuspend(ioDispatcher, nullableCoroutine2, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } else {
                        if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                            RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, str2 + StringDecoder2.decode(""));
                        }

                        kotlinx.coroutines.v1uBHa_y ioDispatcher2 = AppDispatchers.getIoDispatcher();

                        ActionNullableCoroutine nullableCoroutine = new ActionNullableCoroutine(this.onSecond, null);
                        this.tag = str;
                        this.config = config;
                        this.label = 2;

                        if (CoroutineBuildersKt.withContextSuspend(ioDispatcher2, nullableCoroutine, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                }

                // Both action branches meet here when the action block did not suspend.
                Job adStatus = AdFacade.INSTANCE.getAdStatus();
                this.tag = str;
                this.config = config;
                this.label = 3;

                if (adStatus.join(this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }

            Constants2.Config primaryConfig = RiskRepository.instance.getPrimaryConfig();
            if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + primaryConfig);
            }

            RequestFactoryKt.createRequest(StringDecoder2.decode("")).withFirstStatus(Boxing.boxInt(primaryConfig.isEnabled() ? 1 : 2)).withSecondStatus(Boxing.boxInt(primaryConfig.isVisible() ? 1 : 2)).send();

            // The banner depends on the primary config, while the interstitial below depends on
            // the fallback config read at the start.
            if (primaryConfig.isEnabled()) {
                Job job$default = AdFacade.loadBannerDefault(AdFacade.INSTANCE, null, 1, null);
                this.tag = config;
                // config is cleared because only the fallback config is needed later, and it now
                // lives in tag.
                this.config = null;
                this.label = 4;

                if (job$default.join(this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        }

        // Example: primary disabled and fallback enabled skips the banner but still loads and
        // waits for the interstitial under label 5.
        if (config.isEnabled()) {
            Job interstitialDefault = AdFacade.loadInterstitialDefault(AdFacade.INSTANCE, null, 1, null);
            this.tag = null;
            this.config = null;
            this.label = 5;

            if (interstitialDefault.join(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Sentinel.instance;
    }
}
