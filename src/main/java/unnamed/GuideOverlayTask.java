/*
 * A guide step that highlights a rate card inside a paged list. showStep first makes sure the
 * pager shows the page at the facade's success code, scrolls the list to the adapter's target
 * position, and then opens the highlight over the card's item view. While the card view is
 * missing, it re-runs itself after 200 ms until its retries are used up. After that it clears the
 * playback flag and advances the flow. Choosing or finishing the highlight sends a request for the
 * current step, clears the flag and advances.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class GuideOverlayTask extends FlowStep {

    /**
     * Retries left while the card view is missing; this only counts down and is never reset.
     */
    private int retryCount = 2;

    public GuideOverlayTask(Activity activity, ArrayMap<Integer, Integer> map) {
        super(activity, map);
    }

    @Override
    public int computeStartStep() {
        return 152;
    }

    @Override
    public boolean showStep() {
        WeakReference<RateItemViewHolder> cardRef = PagerConfig.facade.getCardRefValue();
        RateItemViewHolder holder = cardRef == null ? null : cardRef.get();
        View guideTarget = holder == null ? null : holder.itemView;
        ViewPager2 viewPager = PagerConfig.facade.getPagerView();

        // When the pager is on another page, it switches pages and calls showStep again 500 ms
        // later, when the card reference may be set.
        if (viewPager != null && viewPager.getCurrentItem() != PagerConfig.facade.getSuccessCode()) {
            viewPager.setCurrentItem(PagerConfig.facade.getSuccessCode());

            Runnable retry = () -> {
                runShowStep(this);
            };

            viewPager.postDelayed(retry, 500);
        } else {
            if (guideTarget != null) {
                WeakReference<TaskListAdapter> listenerRef = PagerConfig.facade.getListenerView();
                TaskListAdapter listener = listenerRef == null ? null : listenerRef.get();
                // With no adapter, the list scrolls to position 0.
                int targetIndex = listener == null ? 0 : listener.getTargetPosition();
                WeakReference<RecyclerView> recyclerRef = PagerConfig.facade.getRecyclerView();
                RecyclerView recycler = recyclerRef == null ? null : recyclerRef.get();
                if (recycler != null) {
                    recycler.smoothScrollToPosition(targetIndex);
                }

                Runnable st = () -> {
                    showFollowupGuide(this, guideTarget);
                };
                // The highlight opens 500 ms after the smooth scroll starts.
                guideTarget.postDelayed(st, 500);
            } else {
                try {
                    // Retry a limited number of times while the target item is not available yet
                    if (retryCount > 0) {
                        // Starting from 2: the first and second misses drop the count to 1 and
                        // then 0 and each schedule a retry. The third miss falls through to
                        // clearing the flag and advancing.
                        retryCount--;
                        if (viewPager != null) {
                            Runnable r = () -> {
                                runShowStepRetry(this);
                            };
                            viewPager.postDelayed(r, 200);
                        }
                        return true;
                    }
                } catch (Exception e) {
                }

                // It also gets here when the pager page is right but the card view is still
                // missing after the retries.
                PlaybackPrefs.setPlaybackFlag(PlaybackPrefs.instance, false, 1, null);
                FlowStep.advanceSteps$default(this, 0, 1, null);
            }
        }
        return true;
    }

    private static final void runShowStepRetry(GuideOverlayTask task) {
        task.showStep();
    }

    private static final void runShowStep(GuideOverlayTask it) {
        it.showStep();
    }

    private static final void showFollowupGuide(GuideOverlayTask task, View guideTarget) {
        // One request is sent when the highlight is shown, and perform sends another when the user
        // acts on it.
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).addParam(task.getCurrentStep()).execute();

        // Returns Sentinel.instance as its result, so it fits the ResultSupplier<Sentinel> that
        // the listeners expect.
        final class ShowNextAction extends LambdaBase implements ResultSupplier {

            ShowNextAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Sentinel.instance;
            }

            public final void perform() {
                RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).addParam(task.getCurrentStep()).execute();
                PlaybackPrefs.setPlaybackFlag(PlaybackPrefs.instance, false, 1, null);
                FlowStep.advanceSteps$default(task, 0, 1, null);
            }
        }

        task.showGuide(task.getActivity(), guideTarget, new ShowNextAction());
    }

    private void showGuide(Activity activity, View guideTarget, ResultSupplier<Sentinel> action) {
        HighlightBuilder builder = new HighlightBuilder(activity);
        // The mask alpha comes from the step's getScale value.
        builder.setMaskAlpha(getScale());
        builder.setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item5);
        builder.createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(guideTarget).build();
        builder.setSequenceListener(new GuideTextBinder3());
        // The same action instance is given to both the item listener and the finish listener.
        builder.setListener(new GuideBackCallback(action));
        builder.setFinishListener(new GuideDismissListener2(action));
        builder.setDelayAfterShow(5000);
        builder.setShapeDelay(500);
        builder.reshow();
    }
}
