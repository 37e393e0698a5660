/*
 * Callback run when the step-119 guide overlay is dismissed. It reports step 119, moves the pager
 * to the page PagerConfig supplies, and 500 ms later advances the guide. invoke adapts it to
 * ZeroArgFunction by returning UnitObject.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

final class ShowGuideAction extends Lambda implements ZeroArgFunction {
    final ViewPagerGuide guide;
    final ViewPager2 pager;

    ShowGuideAction(ViewPager2 viewPager2, ViewPagerGuide viewPagerGuide) {
        super(0);
        this.pager = viewPager2;
        this.guide = viewPagerGuide;
    }

    public final void performGuideAction() {
        RequestFactoryKt.createRequestForUrl(l9P_N.v1uBHa_y("")).withStep(119).send();
        ViewPager2 viewPager2 = this.pager;
        // With a null pager neither the page change nor the delayed advance happens, so the guide
        // stays on this step.
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(PagerConfig.facade.getPendingCode());
        }
        ViewGroup group = this.pager;
        if (group != null) {
            group.postDelayed(() -> advanceGuide(this.guide), 500);
        }
    }

    private static final void advanceGuide(ViewPagerGuide viewPagerGuide) {
        IntrinsicChecks.checkNotNullParameter(viewPagerGuide, l9P_N.v1uBHa_y(""));
        FlowStep.advanceSteps$default(viewPagerGuide, 0, 1, null);
    }

    @Override
    public Object invoke() {
        performGuideAction();
        return UnitObject.INSTANCE;
    }
}
