/*
 * Shows a one-step highlight guide over a given view, and keeps a shared LiveData flag that
 * becomes true once showGuideOnce finds the guide applies.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.funny.play.cash.rewards.R;

public final class GuideHelper {

    public static final GuideHelper instance = new GuideHelper();
    /**
     * Used as the alpha of the overlay mask.
     */
    private static final float scale = 0.85f;
    private static final MutableLiveData<Boolean> shown = new MutableLiveData<>(false);

    private GuideHelper() {
    }

    private static final void markShown() {
        shown.setValue(true);
    }

    public final MutableLiveData<Boolean> getShown() {
        return shown;
    }

    public final void showGuide(Activity activity, View clickView, ResultSupplier<Unit> callback) {
        IntrinsicChecks.checkNotNullParameter(clickView, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(callback, StringDecoder2.decode(""));
        // The dismiss callback wraps the caller's callback, and GuideTipBinder fills in the tip
        // text; the shape appears after 500 ms and fades over 1000 ms.
        new HighlightBuilder(activity).setMaskAlpha(scale).setContentLayout(R.layout.guide_down_item_anytime_static).createTarget(R.id.guide_click).setTargetView(clickView).build().setListener(new GuideDismissCallback3(callback)).setSequenceListener(new GuideTipBinder()).setShapeDelay(500L).setFadeDuration(1000L).reshow();
    }

    public final void showGuideOnce() {
        PlaybackPrefs playbackPrefs = PlaybackPrefs.instance;
        if (!playbackPrefs.isAutoPlay() && playbackPrefs.isOnboarded()) {
            // LiveData.setValue must run on the main thread, hence the post; the flag is set only
            // when auto-play is off and onboarding is done.
            ThreadDispatcher.postToMain(() -> markShown());
        }
    }
}
