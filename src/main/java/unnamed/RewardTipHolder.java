/*
 * Row view holder for a redeemable PriceRule: it shows the reward amount, an icon for the payment
 * info held by RewardTaskManager and a tip built from the rule's minimum count. bind fills the
 * views, which are bound on first use, wires the redeem button to onClick and reports the item to
 * PaymentEventReporter with 0. onClick passes the item to handleClick and then reports a
 * message-only event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class RewardTipHolder extends ItemViewHolder implements View.OnClickListener {
    private final ValueSupplier binding;
    private PriceRule item;

    public RewardTipHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        // Binds the item view lazily on first access
        final class BindingLoader extends LambdaBase<RewardItemBinding16> implements ResultSupplier<RewardItemBinding16> {
            BindingLoader() {
                super(0);
            }

            @Override
            public final RewardItemBinding16 invoke() {
                RewardItemBinding16 itemBinding = RewardItemBinding16.bind(RewardTipHolder.this.itemView);
                Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecoder2.decode(""));
                return itemBinding;
            }
        }
        // The binding is created on the first getBinding call, not in the constructor.
        this.binding = ConfigFactory.create(new BindingLoader());
    }

    private final RewardItemBinding16 getBinding() {
        return (RewardItemBinding16)this.binding.getValue();
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams bindParams) {
        Intrinsics.checkNotNullParameter(bindParams, StringDecoder2.decode(""));
        this.item = bindParams.getItem();
        TextView textView = this.getBinding().tvReward;
        PriceRule priceRule = this.item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        textView.setText(MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(), false, false, 6, null));
        // The icon comes from global payment info, not from the item, so every row shows the same
        // provider.
        Tag tag = RewardTaskManager.INSTANCE.getPaymentInfo();
        int iconRes = tag != null ? PaymentEventReporter.getProviderIcon(tag) : 0;
        if (iconRes > 0) {
            this.getBinding().ivPay.setVisibility(0);
            this.getBinding().ivPay.setImageResource(iconRes);
        } else {
            this.getBinding().ivPay.setVisibility(8);
        }
        // Selected state drives the button's selected look; clicks go to this holder's onClick.
        this.getBinding().btnRdm.setSelected(true);
        this.getBinding().btnRdm.setOnClickListener((View.OnClickListener)this);
        TextView contentView = this.getBinding().tvContent;
        Context context = this.getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        // The single span argument is the text formatPlain returns for the minimum count followed
        // by 's'; it fills the tip resource string.
        SpannableStringBuilder[] tipArgs = new SpannableStringBuilder[]{new SpanBuilder().text(new StringBuilder().append(MoneyFormatKt.formatPlain(this.item.getMinCount())).append('s').toString()).build()};
        contentView.setText((CharSequence)SpannableUtils.formatRes(context, R.string.string_game_box_redeem_tips, tipArgs));
        this.getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            this.getBinding().testOfId.setVisibility(0);
            textView = this.getBinding().testOfId;
            // Reads item directly without the lateinit check because it was assigned at the start
            // of this bind.
            StringBuilder stringBuilder = new StringBuilder().append(StringDecoder2.decode("")).append(this.item.getKind()).append(StringDecoder2.decode("")).append(this.item.getMode().getText());
            textView.setText((CharSequence)stringBuilder.toString());
        }
        // Runs on every bind, so a row that is rebound or recycled reports again.
        PaymentEventReporter.reportStatusCount(this.item, 0);
    }

    @Override
    public void onClick(View view) {
        PriceRule priceRule = this.item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        // handleClick runs before the report, so an exception from it means nothing is reported.
        this.handleClick(priceRule);
        priceRule = this.item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        PaymentEventReporter.reportMessageOnly(priceRule, StringDecoder2.decode(""));
    }
}
