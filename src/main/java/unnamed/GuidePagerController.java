/*
 * Drives one step of a guided walkthrough over a ViewPager2. showStep first makes the pager show
 * the page named by PagerConfig, and if it had to switch it calls itself again 500 ms later. Once
 * the target view can be read from the weak tooltip reference, it sends a report and shows a
 * highlight over that view. The tooltip's callback sends a second report and advances the flow
 * after another 500 ms. If the view is missing, retryCount allows two delayed retries at 200 ms
 * before the step is skipped after 500 ms.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class GuidePagerController extends FlowStep {
    /**
     * Retries left when the tooltip view is absent. It is decremented on each miss and never reset
     * here, so one instance gets at most two retries.
     */
    private int retryCount = 2;

    public GuidePagerController(Activity activity, ArrayMap<Integer, Integer> config) {
        super(activity, config);
    }

    /**
     * Static accessor that lets the inner callback read the current step for its report.
     */
    public static final int getPageIndex(GuidePagerController controller) {
        return controller.getCurrentStep();
    }

    /**
     * Builds a highlight over view using the guide layout, a mask alpha from getScale() and a 500
     * ms shape delay. The same BooleanRef and resultSupplier go to both the click and finish
     * listeners, so both see one shared flag.
     */
    private final void showGuideTooltip(Activity activity, View view, boolean force, ZeroArgFunction<UnitObject> resultSupplier) {
        if (view.getTag() instanceof PriceRule) {
            Object tag = view.getTag();
            ((PriceRule) tag).getUnit();
        }
        BooleanRef handled = new BooleanRef();
        new HighlightBuilder(activity).setMaskAlpha(getScale()).setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item7).createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(view).build().setListener(new GuideClickCallback2(handled, resultSupplier)).setFinishListener(new GuideDismissListener3(handled, resultSupplier)).setSequenceListener(new GuideTextBinder4()).setShapeDelay(500L).reshow();
    }

    /**
     * Delayed target used when the tooltip view never appears; moves the flow on by exactly one
     * step.
     */
    private static final void advanceToNextStep(GuidePagerController controller) {
        controller.advanceSteps(1);
    }

    @Override
    public int computeStartStep() {
        // Fixed start step, independent of the config map passed to the constructor.
        return 150;
    }

    @Override
    public boolean showStep() {
        // Returns true on every path; any follow-up work is posted to the pager or left to the
        // tooltip callback.
        PagerConfig.Accessor pagerConfig = PagerConfig.facade;
        WeakReference<View> tooltipView = pagerConfig.getTooltipRef();
        View view = tooltipView != null ? tooltipView.get() : null;
        ViewPager2 pagerView = pagerConfig.getPagerView();
        // Example: the pager shows item 0 and the configured page is 2. The pager switches to 2
        // and showStep runs again after 500 ms, looking for the tooltip view only on the right
        // page.
        if (pagerView != null && pagerView.getCurrentItem() != pagerConfig.getCodesNarrowCode()) {
            pagerView.setCurrentItem(pagerConfig.getCodesNarrowCode());
            GuidePagerController controller = this;
            pagerView.postDelayed(() -> showStepAgain(controller), 500L);
        } else if (view != null) {
            // Reports the current step before the tooltip is shown.
            RequestFactoryKt.createRequestForUrl(l9P_N.v1uBHa_y("")).param(getCurrentStep()).send();
            // Runs once the guide is clicked or closed: reports again, then moves the flow on
            final class StepShownCallback extends Lambda implements ZeroArgFunction {
                StepShownCallback() {
                    super(0);
                }

                private static final void advanceLater(GuidePagerController controller) {
                    FlowStep.advanceSteps$default(controller, 0, 1, null);
                }

                @Override
                public Object invoke() {
                    onShown();
                    return UnitObject.INSTANCE;
                }

                public final void onShown() {
                    RequestFactoryKt.createRequestForUrl(l9P_N.v1uBHa_y("")).param(getPageIndex(GuidePagerController.this)).send();
                    // Uses the pager captured when showStep ran; with no pager, this callback
                    // reports but does not advance the flow.
                    ViewGroup group = pagerView;
                    if (group != null) {
                        GuidePagerController controller = GuidePagerController.this;
                        group.postDelayed(() -> advanceLater(controller), 500L);
                    }
                }
            }
            showGuideTooltip(getActivity(), view, true, new StepShownCallback());
        } else {
            try {
                // Trace with retryCount at 2: the first miss sets it to 1 and retries after 200
                // ms, the second sets it to 0 and retries again, and the third miss falls through
                // and advances after 500 ms. Without a pager, the count is still spent but nothing
                // is rescheduled.
                if (this.retryCount > 0) {
                    this.retryCount--;
                    if (pagerView != null) {
                        GuidePagerController controller = this;
                        pagerView.postDelayed(() -> retryShowStep(controller), 200L);
                    }
                    return true;
                }
            } catch (Exception e) {
            }
            if (pagerView != null) {
                GuidePagerController controller = this;
                pagerView.postDelayed(() -> advanceToNextStep(controller), 500L);
            }
        }
        return true;
    }

    /**
     * Re-entry point after the pager switched pages.
     */
    private static final void showStepAgain(GuidePagerController controller) {
        controller.showStep();
    }

    /**
     * Re-entry point for a retry while waiting for the tooltip view.
     */
    private static final void retryShowStep(GuidePagerController controller) {
        controller.showStep();
    }
}
