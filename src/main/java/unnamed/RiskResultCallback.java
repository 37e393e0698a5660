/*
 * Receives the outcome of a native ad load started by RiskWithdrawCoroutine and turns it into
 * callback calls, each launched as its own coroutine on the IO dispatcher. Both outcomes first
 * pass false to onTrue, then pick a single follow-up: onAction, onFalse with true, or onFalse with
 * false. With a visible config the current risk state from AdFacade is checked before the reported
 * level; with a hidden config onFalse receives false in both handlers.
 */
package unnamed;

public final class RiskResultCallback implements RiskStrategyListener {
    final Transform<Boolean, Sentinel> onFalse;
    final ResultSupplier<Sentinel> onAction;
    final Transform<Boolean, Sentinel> onTrue;
    /**
     * The log tag carried over from the withdraw flow; it is only used as a log argument.
     */
    final String tag;
    /**
     * The secondary config that was enabled when the withdraw flow began; only its visible flag is
     * read here.
     */
    final Constants2.Config config;

    RiskResultCallback(Constants2.Config config2, String str, Transform<? super Boolean, Sentinel> transform, Transform<? super Boolean, Sentinel> transform2, ResultSupplier<Sentinel> action) {
        this.config = config2;
        this.tag = str;
        this.onTrue = (Transform<Boolean, Sentinel>) transform;
        this.onFalse = (Transform<Boolean, Sentinel>) transform2;
        this.onAction = action;
    }

    /**
     * Handles a reported risk level. Example with a visible config: current state level 1 and
     * reported level 2 pass both early checks and reach TrueResultCoroutine, so onFalse gets true;
     * reported level 1 instead gives onFalse false, and an unmatched level runs onAction.
     */
    @Override
    public void onMessage(RiskLevel value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));

        // This launch is separate from the one below, so this code does not fix the order in which
        // onTrue and the follow-up run.
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new FalseNotifyCoroutine(this.onTrue, null), 2, null);

        Callback2 block;
        if (this.config.isVisible()) {
            RiskLevel config = AdFacade.INSTANCE.getConfig();
            String str = this.tag;
            ResultSupplier<Sentinel> action = this.onAction;
            Transform<Boolean, Sentinel> transform = this.onFalse;
            // The current risk state takes precedence over the reported one
            if (Intrinsics.areEqual(config, RiskLevel.INSTANCE.getLevel3())) {
                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + config + StringDecoder2.decode(""));
                }
                block = new ActionCoroutineB(action, null);
                // The early returns launch their block themselves and skip the shared launch at
                // the end of the method.
                CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, block, 2, null);
                return;
            }
            // Levels 2 and 4 are treated alike in both the current and the reported checks.
            if (Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel2(), config) || Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel4(), config)) {
                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + config + StringDecoder2.decode(""));
                }
                block = new TrueUnsafeCoroutine(transform, null);
                CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, block, 2, null);
                return;
            }
            // Reached only when the current state is none of levels 2, 3 and 4, so the reported
            // value decides.
            if (Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel3(), value)) {
                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode("") + value);
                }
                block = new ActionCoroutineZ(this.onAction, null);
            } else if (!Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel2(), value) && !Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel4(), value)) {
                if (Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel1(), value)) {
                    if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                        RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode("") + value);
                    }
                    block = new FalseCallbackCoroutine(this.onFalse, null);
                } else {
                    if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                        RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode("") + value);
                    }
                    block = new ActionCoroutineFa(this.onAction, null);
                }
            } else {
                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode("") + value);
                }
                block = new TrueResultCoroutine(this.onFalse, null);
            }
        } else {
            if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode("") + value);
            }
            block = new ElseFalseCoroutine(this.onFalse, null);
        }
        // Each branch that does not return early leaves exactly one block to launch here.
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, block, 2, null);
    }

    /**
     * Handles a failed load; the problem text is only logged. The branching follows onMessage
     * without a reported level, so a visible config whose current state is not level 2, 3 or 4
     * runs onAction.
     */
    @Override
    public void onFailure(String problem) {
        Intrinsics.checkNotNullParameter(problem, StringDecoder2.decode(""));

        if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
            RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode("") + problem);
        }

        // As in onMessage, onTrue first receives false in its own launch.
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new FalseThirdCoroutine(this.onTrue, null), 2, null);

        Callback2 block;
        if (this.config.isVisible()) {
            RiskLevel config = AdFacade.INSTANCE.getConfig();
            String str = this.tag;
            ResultSupplier<Sentinel> action = this.onAction;
            Transform<Boolean, Sentinel> transform = this.onFalse;
            if (Intrinsics.areEqual(config, RiskLevel.INSTANCE.getLevel3())) {
                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + config + StringDecoder2.decode(""));
                }
                block = new ActionCoroutineG(action, null);
                CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, block, 2, null);
                return;
            }
            if (Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel2(), config) || Intrinsics.areEqual(RiskLevel.INSTANCE.getLevel4(), config)) {
                if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                    RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), str, StringDecoder2.decode("") + config + StringDecoder2.decode(""));
                }
                block = new TrueNotifyCoroutine(transform, null);
                CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, block, 2, null);
                return;
            }
            if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode(""));
            }
            block = new ActionCoroutineD(this.onAction, null);
        } else {
            if (RiskManager.isLogActive(RiskManager.INSTANCE)) {
                RiskManager.log(RiskManager.INSTANCE, StringDecoder2.decode(""), this.tag, StringDecoder2.decode(""));
            }
            block = new FalseSecondCoroutine(this.onFalse, null);
        }
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, block, 2, null);
    }
}
