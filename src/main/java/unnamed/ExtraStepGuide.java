package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

/** Guide step 300: an extra tip on the overlay view the screen registered; without it the guide moves on. */
public final class ExtraStepGuide extends FlowStep {
    public ExtraStepGuide(Activity activity, ArrayMap<Integer, Integer> steps) {
        super(activity, steps);
        Intrinsics.checkNotNullParameter(steps, StringDecoder2.decode(""));
    }

    @Override
    public int computeStartStep() {
        return 300;
    }

    @Override
    public boolean showStep() {
        return highlightOrAdvance(this, PagerConfig.getOverlayRef());
    }

    // Points at the registered view and moves on when it is tapped; without the view, moves on at once.
    static boolean highlightOrAdvance(FlowStep step, WeakReference<View> ref) {
        View view = ref != null ? ref.get() : null;
        if (view == null || step.getActivity() == null) {
            FlowStep.advanceSteps$default(step, 0, 1, null);
            return true;
        }
        ZeroArgFunction<UnitObject> next = () -> {
            FlowStep.advanceSteps$default(step, 0, 1, null);
            return UnitObject.INSTANCE;
        };
        new HighlightBuilder(step.getActivity()).setMaskAlpha(step.getScale()).setContentLayout(R.layout.guide_down_item7).createTarget(R.id.guide_click).setTargetView(view).build().setListener(new GuideDismissAction(next)).reshow();
        return true;
    }
}
