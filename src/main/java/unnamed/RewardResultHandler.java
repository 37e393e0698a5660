/*
 * Finishes a withdraw started from the WithdrawDialog flow once identity verification calls back
 * with a pay time. It follows the same steps as RewardDialogCallback, except that it holds no
 * dialog. Success shows a toast, and the extra's name is reported afterwards.
 */
package unnamed;

import android.widget.Toast;

import com.funny.play.cash.rewards.R;

final class RewardResultHandler extends Lambda implements Function1 {
    final PriceRule rule;
    final WithdrawRequest request;
    final ItemViewHolder holder;

    RewardResultHandler(PriceRule rule, WithdrawRequest fill, ItemViewHolder holder) {
        super(1);
        this.rule = rule;
        this.request = fill;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object value) {
        onRewardResult(((Number) value).longValue());
        return Unit.INSTANCE;
    }

    public final void onRewardResult(long payTime) {
        AnalyticsTracker.INSTANCE.recordInstallSource(String.valueOf(this.rule.getKind()));
        Tag extra = this.request.getExtra();
        String message = "";
        String extraName;
        if (extra == null || (extraName = extra.getName()) == null) {
            extraName = "";
        }
        String type = this.request.getType();
        String tag = this.request.getTag();
        String value = this.request.getValue();
        // Null is passed in place of a dialog, and a null request value becomes an empty string.
        if (WithdrawConfirmDialog.launcher.performWithdraw(this.rule, null, extraName, type, tag, value == null ? "" : value, this.holder.itemView.getContext(), payTime).isSuccess()) {
            Toast.makeText(this.holder.itemView.getContext(), R.string.rdm_ac_msg12, Toast.LENGTH_SHORT).show();
        }
        PriceRule reportedRule = this.rule;
        Tag reportedExtra = this.request.getExtra();
        if (reportedExtra != null) {
            String name = reportedExtra.getName();
            if (name != null) {
                message = name;
            }
        }
        // The report runs whether or not the withdraw succeeded. Its message is empty when the
        // extra or its name is null.
        PaymentEventReporter.reportEventWithMessage(reportedRule, message);
    }
}
