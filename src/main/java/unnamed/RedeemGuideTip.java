/*
 * One step of a guided flow: it highlights the banner view published through PagerConfig.facade
 * and, once the highlight is selected, switches the ViewPager2 to a configured page and moves the
 * flow on. Without a banner it skips the highlight and only schedules the advance.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;

/**
 * Guide step that highlights a view and then switches the pager page.
 */
public final class RedeemGuideTip extends FlowStep {

    public RedeemGuideTip(Activity activity, ArrayMap<Integer, Integer> scale)  {
        super(activity, scale);
    }

    @Override
    public int computeStartStep() {
        return 115;
    }

    @Override
    public boolean showStep() {
        // view stays null when either the weak reference or its target is gone, which takes the
        // no-highlight branch.
        View view;
        final RedeemGuideTip tip = this;
        final PagerConfig.Accessor accessor = PagerConfig.facade;
        WeakReference<View> reference = accessor.getBannerRef();
        if (reference != null) {
            view = reference.get();
        } else {
            view = null;
        }
        final ViewPager2 pager = accessor.getPagerView();
        if (view != null) {
            // One request is sent when the highlight is about to show and another, with the same
            // step, when it is selected.
            RequestFactoryKt.createRequestForUrl(StringDecoder.decode("")).withStep(tip.getCurrentStep()).send();
            final class ShowCallback extends LambdaBase implements ResultSupplier {
                ShowCallback() {
                    super(0);
                }

                /**
                 * Returns Sentinel.instance to satisfy ResultSupplier; HighlightDismissCallback
                 * calls this after dismissing the dialog.
                 */
                @Override
                public Object invoke() {
                    onShow();
                    return Sentinel.instance;
                }

                public void onShow() {
                    RequestFactoryKt.createRequestForUrl(StringDecoder.decode("")).withStep(tip.getCurrentStep()).send();
                    if (pager != null) {
                        pager.setCurrentItem(PagerConfig.facade.getCodesNarrowCode());
                    }
                    if (pager != null) {
                        // The advance is posted 500 ms later on the pager, so it needs a non-null
                        // pager; without one the flow does not advance from here.
                        pager.postDelayed(() -> retryShow(tip), 500L);
                    }
                }
            }
            tip.showGuide(tip.getActivity(), view, new ShowCallback());
        } else {
			if (pager != null) {
				pager.postDelayed(() -> RedeemGuideTip.retryShow(tip), 500L);
			}
        }
        // Returns true on both branches, including when nothing was shown.
        return true;
    }

    private final void showGuide(Activity activity, View view, ResultSupplier<Sentinel> callback) {
        new HighlightBuilder(activity)
                .setMaskAlpha(getScale())
                .setContentLayout(R.layout.guide_down_item6)
                .createTarget(R.id.guide_click)
                .setTargetView(view)
                .build().setListener(new HighlightDismissCallback(callback))
                .setSequenceListener(new RedeemGuideBinder())
                .setShapeDelay(500L)
                .reshow();
    }

    final private static void retryShow(RedeemGuideTip p)  {
        FlowStep.advanceSteps$default(p, 0, 1, null);
    }
}
