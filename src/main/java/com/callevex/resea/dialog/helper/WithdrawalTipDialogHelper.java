/*
 * Decides whether to show, refresh or withdraw a cash-out tip dialog from the reward rules that
 * PaymentScheduler lists. showDialog first cancels any pending retry. It then either rewrites the
 * texts of the dialog already on screen, or builds a new dialog if a remote config value and the
 * caller's check allow it. If there is nothing to show, it can start ShowDialogCoroutine, which
 * waits 500 ms and calls showDialog again through ShowDialogDelayedCall. computeRewardTip records
 * each rule id it reports in a static set, so any given rule is reported at most once while the
 * class stays loaded. ON_DESTROY cancels the coroutine scope, and with it any pending retry.
 */
package com.callevex.resea.dialog.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import com.funny.play.cash.rewards.R;

import unnamed.RequestFactoryKt;
import unnamed.DebugRunner;
import unnamed.ErrorCode;
import unnamed.CashOutDialog;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.AppDispatchers;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScope;
import unnamed.DebugMetadata;
import unnamed.DefaultArgsMarker;
import unnamed.DelayKt;
import unnamed.EventBuilder;
import unnamed.PaymentScheduler;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.PriceRule;
import unnamed.Job;
import unnamed.AppLog2;
import unnamed.FeedbackMailHelper;
import unnamed.Logger2;
import unnamed.Pair2;
import unnamed.Preconditions2;
import unnamed.RemoteConfig;
import unnamed.ResultKt2;
import unnamed.ScopeHelper;
import unnamed.Strings2;
import unnamed.SuspendLambda;
import unnamed.Unit;

/**
 * Helper class to manage the withdrawal tip dialog display logic.
 */
public final class WithdrawalTipDialogHelper implements LifecycleEventObserver {
    public static final String TAG = Strings2.decode("");

    /**
     * Rule ids already totalled into a tip. The set is static, so all helper instances share it,
     * and nothing in this class ever removes entries from it.
     */
    private static final Set<Integer> shownRewardIds = new LinkedHashSet<>();
    /**
     * Static, so it is shared by every instance. The Companion methods only read and write this
     * flag.
     */
    private static boolean tipEnabled = true;

    private final String logTag = Strings2.decode("");
    /**
     * The dialog currently owned by this helper, or null. showDialog uses it to choose between
     * updating the dialog and creating a new one.
     */
    private CashOutDialog tipDialog;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        public final void setTipEnabled(boolean enabled) {
            WithdrawalTipDialogHelper.setTipEnabled(enabled);
        }

