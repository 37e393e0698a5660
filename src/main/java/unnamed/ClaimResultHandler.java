/*
 * Callback run with a transaction id after identity verification in the guide's withdraw flow. It
 * records the rule kind as an install source and asks the withdraw launcher to perform the
 * withdrawal with the request's fields. It shows a short toast on the anchor view's context only
 * when that call reports success. It then reports the payment event with the request's account
 * name, whether or not the withdrawal succeeded.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.funny.play.cash.rewards.R;

final class ClaimResultHandler extends LambdaBase
        implements Transform {
    final ValueHolder<PriceRule> holder;
    final WithdrawRequest request;
    final GuideDisplayTask task;
    final View anchorView;


    /**
     * Process the claim result
     */
    public final void reportClaim(long transId) {
        AnalyticsTracker.INSTANCE.recordInstallSource(
                String.valueOf(holder.value.getKind())
        );

        Tag extra = request.getExtra();
        String accountName;
        if (extra == null || (accountName = extra.getName()) == null) {
            accountName = "";
        }
        String type = request.getType();
        String tag = request.getTag();
        String value = request.getValue();

        // A missing account name or value is passed as an empty string; type and tag go through as
        // the request returns them.
        if (WithdrawConfirmDialog.launcher.performWithdraw(
                holder.value,
                null,
                accountName,
                type,
                tag,
                value == null ? "" : value,
                task.getActivity(),
                transId).isSuccessful()) {
            IntrinsicChecks.checkNotNull(anchorView);
            Toast.makeText(
                    anchorView.getContext(),
                    R.string.rdm_ac_msg12,
                    Toast.LENGTH_SHORT
            ).show();
        }

        String reportName = "";
        Tag reportExtra = request.getExtra();
        if (reportExtra != null) {
            String name = reportExtra.getName();
            if (name != null) {
                reportName = name;
            }
        }
        PaymentEventReporter.reportEventWithMessage(
                holder.value,
                reportName
        );
    }

    ClaimResultHandler(
            ValueHolder<PriceRule> ruleBox,
            WithdrawRequest event,
            GuideDisplayTask task,
            View banner
    ) {
        // Declares an arity of one: invoke expects a single Number holding the transaction id.
        super(1);
        this.holder = ruleBox;
        this.request = event;
        this.task = task;
        this.anchorView = banner;
    }

    @Override
    public Object invoke(Object arg) {
        // Any Number works, for example an Integer 42 becomes 42L; the returned sentinel carries
        // no result.
        this.reportClaim(((Number) arg).longValue());
        return Sentinel.instance;
    }
}
