/*
 * Guide step that opens the rewards dialog for the price rule attached to the pager's banner and
 * then advances the flow. showStep reads the banner through a weak reference, takes its PriceRule
 * tag and checks eligibility. When the verdict is active it shows the dialog with a listener that
 * reports each callback and schedules either a highlight overlay or a step advance on the pager.
 * Every path that cannot show the dialog also schedules an advance. Each advance goes through
 * FlowStep.advanceSteps$default after a delay posted on the ViewPager2, so nothing is scheduled
 * when the pager is null.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

public final class GuideDisplayTask
        extends FlowStep {

    public GuideDisplayTask(
            Activity activity,
            ArrayMap<Integer, Integer> stepMap
    ) {
        super(activity, stepMap);
        IntrinsicChecks.checkNotNullParameter(
                stepMap,
                StringDecoder2.decode("")
        );
    }

    @Override
    public int computeStartStep() {
        // Always starts at step 141 regardless of state.
        return 141;
    }

    /* ================= 主逻辑 ================= */

    @Override
    public boolean showStep() {
        PagerConfig.Accessor conf = PagerConfig.facade;
        ViewPager2 pager = conf.getPagerView();

        // A holder rather than a plain local, so the dialog listener and ClaimResultHandler read
        // the same rule.
        ValueHolder<PriceRule> ruleBox = new ValueHolder<>();

        View banner = null;
        WeakReference<View> bannerRef = conf.getBannerRef();
        if (bannerRef != null) {
            banner = bannerRef.get();
        }
        // The banner's tag is the only source of the rule; a missing banner, a cleared weak
        // reference or a tag of another type all leave the holder empty.
        Object tag = banner == null ? null : banner.getTag();
        if (tag instanceof PriceRule) {
            Object raw = banner.getTag();
            if (raw == null) {
                throw new NullPointerException(
                        StringDecoder2.decode("")
                );
            }
            ruleBox.value = (PriceRule) raw;
        }

        PriceRule target = ruleBox.value;
        // Without a rule no dialog is shown; the flow moves on after 500 ms and the step still
        // reports true.
        if (target == null) {
            if (pager != null) {
                pager.postDelayed(
                        () -> rescheduleFirst(GuideDisplayTask.this),
                        500
                );
            }
            return true;
        }

        AppHolder result = WithdrawConfirmDialog.launcher.checkEligibility(target);

        // Comparison only; its result is not used
        if (!IntrinsicChecks.areEqual(result, AppHolder.companion.getDefault())
                && !IntrinsicChecks.areEqual(result, AppHolder.companion.getAlternate())
                && ruleBox.value.isFixed()) {
            IntrinsicChecks.areEqual(result, AppHolder.companion.getPrimary());
        }

        // Matching rules without a usable record fall back to the alternate state
        AppHolder verdict = result;
        // findEntryForLevel is only consulted when the rule allows at least one count; a max count
        // of 0 forces the alternate verdict on its own.
        if (IntrinsicChecks.areEqual(ruleBox.value.getUnit(), FeeType.Companion.getTwo())
                && IntrinsicChecks.areEqual(ruleBox.value.getName(), StringDecoder2.decode(""))
                && (ruleBox.value.getMaxCount() < 1
                || PaymentScheduler.INSTANCE.findEntryForLevel(PlaybackPrefs.instance.getTotalPlayCount()) == null)) {
            verdict = AppHolder.companion.getAlternate();
        }

        // An inactive verdict skips the dialog and schedules the same delayed advance as the
        // no-rule case.
        if (verdict.isActive()) {

            RewardsLauncher launcher = new RewardsLauncher();
            Activity host = getActivity();
            IntrinsicChecks.checkNotNull(host);
            // banner is assigned twice above and so cannot be captured by the anonymous listener;
            // this copy is what the listener uses.
            View anchor = banner;

            RewardsLauncher.showRewards(
                    launcher,
                    host,
                    ruleBox.value,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true,
                    new WithdrawDialog.WithdrawListener() {
                        @Override
                        public void onShow(Dialog dialog) {
                            IntrinsicChecks.checkNotNullParameter(
                                    dialog,
                                    StringDecoder2.decode("")
                            );
                            // 默认实现
                            WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
                            // Each callback reports the step that is current when it fires, before
                            // scheduling its follow-up.
                            RequestFactoryKt.createRequestForUrl(
                                    StringDecoder2.decode("")
                            ).withParam(getCurrentStep()).send();

                            if (pager != null) {
                                // The overlay is added 200 ms after onShow rather than inline, and
                                // this path does not advance the step; the advance comes from
                                // cancel or confirm.
                                pager.postDelayed(
                                        () -> showGuide(dialog, GuideDisplayTask.this),
                                        200
                                );
                            }
                        }

                        @Override
                        public void onCancel() {
                            // 默认实现
                            WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
                            RequestFactoryKt.createRequestForUrl(
                                    StringDecoder2.decode("")
                            ).withParam(getCurrentStep()).send();

                            if (pager != null) {
                                pager.postDelayed(
                                        () -> advanceOnCancel(GuideDisplayTask.this),
                                        500
                                );
                            }
                        }

                        @Override
                        public void onConfirm(WithdrawRequest event) {
                            IntrinsicChecks.checkNotNullParameter(
                                    event,
                                    StringDecoder2.decode("")
                            );
                            WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, event);
                            RequestFactoryKt.createRequestForUrl(
                                    StringDecoder2.decode("")
                            ).withParam(getCurrentStep()).send();

                            WithdrawConfirmDialog.WithdrawLauncher launcher = WithdrawConfirmDialog.launcher;
                            // The rule came from this banner's tag, so anchor is non-null whenever
                            // the dialog was shown; its context hosts the identity check and the
                            // success toast.
                            IntrinsicChecks.checkNotNull(anchor);
                            Context context = anchor.getContext();
                            IntrinsicChecks.checkNotNullExpressionValue(
                                    context,
                                    StringDecoder2.decode("")
                            );

                            // Identity verification gets a ClaimResultHandler, which later
                            // performs the withdrawal with the transaction id; the step advance
                            // below is scheduled at once and does not wait for it.
                            launcher.verifyIdentity(
                                    context,
                                    ruleBox.value,
                                    event,
                                    new ClaimResultHandler(
                                            ruleBox,
                                            event,
                                            GuideDisplayTask.this,
                                            anchor
                                    )
                            );

                            if (pager != null) {
                                pager.postDelayed(
                                        () -> advanceOnConfirm(GuideDisplayTask.this),
                                        500
                                );
                            }

                        }
                    },
                    124,
                    null);
        } else {
            if (pager != null) {
                pager.postDelayed(
                        () -> rescheduleSecond(GuideDisplayTask.this),
                        500
                );
            }
        }
        // All branches report true; progress is driven by the delayed advances instead.
        return true;
    }

    /**
     * 遮罩
     */
    private static void showGuide(
            Dialog dialog,
            GuideDisplayTask task
    ) {
        IntrinsicChecks.checkNotNullParameter(
                dialog,
                StringDecoder2.decode("")
        );
        IntrinsicChecks.checkNotNullParameter(
                task,
                StringDecoder2.decode("")
        );

        // The dialog must be a WithdrawDialog or the cast fails; the mask alpha comes from the
        // task's scale, and the target's corner radius is 6 dp converted to pixels.
        HighlightBuilder hellow = new HighlightBuilder(dialog)
                .setMaskAlpha(task.getScale())
                .setContentLayout(R.layout.guide_item130_2)
                .createTarget(R.id.guide_click)
                .setTargetView(((WithdrawDialog) dialog).getCardBackground())
                .setMarginLeft(DensityUtils.dpToPx(6.0F))
                .build();
        // build returns the parent HighlightBuilder, on which reshow displays the overlay.
        hellow.reshow();
    }

    private static void advanceOnCancel(
            GuideDisplayTask task
    ) {
        IntrinsicChecks.checkNotNullParameter(
                task,
                StringDecoder2.decode("")
        );
        // Advances from the cancel callback; the other three helpers make the same call and differ
        // only in which path scheduled them.
        FlowStep.advanceSteps$default(task, 0, 1, null);
    }

    private static void advanceOnConfirm(
            GuideDisplayTask task
    ) {
        IntrinsicChecks.checkNotNullParameter(
                task,
                StringDecoder2.decode("")
        );
        FlowStep.advanceSteps$default(task, 0, 1, null);
    }

    private static void rescheduleFirst(
            GuideDisplayTask task
    ) {
        IntrinsicChecks.checkNotNullParameter(
                task,
                StringDecoder2.decode("")
        );
        FlowStep.advanceSteps$default(task, 0, 1, null);
    }

    private static void rescheduleSecond(
            GuideDisplayTask task
    ) {
        IntrinsicChecks.checkNotNullParameter(
                task,
                StringDecoder2.decode("")
        );
        FlowStep.advanceSteps$default(task, 0, 1, null);
    }
}
