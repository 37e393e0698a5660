/*
 * A FlowStep that, when shown, takes the PriceRule tagged on the pager facade's icon view and
 * opens a withdrawal tip dialog with its label. Until that tag holds a PriceRule, it schedules
 * advanceSteps on the pager view 500 ms later. The dialog gets two actions. Both send a request
 * carrying the current step, and the second also schedules advanceSteps 500 ms later.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

/**
 * 重试
 */
public final class RewardRetryPresenter extends FlowStep {
    public RewardRetryPresenter(Activity activity, ArrayMap<Integer, Integer> map) {
        super(activity, map);
        Intrinsics.checkNotNullParameter(map, StringDecoder2.decode(""));
    }


    @Override
    public int computeStartStep() {
        return 123;
    }

    @Override
    public boolean showStep() {
        ViewPager2 pagerView = PagerConfig.facade.getPagerView();
        WeakReference<View> iconView = PagerConfig.facade.getIconView();
        PriceRule priceRule = null;
        View icon = iconView != null ? iconView.get() : null;
        // instanceof is false for null, so a missing reference, a cleared view or a tag of another
        // type all leave priceRule null.
        if ((icon != null ? icon.getTag() : null) instanceof PriceRule) {
            priceRule = (PriceRule) icon.getTag();
        }
        if (priceRule == null) {
            // The icon view is not ready yet: try the next step again later
            if (pagerView != null) {
                // If pagerView is also null, nothing is scheduled, yet showStep still returns
                // true.
                pagerView.postDelayed(() -> FlowStep.advanceSteps$default(RewardRetryPresenter.this, 0, 1, null), 500);
            }
            return true;
        }
        WithdrawalTipDialog.Companion companion = WithdrawalTipDialog.Companion;
        final Activity activity = getActivity();
        // Throws if the activity is gone, before any dialog is built.
        Intrinsics.checkNotNull(activity);
        String label = priceRule.getLabel();
        final class SubmitAction extends LambdaBase implements ResultSupplier {
            SubmitAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                submit();
                return UnitValue.INSTANCE;
            }

            public final void submit() {
                // getCurrentStep is read when the action runs, not when the dialog opens.
                RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(RewardRetryPresenter.this.getCurrentStep()).execute();
            }
        }
        final class SubmitWithRetryAction extends LambdaBase implements ResultSupplier {
            SubmitWithRetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                submitAndAdvance();
                return UnitValue.INSTANCE;
            }

            public final void submitAndAdvance() {
                RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(RewardRetryPresenter.this.getCurrentStep()).execute();


                RewardRetryPresenter rewardRetryPresenter = RewardRetryPresenter.this;
                // pagerView is captured from showStep; if it was null, the request is still sent
                // but the flow does not advance from here.
                if (pagerView != null) {
                    pagerView.postDelayed(() -> FlowStep.advanceSteps$default(rewardRetryPresenter, 0, 1, null), 500);
                }

            }
        }
        companion.showDialog(activity, label, new SubmitAction(), new SubmitWithRetryAction());
        return true;
    }
}
