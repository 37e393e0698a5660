/*
 * Runs one step of a guide flow that highlights a task row on a pager page. showStep first makes
 * the pager show the expected page and, after switching, calls itself again 500 ms later. Once the
 * row's view is available it sends a request carrying the current step and shows a highlight
 * overlay; the overlay callback sends a second request and advances the flow 500 ms later. When
 * the row is missing but the pager exists, the flow is advanced after 500 ms without an overlay.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class GuideTipHandler extends FlowStep {

    /**
     * The map is checked for null only after the super call has already received it.
     */
    public GuideTipHandler(Activity activity, ArrayMap<Integer, Integer> map) {
        super(activity, map);
        IntrinsicChecks.checkNotNullParameter(map, StringDecoder2.decode(""));
    }

    private static final void postShowGuide(GuideTipHandler l) {
        l.showStep();
    }

    // Highlights the target view; onShow runs once, when the guide is clicked or dismissed.
    private final void showGuideOverlay(Activity activity, View targetView, ResultSupplier<Sentinel> onShow) {
        // Shared by both overlay listeners, so unbinding after a click does not run onShow again.
        final BooleanHolder dismissed = new BooleanHolder();
        new HighlightBuilder(activity).setMaskAlpha(getScale()).setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item1).createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(targetView).setMarginLeft(0).build().setListener(new GuideDismissCallback(dismissed, onShow)).setSequenceListener(new GuideBindListener(dismissed, onShow)).setShapeDelay(500L).reshow();
    }

    private static final void scheduleRetryShow(GuideTipHandler l) {
        IntrinsicChecks.checkNotNullParameter(l, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(l, 0, 1, null);
    }

    @Override
    public int computeStartStep() {
        return 118;
    }

    @Override
    public boolean showStep() {
        PagerConfig.Accessor facade = PagerConfig.facade;
        WeakReference<TaskRewardViewHolder3> presenterView = facade.getPresenterView();
        View daily = null;
        RecyclerView.ViewHolder holder;
        // The reference may be absent or already cleared; in both cases daily stays null.
        if (presenterView != null) {
            holder = presenterView.get();
        } else {
            holder = null;
        }
        if (holder != null) {
            daily = holder.itemView;
        }
        final ViewPager2 vp2 = facade.getPagerView();
        // A page mismatch wins over everything else: even when the row view exists, no overlay is
        // shown until showStep runs again on the right page.
        if (vp2 != null && vp2.getCurrentItem() != facade.getPendingCode()) {
            vp2.setCurrentItem(facade.getPendingCode());
            final GuideTipHandler l = this;
            // Posted on the pager, so showStep reruns 500 ms after the page switch.
            vp2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    GuideTipHandler.postShowGuide(l);
                }
            }, 500L);
        } else if (daily != null) {
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).param(getCurrentStep()).send();
            final class StepCallback extends LambdaBase implements ResultSupplier<Sentinel> {
                private static final void scheduleRetry(GuideTipHandler l) {
                    IntrinsicChecks.checkNotNullParameter(l, StringDecoder2.decode(""));
                    FlowStep.advanceSteps$default(l, 0, 1, null);
                }

                StepCallback() {
                    super(0);
                }

                @Override
                public Sentinel invoke() {
                    onShown();
                    return Sentinel.instance;
                }

                public final void onShown() {
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).param(GuideTipHandler.this.getCurrentStep()).send();
                    // vp2 is null here when the row view exists without a pager; in that case the
                    // flow is not advanced after the overlay callback.
                    ViewGroup viewGroup = vp2;
                    if (viewGroup != null) {
                        final GuideTipHandler l = GuideTipHandler.this;
                        viewGroup.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                StepCallback.scheduleRetry(l);
                            }
                        }, 500L);
                    }
                }
            }
            showGuideOverlay(getActivity(), daily, new StepCallback());
        } else if (vp2 != null) {
            final GuideTipHandler l2 = this;
            vp2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    GuideTipHandler.scheduleRetryShow(l2);
                }
            }, 500L);
        }
        // Returns true on every branch, including when neither pager nor row is available and
        // nothing is scheduled.
        return true;
    }
}
