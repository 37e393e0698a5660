/*
 * Drives one tutorial step that opens the withdrawal dialog for the price rule attached to an
 * on-screen tooltip, then highlights that dialog's card. showStep reads the pager and tooltip from
 * PagerConfig.facade and takes the PriceRule from the tooltip's tag. It then either shows the
 * rewards dialog with a listener or schedules the flow to move on. The listener sends a request
 * tagged with the current step on show, confirm and cancel, and confirm and cancel both end by
 * posting an advance of the flow. Every delayed action is posted on the pager, so with no pager
 * none of that delayed work runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

/**
 * Guide flow step that highlights the reward withdrawal UI during the tutorial.
 */
public final class GuideHelper2 extends FlowStep {

    /**
     * Both arguments reach FlowStep before overrides is null-checked, so a null map is handed to
     * the superclass before the check throws.
     */
    public GuideHelper2(Activity activity, ArrayMap<Integer, Integer> overrides) {
        super(activity, overrides);
        IntrinsicChecks.checkNotNullParameter(overrides, StringDecoder2.decode(""));
    }

    @Override
    public int computeStartStep() {
        return 151;
    }

    /**
     * Always returns true, whether the dialog was opened or only an advance was scheduled; the
     * dialog callbacks and delayed advances run later on the UI thread.
     */
    @Override
    public boolean showStep() {
        PagerConfig.Accessor registry = PagerConfig.facade;
        final ViewPager2 pager = registry.getPagerView();

        PriceRule rule;
        ValueHolder ruleHolder = new ValueHolder();
        // The tooltip is held weakly; a null reference or a cleared one both leave tooltip null
        // and the rule unset.
        WeakReference<View> tooltipRef = registry.getTooltipRef();
        View tooltip = tooltipRef != null ? tooltipRef.get() : null;
        // Only a tag of type PriceRule is taken; any other tag, or no tooltip, leaves the holder
        // empty and rule null.
        if ((tooltip != null ? tooltip.getTag() : null) instanceof PriceRule) {
            Object tag = tooltip.getTag();
            if (tag == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
            ruleHolder.value = (PriceRule) tag;
        }
        rule = (PriceRule) ruleHolder.value;

        // With no rule nothing can be shown, so the step is skipped and the flow is advanced
        // through scheduleRetry 500 ms later.
        if (rule == null) {
            if (pager != null) {
                final GuideHelper2 self = this;
                pager.postDelayed(() -> scheduleRetry(self), 500L);
            }
        } else {
            // Eligibility is looked up for this rule, and only its isEligible result decides
            // between opening the dialog and moving on.
            AppHolder eligibility = WithdrawConfirmDialog.launcher.checkEligibility(rule);
            AppHolder.AppInfo appInfo = AppHolder.appInfo;
            if (!IntrinsicChecks.areEqual(eligibility, appInfo.getDefault())
                    && !IntrinsicChecks.areEqual(eligibility, appInfo.getPremium())
                    && ((PriceRule) ruleHolder.value).isFixed()) {
                IntrinsicChecks.areEqual(eligibility, appInfo.getTrial());
            }
            if (eligibility.isEligible()) {
                RewardsLauncher launcher = new RewardsLauncher();
                Activity activity = this.getActivity();
                IntrinsicChecks.checkNotNull(activity);
                final View anchor = tooltip;
                // The listener keeps anchor (the tooltip) and ruleHolder from this call; anchor is
                // non-null here because the rule was read from its tag.
                WithdrawDialog.WithdrawListener listener = new WithdrawDialog.WithdrawListener() {
                    @Override
                    public void onShow(Dialog dialog) {
                        IntrinsicChecks.checkNotNullParameter(dialog, StringDecoder2.decode(""));
                        WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
                        // Reports that the dialog was shown, tagged with the step current at this
                        // moment.
                        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(getStep(GuideHelper2.this)).send();
                        if (pager != null) {
                            final ViewGroup chainHead = pager;
                            final GuideHelper2 owner = GuideHelper2.this;
                            // The highlight is built against this same dialog 200 ms after onShow.
                            chainHead.postDelayed(() -> showHighlight(dialog, owner), 200L);
                        }
                    }

                    @Override
                    public void onConfirm(WithdrawRequest request) {
                        IntrinsicChecks.checkNotNullParameter(request, StringDecoder2.decode(""));
                        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, request);
                        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(getStep(GuideHelper2.this)).send();
                        WithdrawConfirmDialog.WithdrawLauncher withdrawLauncher = WithdrawConfirmDialog.launcher;
                        View anchorView = anchor;
                        // anchor is non-null because the rule came from its tag; this check
                        // enforces that before its context is used.
                        IntrinsicChecks.checkNotNull(anchorView);
                        Context ctx = anchorView.getContext();
                        IntrinsicChecks.checkNotNullExpressionValue(ctx, StringDecoder2.decode(""));
                        final ValueHolder ruleHolderInner = ruleHolder;
                        // The callback runs after identity verification and receives the
                        // withdrawal id as a Long, which is unboxed and passed to performWithdraw.
                        withdrawLauncher.verifyIdentity(ctx, (PriceRule) ruleHolderInner.value, request, (Transform<? super Long, Unit>) (id -> {
                            long withdrawId = (Long) id;
                            AnalyticsTracker.INSTANCE.recordInstallSource(String.valueOf(((PriceRule) ruleHolderInner.value).getKind()));
                            WithdrawConfirmDialog.WithdrawLauncher launcherX = WithdrawConfirmDialog.launcher;
                            PriceRule target = (PriceRule) ruleHolderInner.value;
                            Tag extra = request.getExtra();
                            String method = "";
                            String name;
                            // A missing extra or extra name becomes an empty string; the same
                            // fallback is applied again below to the reported method.
                            if (extra == null || (name = extra.getName()) == null) {
                                name = "";
                            }
                            String type = request.getType();
                            String tag = request.getTag();
                            String value = request.getValue();
                            // Only a successful result shows the toast; the event report and the
                            // delayed advance below run whether or not the withdrawal succeeded.
                            if (launcherX.performWithdraw(target, null, name, type, tag, value == null ? "" : value, GuideHelper2.this.getActivity(), withdrawId).isSuccess()) {
                                View currentAnchor = anchor;
                                IntrinsicChecks.checkNotNull(currentAnchor);
                                Toast.makeText(currentAnchor.getContext(), R.string.rdm_ac_msg12, Toast.LENGTH_SHORT).show();
                            }
                            PriceRule r = (PriceRule) ruleHolderInner.value;
                            Tag reportExtra = request.getExtra();
                            if (reportExtra != null) {
                                String reportName = reportExtra.getName();
                                if (reportName != null) {
                                    method = reportName;
                                }
                            }
                            PaymentEventReporter.reportEventWithMessage(r, method);
                            if (pager != null) {
                                ViewGroup chainHead = pager;
                                // The flow moves on 1000 ms after the withdrawal attempt.
                                chainHead.postDelayed(() -> advanceStep(GuideHelper2.this), 1000L);
                            }
                            return Unit.INSTANCE;
                        }));
                    }

                    @Override
                    public void onCancel() {
                        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
                        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(getStep(GuideHelper2.this)).send();
                        if (pager != null) {
                            final ViewGroup chainHead = pager;
                            final GuideHelper2 owner = GuideHelper2.this;
                            // Dismissing the dialog also advances the flow, 500 ms later, so the
                            // step still ends without a withdrawal.
                            chainHead.postDelayed(() -> resumeAfterCancel(owner), 500L);
                        }
                    }
                };
                // Opens the rewards dialog for the rule with the listener above; from here the
                // listener callbacks drive the rest of the step.
                RewardsLauncher.showRewards$default(launcher, activity, rule, null, null, null, null, false, true, listener, 124, null);
            } else if (pager != null) {
                final GuideHelper2 self = this;
                pager.postDelayed(() -> scheduleNext(self), 500L);
            }
        }

        return true;
    }

