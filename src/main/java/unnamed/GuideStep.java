/*
 * Runs guide step 120. It first makes sure the pager shows the success page, then highlights a
 * view in the game holder's layout with an overlay. On the wrong page it switches pages and
 * rechecks after 500 ms. When no anchor view is found, it retries up to twice at 200 ms intervals
 * and then advances the flow. Closing the overlay sends a report and advances the flow, and on
 * confirm it also opens the item in the holder.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

public final class GuideStep extends FlowStep {
    /**
     * Counts the delayed retries left for when the anchor view is missing. Nothing here resets it,
     * so each instance retries at most twice.
     */
    private int retryCount = 2;

    public GuideStep(Activity activity, ArrayMap<Integer, Integer> rewardMapping) {
        super(activity, rewardMapping);
        Intrinsics.checkNotNullParameter(rewardMapping, StringDecoder2.decode(""));
    }

    private static final void recheckAfterPageChange(GuideStep manager) {

        manager.showStep();
    }

    private final void showGuideOverlay(Activity activity, View rootView, Callback1<? super Boolean, Sentinel> callback) {
        // The overlay's mask alpha comes from the step's scale, and the target is offset 12 dp
        // from the left.
        new HighlightBuilder(activity).setMaskAlpha(this.getScale()).setContentLayout(R.layout.guide_down_item5)
                .createTarget(R.id.guide_click).setTargetView(rootView).setMarginLeft(DensityUtils.dpToPx(12.0F))
                .build().setSequenceListener(new GuideBinder(callback)).reshow();
    }

    private static final void recheckAfterRetry(GuideStep manager) {

        manager.showStep();
    }

    @Override
    public int computeStartStep() {
        return 120;
    }

    @Override
    public boolean showStep() {
        PagerConfig.Accessor facade = PagerConfig.facade;
        WeakReference<GameViewHolder> reference = facade.getDismissCallbackView();
        GameViewHolder horizontal = reference != null ? reference.get() : null;
        View guideAnchor = horizontal != null ? horizontal.getRootLayout() : null;
        guideAnchor = guideAnchor != null ? guideAnchor.findViewById(R.id.root) : null;
        ViewPager2 pager = facade.getPagerView();
        // The pager is checked first, and the anchor is used only once the pager is on the success
        // page.
        if (pager != null && pager.getCurrentItem() != PagerConfig.facade.getSuccessCode()) {
            pager.setCurrentItem(PagerConfig.facade.getSuccessCode());
            pager.postDelayed(() -> recheckAfterPageChange(this), 500L);
        } else if (guideAnchor != null) {
            EventReporter.createRequestForUrl(StringDecoder2.decode("")).withStep(120).send();
            final class OverlayCallback extends LambdaBase implements Callback1 {
                OverlayCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object result) {
                    this.onResult((Boolean) result);
                    return Sentinel.instance;
                }

                public final void onResult(boolean confirmed) {
                    EventReporter.createRequestForUrl(StringDecoder2.decode("")).withStep(120).send();
                    // Advances using the step argument's default value.
                    FlowStep.advanceSteps$default(GuideStep.this, 0, 1, null);
                    // horizontal is captured when the overlay is shown, so confirming opens the
                    // item from that same holder.
                    if (confirmed && horizontal != null) {
                        horizontal.openItem();
                    }

                }
            }
            this.showGuideOverlay(this.getActivity(), guideAnchor, new OverlayCallback());
        } else {
            do {
                try {
                    if (retryCount <= 0) {
                        break;
                    }

                    --retryCount;
                    // With no pager the counter still drops but no recheck is scheduled, so the
                    // step returns without advancing.
                    if(null != pager) {
                        pager.postDelayed(() -> recheckAfterRetry(this), 200L);
                    }
                    return true;
                } catch (Exception e) {
                    FlowStep.advanceSteps$default(this, 0, 1, null);
                    return true;
                }
            } while(false);

            // Reached once the retries are used up.
            FlowStep.advanceSteps$default(this, 0, 1, null);
        }

        return true;
    }
}
