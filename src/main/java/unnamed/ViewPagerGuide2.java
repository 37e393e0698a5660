/*
 * Drives one guide step that highlights a button inside a paged screen. showStep first moves the
 * ViewPager2 from PagerConfig to the getCodesNarrowCode item and the second pager to page 0,
 * running itself again 500 ms after each switch. Once both pagers are in place and the button view
 * is still referenced, it sends a request, shows a HighlightBuilder overlay on the button, and the
 * callback handed to the click and finish listeners sends another request and advances the flow.
 * Without the button it polls every 200 ms up to retryCount times, then advances anyway. Every
 * path of showStep returns true.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class ViewPagerGuide2 extends FlowStep {
    /**
     * Remaining polls for a missing button view; it is never reset, so once five polls have run on
     * this instance, a later miss advances after 500 ms without polling.
     */
    private int retryCount = 5;

    public ViewPagerGuide2(Activity activity, ArrayMap<Integer, Integer> arrayMap) {
        super(activity, arrayMap);
    }

    /**
     * Moves the flow on through FlowStep's advanceSteps defaults helper; the posted runnables call
     * it once the guide or the polling ends.
     */
    private static final void retryGuide(ViewPagerGuide2 viewPagerGuide2) {
        FlowStep.advanceSteps$default(viewPagerGuide2, 0, 1, null);
    }

    private final void buildAndShowGuide(Activity activity, View view, boolean z, ResultSupplier<Sentinel> resultSupplier) {
        // 1. Check if the tag is an instance of PriceRule
        if (view.getTag() instanceof PriceRule) {
            // 2. Get the tag as an Object
            Object tag = view.getTag();

            // 3. Cast to PriceRule if not null
            if (tag != null) {
                PriceRule priceRule = (PriceRule) tag;

                priceRule.getUnit();

            } else {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
        }

        // One holder is shared by both listeners, so the true value set on a click is visible to
        // the finish listener.
        final BooleanHolder booleanHolder = new BooleanHolder();

        // The overlay uses the guide_down_item7 layout, marks the passed view as the guide_click
        // target, takes its mask alpha from getScale and waits 500 ms before drawing the shape.
        HighlightBuilder create = new HighlightBuilder(activity).setMaskAlpha(getScale()).setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item7).createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(view).build().setListener(new GuideClickCallback(booleanHolder, resultSupplier)).setFinishListener(new GuideDismissCallback2(booleanHolder, resultSupplier)).setSequenceListener(new GuideTextBinder2()).setShapeDelay(500L);

        // When Config reports no VIP, a 3000 ms after-show delay is added.
        if (!Config.instance.isVip()) {
            create.setDelayAfterShow(3000L);
        }

        create.reshow();
    }

    private static final void showGuideAfterDelay(ViewPagerGuide2 viewPagerGuide2) {
        viewPagerGuide2.showStep();
    }

    private static final void showGuideAfterPageSwitch(ViewPagerGuide2 viewPagerGuide2) {
        viewPagerGuide2.showStep();
    }

    // Bit 4 of the mask replaces z with its default value, false.
    static void buildAndShowGuide$default(ViewPagerGuide2 guide, Activity activity, View view, boolean z, ResultSupplier resultSupplier, int mask, Object marker) {
        if ((mask & 4) != 0) {
            z = false;
        }
        guide.buildAndShowGuide(activity, view, z, resultSupplier);
    }

    private static final void showGuideAfterPagerReset(ViewPagerGuide2 viewPagerGuide2) {
        viewPagerGuide2.showStep();
    }

    @Override
    public int computeStartStep() {
        return 160;
    }

    @Override
    public boolean showStep() {
        // All views come from PagerConfig; the button and the second pager are weak references
        // that may already be cleared, so each one is null-checked.
        PagerConfig.Accessor accessor = PagerConfig.facade;
        WeakReference<View> buttonView = accessor.getButtonRef();
        View view = buttonView != null ? buttonView.get() : null;
        ViewPager2 pagerView = accessor.getPagerView();
        WeakReference<ViewPager2> pager2View = accessor.getPager2View();
        ViewPager2 pager2Item = pager2View != null ? pager2View.get() : null;
        // The first pager must sit on the getCodesNarrowCode item; if it does not, it is switched
        // and showStep runs again 500 ms later, rechecking everything.
        if (pagerView != null && pagerView.getCurrentItem() != accessor.getCodesNarrowCode()) {
            pagerView.setCurrentItem(accessor.getCodesNarrowCode());
            pagerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ViewPagerGuide2.showGuideAfterPageSwitch(ViewPagerGuide2.this);
                }
            }, 500L);
            return true;
        }
        // Only once the first pager is in place is the second pager checked and reset to page 0 in
        // the same way.
        if (pager2Item != null && pager2Item.getCurrentItem() != 0) {
            pager2Item.setCurrentItem(0);
            pager2Item.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ViewPagerGuide2.showGuideAfterPagerReset(ViewPagerGuide2.this);
                }
            }, 500L);
            return true;
        }
        if (view != null) {
            // The first request fires before the overlay is shown, with the current step set as
            // its target.
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).setTarget(getCurrentStep()).send();
            buildAndShowGuide$default(this, getActivity(), view, false, new ResultSupplier<Sentinel>() {
                @Override
                public Sentinel invoke() {
                    // The second request fires from the listener callback; advancing is posted on
                    // the first pager view, so with no pager view the flow does not advance here.
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).setTarget(ViewPagerGuide2.this.getCurrentStep()).send();
                    ViewGroup group = pagerView;
                    if (group != null) {
                        group.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ViewPagerGuide2.retryGuide(ViewPagerGuide2.this);
                            }
                        }, 500L);
                    }
                    return Sentinel.INSTANCE;
                }
            }, 4, null);
        } else {
            // No target view yet: retry up to retryCount times before advancing.
            try {
                // The budget is decremented before posting, so five polls run 200 ms apart; with
                // no pager view nothing is posted, but true is still returned.
                int i = this.retryCount;
                if (i > 0) {
                    this.retryCount = i - 1;
                    View it = pagerView;
                    if (it != null) {

                        it.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ViewPagerGuide2.showGuideAfterDelay(ViewPagerGuide2.this);
                            }
                        }, 200L);
                    }
                    return true;
                }
            } catch (Exception unused) {
            }
            // Once the budget is spent, the flow advances 500 ms later instead of showing the
            // guide, again only if the pager view exists.
            View it2 = pagerView;
            if (it2 != null) {
                it2.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ViewPagerGuide2.retryGuide(ViewPagerGuide2.this);
                    }
                }, 500L);
            }
        }
        return true;
    }

}