        public final boolean getTipEnabled() {
            return WithdrawalTipDialogHelper.getTipEnabled();
        }
    }

    /**
     * The last retry launched by showDialog. Each call cancels it first, so at most one delayed
     * retry is pending per helper.
     */
    private Job launchedJob;

    public static final boolean getTipEnabled() {
        return tipEnabled;
    }

    /**
     * Sends a request before dismissing the dialog. The dialog is dismissed rather than cancelled,
     * and tipDialog keeps its reference.
     */
    private static final void onCancelClick(DialogInterface dialogInterface, int which) {
        RequestFactoryKt.createRequest(Strings2.decode("")).enqueue();
        dialogInterface.dismiss();
    }

    public static final void setTipEnabled(boolean enabled) {
        WithdrawalTipDialogHelper.tipEnabled = enabled;
    }

    private static final void logDialogUpdated(WithdrawalTipDialogHelper helper) {
        Preconditions2.checkNotNullParameter(helper, Strings2.decode(""));
        AppLog2.debug(helper.logTag, Strings2.decode(""));
    }

    private static final void logDialogSkipped(WithdrawalTipDialogHelper helper) {
        Preconditions2.checkNotNullParameter(helper, Strings2.decode(""));
        AppLog2.debug(helper.logTag, Strings2.decode(""));
    }

    private static final void logDialogCancelled(WithdrawalTipDialogHelper helper) {
        Preconditions2.checkNotNullParameter(helper, Strings2.decode(""));
        AppLog2.debug(helper.logTag, Strings2.decode(""));
    }

    /**
     * The dialog is dismissed before onConfirm runs, so the callback sees it already closed.
     */
    private static final void onConfirmClick(Function0 onConfirm, DialogInterface dialogInterface, int which) {
        Preconditions2.checkNotNullParameter(onConfirm, Strings2.decode(""));
        RequestFactoryKt.createRequest(Strings2.decode("")).enqueue();

        dialogInterface.dismiss();
        onConfirm.invoke();
    }

    private static final void logDialogShown(WithdrawalTipDialogHelper helper, String rewardText) {
        Preconditions2.checkNotNullParameter(helper, Strings2.decode(""));
        Preconditions2.checkNotNullParameter(rewardText, Strings2.decode(""));
        AppLog2.debug(helper.logTag, Strings2.decode("") + rewardText);
    }

    /**
     * Takes effect only if a caller registers this helper as a lifecycle observer. Cancelling the
     * scope also stops any retry launched in it.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Preconditions2.checkNotNullParameter(source, Strings2.decode(""));
        Preconditions2.checkNotNullParameter(event, Strings2.decode(""));
        switch (event) {
            case ON_DESTROY:
                ScopeHelper.cancelScope(scope, null, 1, null);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the withdrawal tip dialog, or updates it when it is already showing.
     *
     * @param context Context to create the dialog.
     * @param intent Intent handed on to the delayed retry.
     * @param isTipEnabled Checked before a new dialog is shown.
     * @param onConfirm Called when the positive button is clicked.
     * @param showAfterDelay Retry once after a short delay when there is no reward to show.
     */
    public final void showDialog(final Context context, final Intent intent, final Function0<Boolean> isTipEnabled, final Function0<Unit> onConfirm, boolean showAfterDelay) {
        Preconditions2.checkNotNullParameter(context, Strings2.decode(""));
        Preconditions2.checkNotNullParameter(intent, Strings2.decode(""));
        Preconditions2.checkNotNullParameter(isTipEnabled, Strings2.decode(""));
        Preconditions2.checkNotNullParameter(onConfirm, Strings2.decode(""));
        // Cancel first, so that a direct call replaces any pending delayed retry instead of racing
        // with it.
        Job team = this.launchedJob;
        if (team != null) {
            Job.JobDefaults.cancel(team, null, 1, null);
        }

        // A dialog is already visible, so it is refreshed in place instead of a second one being
        // created.
        if (this.tipDialog != null ? this.tipDialog.isShowing() : false) {
            WithdrawalTipDialogHelper helper = this;
            DebugRunner.INSTANCE.post(() -> logDialogUpdated(helper));
            CashOutDialog shownDialog = this.tipDialog;
            if (shownDialog != null) {
                // This call also marks the returned rule ids as shown. Their amounts therefore
                // appear in this update and are not counted again later.
                Pair2<String, Integer> computeRewardTip = this.computeRewardTip();
                String first = computeRewardTip.getFirst();
                int depth = computeRewardTip.getSecond().intValue();
                // The texts change only when new rewards were collected. Otherwise the visible
                // dialog keeps its previous amounts.
                if (!Preconditions2.areEqual(first, Strings2.decode(""))) {
                    shownDialog.setConfirmText(first);
                    String string = context.getString(R.string.dialog_withdrawal_tip_title_1, first);
                    Preconditions2.checkNotNullExpressionValue(string, Strings2.decode(""));
                    shownDialog.setTitleText(string);
                    String string2 = context.getString(R.string.dialog_withdrawal_tip_content_1, String.valueOf(depth));
                    Preconditions2.checkNotNullExpressionValue(string2, Strings2.decode(""));
                    shownDialog.setMessageText(string2);
                }
            }
            return;
        }

        Pair2<String, Integer> rewardTip = this.computeRewardTip();
        String first2 = rewardTip.getFirst();
        int intValue = rewardTip.getSecond().intValue();
        // Same check as in the update branch: the sentinel string from computeRewardTip means
        // nothing new qualified.
        if (!Preconditions2.areEqual(first2, Strings2.decode(""))) {
            JSONObject config = FeedbackMailHelper.INSTANCE.getPendingConfig();

            // A missing config or a missing key defaults to 2. So the dialog appears only when the
            // config explicitly holds 1, and every other value takes the cancel branch.
            if ((config != null ? config.optInt(Strings2.decode(""), 2) : 2) == 1) {
                // The caller's check decides at this point. The static tipEnabled flag is not
                // consulted here.
                if (isTipEnabled.invoke().booleanValue()) {
                    WithdrawalTipDialogHelper helper = this;
                    DebugRunner.INSTANCE.post(() -> logDialogShown(helper, first2));
                    String string3 = context.getString(R.string.dialog_withdrawal_tip_title_1, first2);
                    Preconditions2.checkNotNullExpressionValue(string3, Strings2.decode(""));
                    String string4 = context.getString(R.string.dialog_withdrawal_tip_content_1, String.valueOf(intValue));
                    Preconditions2.checkNotNullExpressionValue(string4, Strings2.decode(""));
                    // The dialog gets its title, its message and the formatted amount, which it
                    // uses as the confirm text. Both listeners are attached before show.
                    CashOutDialog it = new CashOutDialog(context, string3, string4, first2)
                            .setPositiveListener((dialog, which) -> onConfirmClick(onConfirm, dialog, which))
                            .setNegativeListener((dialog, which) -> onCancelClick(dialog, which));

                    this.tipDialog = it;
                    Preconditions2.checkNotNull(this.tipDialog);
                    this.tipDialog.show();
                    // Event type 1 reports a shown dialog. Type 2 with number 3 reports a check
                    // that failed, and type 2 with number 2 reports the config path.
                    RequestFactoryKt.createRequest(Strings2.decode("")).setEventTypeNumber(1).enqueue();

                    return;
                }
                WithdrawalTipDialogHelper helper = this;
                DebugRunner.INSTANCE.post(() -> logDialogSkipped(helper));
                EventBuilder eventTypeNumber2 = (EventBuilder) RequestFactoryKt.createRequest(Strings2.decode("")).setEventTypeNumber(2);

                ((EventBuilder) eventTypeNumber2.setNumberValue(3)).enqueue();
            } else {
                WithdrawalTipDialogHelper helper = this;
                DebugRunner.INSTANCE.post(() -> logDialogCancelled(helper));
                // Any dialog this helper still owns is cancelled and forgotten, so a later call
                // builds a fresh one. The reward ids were still consumed above.
                Dialog dialog2 = this.tipDialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                }
                this.tipDialog = null;
                EventBuilder eventTypeNumber3 = (EventBuilder) RequestFactoryKt.createRequest(Strings2.decode("")).setEventTypeNumber(2);

                ((EventBuilder) eventTypeNumber3.setNumberValue(2)).enqueue();
            }
        } else if (showAfterDelay) {
            // Reached only when nothing qualified. The coroutine runs in this helper's scope, so
            // ON_DESTROY can stop it, and the returned job is kept so the next call can cancel it.
            this.launchedJob = CoroutineBuildersKt.launchDefault(this.scope, AppDispatchers.getDefaultScope(), null, new ShowDialogCoroutine(context, intent, isTipEnabled, onConfirm, null), 2, null);
        }
    }

    private final CoroutineScope scope = ScopeHelper.createScope();

    /**
     * Returns the formatted total of all unseen qualifying rules and the sum of their depths. An
     * empty list yields the sentinel string and 0.
     */
    private final Pair2<String, Integer> computeRewardTip() {
        List<PriceRule> displayList = PaymentScheduler.INSTANCE.buildDisplayList();
        if (displayList.isEmpty()) {
            return new Pair2<>(Strings2.decode(""), 0);
        }
        List collectedIds = new ArrayList();
        // The currency starts as that of the first rule. If any rule qualifies, it ends as the
        // currency of the last one.
        String str = "";
        double d = 0.0d;
        int i = 0;
        for (PriceRule testSlot : displayList) {
            int slotId = testSlot.getKind();
            if (str.length() == 0) {
                str = testSlot.getCurrency();
            }
            // A rule qualifies if its mode equals ErrorCode.ACCESSOR.getOne() and either its tier
            // is negative, or its tier is positive and its weight is at least 1.0. A tier of 0
            // never qualifies.
            if (Preconditions2.areEqual(ErrorCode.ACCESSOR.getOne(), testSlot.getMode()) && (testSlot.getTier() < 0 || (testSlot.getTier() > 0 && testSlot.getWeight() >= 1.0d))) {
                // Rules already counted are skipped, so repeated calls only sum rules that are new
                // since the last report.
                if (!shownRewardIds.contains(Integer.valueOf(slotId))) {
                    d += testSlot.getAdjustedQuantity();
                    i += testSlot.getDepth();
                    collectedIds.add(Integer.valueOf(slotId));
                    str = testSlot.getCurrency();
                }
            }
        }
        String formatString = Strings2.decode("");
        // Example: unseen rules 3 (quantity 0.5, depth 2) and 7 (quantity 1.0, depth 1) give d =
        // 1.5 and i = 3, and ids 3 and 7 are recorded. A second call then skips both and returns
        // the sentinel with 0. Ids are recorded only when d is non-zero, so rules with zero
        // quantity stay unrecorded.
        if (d != 0.0d && !collectedIds.isEmpty()) {
            shownRewardIds.addAll(collectedIds);
            formatString = PaymentScheduler.INSTANCE.formatAmount(d, str);
        }
        // The depth sum is returned even when the string is the sentinel, which happens when the
        // quantities add up to zero.
        return new Pair2<>(formatString, i);
    }

    /**
     * The retry started by showDialog: it waits 500 ms, then runs ShowDialogDelayedCall inside
     * withContext on the IO dispatcher, and finishes.
     */
    @DebugMetadata(c = "com.callevex.resea.dialog.helper.WithdrawalTipDialogHelper$showDialog$8", f = "WithdrawalTipDialogHelper.kt", l = {184, 185}, m = "invokeSuspend")
    final class ShowDialogCoroutine extends SuspendLambda implements Callback2<ContextProvider, Continuation<? super Unit>, Object> {
        int label;
        final Context context;
        final Intent intent;
        final Function0<Boolean> isTipEnabled;
        final Function0<Unit> onConfirm;

        ShowDialogCoroutine(Context context, Intent intent, Function0<Boolean> isTipEnabled, Function0<Unit> onConfirm, Continuation<? super ShowDialogCoroutine> completion) {
            super(2, (Continuation) completion);
            this.context = context;
            this.intent = intent;
            this.isTipEnabled = isTipEnabled;
            this.onConfirm = onConfirm;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ShowDialogCoroutine(context, intent, isTipEnabled, onConfirm, (Continuation) completion);
        }

        @Override
        public final Object invoke(ContextProvider p, Continuation<? super Unit> completion) {
            return ((ShowDialogCoroutine) (Object) create(p, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // The sentinel is what a suspending call returns when it has suspended. On resume,
            // invokeSuspend is called again and label selects the step to continue from.
            Object coroutine_suspended = CoroutineIntrinsics.getSentinel();
            switch (this.label) {
                case 0:
                    ResultKt2.throwOnFailure(result);
                    // Label is set before delay, so a resume after the pause continues at case 1.
                    this.label = 1;
                    if (DelayKt.delay(500L, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                // Resumed after the delay: any failure is rethrown, then control falls through to
                // the withContext step.
                case 1:
                    ResultKt2.throwOnFailure(result);
                    break;
                // Resumed after withContext completed, so there is nothing left to do.
                case 2:
                    ResultKt2.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(Strings2.decode(""));
            }
            kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();

            // The outer helper instance is passed on, so the retry updates that instance's
            // tipDialog and launchedJob.
            ShowDialogDelayedCall delayedCall = new ShowDialogDelayedCall(WithdrawalTipDialogHelper.this, context, intent, isTipEnabled, onConfirm, null);
            this.label = 2;
            if (CoroutineBuildersKt.withContextSuspend(ioDispatcher, delayedCall, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            return Unit.INSTANCE;
        }
    }
}
