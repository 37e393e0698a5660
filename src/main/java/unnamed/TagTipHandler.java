/*
 * Drives a flow step that tries to show a rewards dialog for the price rule stored as the tag of
 * an icon view. showStep reads the icon through a weak reference and the view pager from
 * PagerConfig.facade. If the icon carries a PriceRule and WithdrawConfirmDialog deems it eligible,
 * it opens a RewardsLauncher with a TagTipDialogListener. Without an icon or rule, it polls again
 * every 500 ms through the pager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class TagTipHandler extends FlowStep {
    public TagTipHandler(Activity activity, ArrayMap<Integer, Integer> steps) {
        super(activity, steps);
        Intrinsics.checkNotNullParameter(steps, StringDecoder2.decode(""));
    }

    @Override
    public int computeStartStep() {
        // Fixed start step 122, the same code TagTipDialogListener sends with each dialog
        // callback.
        return 122;
    }

    private static final void showAgain(TagTipHandler handler) {
        handler.showStep();
    }

    @Override
    public boolean showStep() {
        View iconVorH = null;
        PagerConfig.Accessor facade = PagerConfig.facade;
        WeakReference<View> first_tagO32 = facade.getIconView();
        if (first_tagO32 != null) {
            iconVorH = first_tagO32.get();
        }
        ViewPager2 second_viewPagerO33 = facade.getViewPager();
        ValueHolder<PriceRule> priceRuleV34 = new ValueHolder<>();
        // Only a PriceRule tag is taken. Any other tag leaves the holder empty, which leads to the
        // retry path below.
        if ((iconVorH != null ? iconVorH.getTag() : null) instanceof PriceRule) {
            Object tag = iconVorH.getTag();
            if (tag != null) {
                priceRuleV34.value = (PriceRule) tag;
            } else {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
        }
        if (iconVorH != null) {
            PriceRule priceRule = priceRuleV34.value;
            if (priceRule != null) {
                Intrinsics.checkNotNull(priceRule);
                if (WithdrawConfirmDialog.launcher.checkEligibility(priceRule).isEligible()) {
                    RewardsLauncher alert = new RewardsLauncher();
                    Activity suspectActivity = getActivity();
                    // Requires an attached activity; a null one throws here.
                    Intrinsics.checkNotNull(suspectActivity);
                    RewardsLauncher.showRewards(alert, suspectActivity, null, null, null, null, null, false, true, new TagTipDialogListener(iconVorH, priceRuleV34, second_viewPagerO33, this), 126, null);
                }
                // Once a rule is found, the method returns true whether or not the rule was
                // eligible, so no retry is scheduled.
                return true;
            }
        }
        if (second_viewPagerO33 != null) {
            // Retries by calling showStep again after 500 ms. With no view pager, nothing is
            // scheduled and the method still returns true.
            second_viewPagerO33.postDelayed(() -> showAgain(this), 500L);
        }
        return true;
    }
}