    /**
     * The helper's scale, used as the highlight mask alpha in showHighlight.
     */
    public static final float getOffset(GuideHelper2 helper) {
        return helper.getScale();
    }

    /**
     * The current step, attached to each request the listener sends.
     */
    public static final int getStep(GuideHelper2 helper) {
        return helper.getCurrentStep();
    }

    /**
     * scheduleRetry, scheduleNext, advanceStep and resumeAfterCancel have identical bodies and
     * differ only in which delayed callback posts them.
     */
    private static final void scheduleRetry(GuideHelper2 helper) {
        IntrinsicChecks.checkNotNullParameter(helper, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(helper, 0, 1, null);
    }

    private static final void scheduleNext(GuideHelper2 helper) {
        IntrinsicChecks.checkNotNullParameter(helper, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(helper, 0, 1, null);
    }

    private static final void advanceStep(GuideHelper2 helper) {
        IntrinsicChecks.checkNotNullParameter(helper, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(helper, 0, 1, null);
    }

    private static final void resumeAfterCancel(GuideHelper2 helper) {
        IntrinsicChecks.checkNotNullParameter(helper, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(helper, 0, 1, null);
    }

    private static final void showHighlight(Dialog dialog, GuideHelper2 helper) {
        IntrinsicChecks.checkNotNullParameter(dialog, StringDecoder2.decode(""));
        // dialog must be a WithdrawDialog, because its card background becomes the highlight
        // target and any other Dialog fails the cast; the target gets a 6 dp left margin converted
        // to pixels.
        IntrinsicChecks.checkNotNullParameter(helper, StringDecoder2.decode(""));
        (new HighlightBuilder(dialog)).setMaskAlpha(getOffset(helper)).setContentLayout(R.layout.guide_item130_2).createTarget(R.id.guide_click).setTargetView(((WithdrawDialog) dialog).getCardBackground()).setMarginLeft(DensityUtils.dpToPx(6.0F)).build().reshow();
    }
}
