package unnamed;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

/** Guide step 142: turns the main pager to the guided tab, then points at the progress view there (if any) and moves on. */
public final class PagerGuideTask extends FlowStep {
    public PagerGuideTask(Activity activity, ArrayMap<Integer, Integer> steps) {
        super(activity, steps);
        Intrinsics.checkNotNullParameter(steps, StringDecoder2.decode(""));
    }

    @Override
    public int computeStartStep() {
        return 142;
    }

    private static final void showAgain(PagerGuideTask task) {
        task.showStep();
    }

    @Override
    public boolean showStep() {
        PagerConfig.Accessor facade = PagerConfig.facade;
        ViewPager2 pagerView = facade.getPagerView();
        if (pagerView != null && pagerView.getCurrentItem() != facade.getCodesNarrowCode()) {
            pagerView.setCurrentItem(facade.getCodesNarrowCode());
            pagerView.postDelayed(() -> showAgain(this), 500L);
            return true;
        }
        return ExtraStepGuide.highlightOrAdvance(this, facade.getProgressRef());
    }
}
