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
        WeakReference<View> overlayRef = PagerConfig.getOverlayRef();
        View view = overlayRef != null ? overlayRef.get() : null;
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
