/*
 * Binds a PriceRule into a reward row that shows progress toward a redemption. The redeem button
 * is always hidden. The row shows the reward amount, an optional payment icon, a progress bar and
 * a tip text built from the item's two counts. The view binding is created lazily from itemView on
 * first access. bind stores the item and fills every view, and a debug label appears only when
 * AppLog is enabled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class RedeemProgressViewHolder extends ItemViewHolder {
    private final Lazy binding$delegate;

    public RedeemProgressViewHolder(View itemView) {
        super(itemView);
        // The binding is created on the first getBinding call and then reused for every later bind
        // of this holder.
        this.binding$delegate = ConfigFactory.create(new Function0<RewardItemBinding16>() {
            @Override
            public final RewardItemBinding16 invoke() {
                RewardItemBinding16 bind = RewardItemBinding16.bind(RedeemProgressViewHolder.this.itemView);
                Intrinsics.checkNotNullExpressionValue(bind, StringDecoder.decode(""));
                return bind;
            }
        });
    }

    private PriceRule item;

    private final RewardItemBinding16 getBinding() {
        return (RewardItemBinding16) this.binding$delegate.getValue();
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        this.item = params.getItem();
       View button = getBinding().btnRdm;
        Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
        // 8 is View.GONE. This row type never shows a redeem button.
        button.setVisibility(8);
        getBinding().tvReward.setText(MoneyFormatKt.formatMoney$default(this.item.getAdjustedQuantity(), false, false, 6, null));
        Tag paymentInfo = RewardTaskManager.INSTANCE.getPaymentInfo();
        // A resource id of 0, whether from a missing payment info or from the lookup, means no
        // icon, and the icon view is then hidden.
        int iconResourceId = paymentInfo != null ? PaymentEventReporter.getIconResourceId(paymentInfo) : 0;
        if (iconResourceId > 0) {
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(iconResourceId);
        } else {
            getBinding().ivPay.setVisibility(8);
        }
        // The bar's maximum comes from getMinCount and its progress from getMaxCount. The text
        // below shows them in the same order as maxCount/minCount followed by 's', for example
        // "3/10s".
        getBinding().progressBar.setMax(this.item.getMinCount());
        getBinding().progressBar.setProgress(this.item.getMaxCount());
        TextView textView2 = getBinding().tvContent;
        Context context = getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        SpannableStringBuilder[] formatArgs = new SpannableStringBuilder[1];
        SpannableStringBuilder append = new SpanBuilder().append(new StringBuilder().append(this.item.getMaxCount()).append('/').append(this.item.getMinCount()).append('s').toString()).build();
        Intrinsics.checkNotNullExpressionValue(append, StringDecoder.decode(""));
        formatArgs[0] = append;
        textView2.setText(SpannableUtils.formatRes(context, R.string.string_game_box_redeem_tips, formatArgs));
        // The label is hidden first, so a recycled holder keeps no label from an earlier bind when
        // logging is off.
        getBinding().testOfId.setVisibility(8);
        if (AppLog.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            getBinding().testOfId.setText(StringDecoder.decode("") + this.item.getKind() + StringDecoder.decode("") + this.item.getMode().getQuantity());
        }
    }
}
