package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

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
        WeakReference<View> progressRef = facade.getProgressRef();
        View view = progressRef != null ? progressRef.get() : null;
        if (view == null || getActivity() == null) {
            FlowStep.advanceSteps$default(this, 0, 1, null);
            return true;
        }
        Bsq57_19<Ir7X9_X7> next = () -> {
            FlowStep.advanceSteps$default(this, 0, 1, null);
            return Ir7X9_X7.INSTANCE;
        };
        new HighlightBuilder(getActivity()).setMaskAlpha(getScale()).setContentLayout(R.layout.guide_down_item7).createTarget(R.id.guide_click).setTargetView(view).build().setListener(new GuideDismissAction(next)).reshow();
        return true;
    }
}
