/*
 * Carries the state that GuidePopup captured at confirm time into the identity-verification
 * result. It holds the rule holder, the request, the popup, the anchor view and the pager. invoke
 * turns its argument into a long and passes it to onTick, which uses every field. The rule is read
 * through the holder each time rather than copied, so it sees whatever value the holder has at
 * that moment.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

// Invoked with the amount: performs the withdrawal, reports it and moves the guide flow on.
final class GuideRewardCallback extends LambdaBase implements Transform {
    final ValueHolder<PriceRule> holderRef;
    final WithdrawRequest request;
    final GuidePopup popup;
    /**
     * The view whose PriceRule tag GuidePopup read; used only as a Context source for the success
     * toast.
     */
    final View anchor;
    /**
     * Handler for the delayed flow advance; may be null, in which case no advance is posted.
     */
    final ViewPager2 pager;

    GuideRewardCallback(ValueHolder<PriceRule> holderRef, WithdrawRequest request,
                        GuidePopup popup, View anchor, ViewPager2 pager) {
        super(1);
        this.holderRef = holderRef;
        this.request = request;
        this.popup = popup;
        this.anchor = anchor;
        this.pager = pager;
    }

    private static void guideAfterWithdraw(GuidePopup popup) {
        Intrinsics.checkNotNullParameter(popup, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(popup, 0, 1, null);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; a null or non-numeric value throws before any withdrawal
        // happens.
        onTick(((Number) obj).longValue());
        return Sentinel.instance;
    }

    public final void onTick(long amount) {
        // Assumes holderRef.value is non-null, which GuidePopup guarantees before it builds this
        // callback.
        AnalyticsTracker.INSTANCE.recordInstallSource(String.valueOf(holderRef.value.getKind()));
        WithdrawConfirmDialog.WithdrawLauncher launcher = WithdrawConfirmDialog.launcher;
        PriceRule rule = holderRef.value;
        Tag extra = request.getExtra();
        String message = "";
        String extraName;
        // A missing extra or a missing name both become an empty string; type and tag are passed
        // through as they are, possibly null.
        if (extra == null || (extraName = extra.getName()) == null) {
            extraName = "";
        }
        String type = request.getType();
        String tag = request.getTag();
        String value = request.getValue();
        AppHolder result = launcher.performWithdraw(
                rule, null, extraName, type, tag, value == null ? "" : value,
                popup.getActivity(), amount);
        // Only a successful result shows the toast; reporting and the flow advance below happen
        // whatever the result.
        if (result.isSuccess()) {
            Intrinsics.checkNotNull(anchor);
            Toast.makeText(anchor.getContext(), R.string.rdm_ac_msg12, Toast.LENGTH_SHORT).show();
        }
        // message uses the same empty-string fallback as extraName above.
        PriceRule reportedRule = holderRef.value;
        Tag reportedExtra = request.getExtra();
        if (reportedExtra != null) {
            String name = reportedExtra.getName();
            if (name != null) {
                message = name;
            }
        }
        PaymentEventReporter.reportEventWithMessage(reportedRule, message);
        if (pager != null) {
            // Advances the guide 1000 ms after the withdrawal attempt, not after the toast or the
            // report complete.
            pager.postDelayed(() -> guideAfterWithdraw(popup), 1000);
        }
    }
}
