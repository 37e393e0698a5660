/*
 * Runs one step of a guided flow on top of a pager and a bottom sheet whose tag carries the
 * PriceRule to act on. If no rule is on the sheet yet, it posts FlowStep.advanceSteps$default
 * after 500 ms. If the eligibility level is active, it opens the rewards dialog with a listener
 * that sends a step-tagged request on show, cancel and confirm. On show it overlays a highlight on
 * the dialog's card. Cancel and the inactive branch both post an advance after 500 ms, and confirm
 * hands off to verifyIdentity with a GuideRewardCallback. Without a pager nothing is ever posted.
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

public final class GuidePopup extends FlowStep {
    /**
     * The non-null check on scale runs after super(...) has already received the value.
     */
    public GuidePopup(Activity activity, ArrayMap<Integer, Integer> scale) {
        super(activity, scale);
        Intrinsics.checkNotNullParameter(scale, StringDecoder2.decode(""));
    }

    @Override
    public int computeStartStep() {
        return 130;
    }

    /**
     * Returns true on every path, including when it only schedules a later advance.
     */
    @Override
    public boolean showStep() {
        ViewPager2 pager = PagerConfig.facade.getPagerView();
        // A mutable holder, so the anonymous listener and the GuideRewardCallback read the same
        // rule that is found here.
        ValueHolder<PriceRule> current = new ValueHolder<>();
        WeakReference<View> sheetRef = PagerConfig.facade.getSheetView();
        View view = sheetRef != null ? sheetRef.get() : null;
        // Only a PriceRule tag is accepted; a missing sheet reference, a cleared reference or any
        // other tag type leaves current.value null.
        if ((view != null ? view.getTag() : null) instanceof PriceRule) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
            current.value = (PriceRule) tag;
        }
        // No rule yet: nothing is shown and the flow is advanced 500 ms later, provided there is a
        // pager to post on.
        if (current.value == null) {
            if (pager != null) {
                pager.postDelayed(() -> retryShowOnce(GuidePopup.this), 500);
            }
            return true;
        }
        AppHolder level = WithdrawConfirmDialog.launcher.checkEligibility((PriceRule) current.value);
        if (!Intrinsics.areEqual(level, AppHolder.companion.lockedLevel()) && !Intrinsics.areEqual(level, AppHolder.companion.pendingLevel()) && ((PriceRule) current.value).isFixed()) {
            Intrinsics.areEqual(level, AppHolder.companion.fixedLevel());
        }
        // Only an active level opens the dialog; any other level falls through to the delayed
        // advance below.
        if (level.isActive()) {
            RewardsLauncher launcher = new RewardsLauncher();
            Activity activity = GuidePopup.this.getActivity();
            Intrinsics.checkNotNull(activity);
            RewardsLauncher.showRewardsWithDefaults$default(launcher, activity, (PriceRule) current.value, null, null, null, null, false, true, new WithdrawDialog.WithdrawListener() {
                @Override
                public void onCancel() {
                    // Runs the default handling first, then reports the step, then advances 500 ms
                    // later.
                    WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(GuidePopup.this.getCurrentStep()).send();
                    if (pager != null) {
                        pager.postDelayed(() -> retryAfterCancel(GuidePopup.this), 500);
                    }
                }

                private static final void retryAfterCancel(GuidePopup popup) {
                    Intrinsics.checkNotNullParameter(popup, StringDecoder2.decode(""));
                    FlowStep.advanceSteps$default(popup, 0, 1, null);
                }

                @Override
                public void onShow(Dialog dialog) {
                    Intrinsics.checkNotNullParameter(dialog, StringDecoder2.decode(""));
                    WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(GuidePopup.this.getCurrentStep()).send();
                    ViewPager2 viewPager2 = pager;
                    if (viewPager2 != null) {
                        viewPager2.postDelayed(() -> showGuide(dialog, GuidePopup.this), 200);
                    }
                }

                private static final void showGuide(Dialog dialog, GuidePopup popup) {
                    Intrinsics.checkNotNullParameter(dialog, StringDecoder2.decode(""));
                    Intrinsics.checkNotNullParameter(popup, StringDecoder2.decode(""));
                    // Casts the dialog to WithdrawDialog, so the dialog passed to onShow must be
                    // one. The mask alpha comes from the popup's scale map, and the guide_click
                    // target is anchored to the card background with a 6 dp left margin.
                    new HighlightBuilder(dialog).setMaskAlpha(popup.getScale()).setContentLayout(R.layout.guide_item130_2).createTarget(R.id.guide_click).setTargetView(((WithdrawDialog) dialog).getCardBackground()).setMarginLeft(DensityUtils.dpToPx(6.0f)).build().reshow();
                }

                @Override
                public void onConfirm(WithdrawRequest request) {
                    Intrinsics.checkNotNullParameter(request, StringDecoder2.decode(""));
                    WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, request);
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(GuidePopup.this.getCurrentStep()).send();
                    WithdrawConfirmDialog.WithdrawLauncher withdrawLauncher = WithdrawConfirmDialog.launcher;
                    // view cannot be null here because current.value is only ever set after view
                    // was read as non-null.
                    Intrinsics.checkNotNull(view);
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                    ValueHolder<PriceRule> holder = current;
                    // This branch posts no advance itself; GuideRewardCallback is handed the pager
                    // and popup so it can move the flow on after the withdrawal.
                    withdrawLauncher.verifyIdentity(context, holder.value, request,
                            new GuideRewardCallback(holder, request, GuidePopup.this, view, pager));
                }
            }, 124, null);
        } else if (pager != null) {
            // Inactive level: skip the dialog and advance after 500 ms.
            pager.postDelayed(() -> retryShowLater(GuidePopup.this), 500);
        }
        return true;
    }

    /**
     * Same body as retryShowLater; the two differ only in which branch of showStep posts them.
     */
    private static final void retryShowOnce(GuidePopup popup) {
        Intrinsics.checkNotNullParameter(popup, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(popup, 0, 1, null);
    }

    private static final void retryShowLater(GuidePopup popup) {
        Intrinsics.checkNotNullParameter(popup, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(popup, 0, 1, null);
    }
}
