/*
 * Guide step 119, which highlights an anchor view above a ViewPager2. showStep reads the anchor,
 * held weakly by PagerConfig, along with the pager. When the anchor exists it reports the step and
 * shows an overlay whose dismissal runs ShowGuideAction, which switches the page and advances this
 * guide.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

public final class ViewPagerGuide extends FlowStep {
    public ViewPagerGuide(Activity activity, ArrayMap<Integer, Integer> methodMap) {
        super(activity, methodMap);
        IntrinsicChecks.checkNotNullParameter(methodMap, l9P_N.v1uBHa_y(""));
    }

    @Override // unnamed.FlowStep
    public int computeStartStep() {
        return 119;
    }

    @Override // unnamed.FlowStep
    public boolean showStep() {
        // The weak reference may already be cleared, which gives a null view.
        WeakReference<View> anchorView = PagerConfig.facade.getAnchorView();
        View view = anchorView != null ? anchorView.get() : null;
        ViewPager2 pagerView = PagerConfig.facade.getPagerView();
        if (view != null) {
            RequestFactoryKt.createRequestForUrl(l9P_N.v1uBHa_y("")).withStep(119).send();
            showGuideOverlay(getActivity(), view, new ShowGuideAction(pagerView, this));
        } else if (pagerView != null) {
            // The anchor view is not there yet; try again shortly.
            pagerView.postDelayed(() -> retryShowStep(this), 500);
        }
        // Returns true on every path, even when neither view exists and nothing is shown or
        // scheduled. While the pager exists, the retry repeats every 500 ms until the anchor
        // appears.
        return true;
    }

    private final void showGuideOverlay(Activity activity, View view, ZeroArgFunction<UnitObject> onDismiss) {
        // Mask alpha comes from getScale. The overlay targets the anchor with a left margin of 20,
        // wraps onDismiss in GuideDismissAction and waits 500 ms before showing its shape.
        new HighlightBuilder(activity).setMaskAlpha(getScale()).setContentLayout(R.layout.guide_down_item119).createTarget(R.id.guide_click).setTargetView(view).setMarginLeft(20).build().setListener(new GuideDismissAction(onDismiss)).setShapeDelay(500).reshow();
    }

    private static final void retryShowStep(ViewPagerGuide viewPagerGuide) {
        viewPagerGuide.showStep();
    }
}
