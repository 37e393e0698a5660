/*
 * Binds one PriceRule to a row that shows how long until a reward unlocks. bind sets the payment
 * icon from the rule's region, fills the progress bar, formats the time left from the rule's
 * stamp, and shows the reward as money or as a label depending on the rule's unit. Tapping the row
 * sends a request, opens a countdown dialog for the same stamp, and reports a message when the
 * unit is FeeType's four value. The view binding is created lazily, and item must be set by bind
 * before onClick.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

public final class UnlockTimeViewHolder extends ItemViewHolder implements View.OnClickListener {
    /**
     * Replaced on every bind; each read checks it with throwUninitializedPropertyAccessException.
     */
    private PriceRule item;
    private final LazyValue binding$delegate;

    public UnlockTimeViewHolder(View itemView) {
        super(itemView);
        Preconditions.checkParameterIsNotNull(itemView, StringDecoder.decode(""));
        // creates the view binding for itemView on first use
        final class BindingProvider extends Lambda<RewardItemBinding19> implements Producer<RewardItemBinding19> {
            BindingProvider() {
                super(0);
            }

            @Override
            public final RewardItemBinding19 invoke() {
                return RewardItemBinding19.bind(UnlockTimeViewHolder.this.itemView);
            }
        }
        binding$delegate = LazyFactory.create(new BindingProvider());
    }

    private final RewardItemBinding19 getBinding() {
        return (RewardItemBinding19) binding$delegate.getValue();
    }

    @Override
    public void onClick(View v) {
        // Only the root view triggers this, and bind registers the holder as that view's listener.
        if (Preconditions.areEqual(v, this.getBinding().getRoot())) {
            // The request is sent on every tap, before the dialog opens.
            RequestFactoryKt.createRequestForUrl(StringDecoder.decode("")).setValue(2).send();
            CountdownDialog.Companion dialog = CountdownDialog.Companion;
            Context context = v.getContext();
            String tips = v.getResources()
                    .getString(com.funny.play.cash.rewards.R.string.string_rdm_unlock_time_tips);
            Preconditions.checkExpressionValueIsNotNull(tips, StringDecoder.decode(""));
            PriceRule stampRule = this.item;
            PriceRule reportedRule = null;
            if (stampRule == null) {
                Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                stampRule = null;
            }

            // The dialog receives the rule's stamp, the same value the row uses for its remaining
            // time.
            dialog.show(context, tips, stampRule.getStamp());
            PriceRule unitRule = this.item;
            if (unitRule == null) {
                Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                unitRule = null;
            }

            // The message is reported only for rules whose unit equals
            // FeeType.Companion.getFour().
            if (Preconditions.areEqual(unitRule.getUnit(), FeeType.Companion.getFour())) {
                PriceRule currentRule = this.item;
                if (currentRule == null) {
                    Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                } else {
                    reportedRule = currentRule;
                }

                PaymentEventReporter.reportMessageOnly(reportedRule, StringDecoder.decode(""));
            }
        }
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Preconditions.checkParameterIsNotNull(params, StringDecoder.decode(""));
        this.item = params.getItem();
        this.getBinding().getRoot().setOnClickListener(this);
        Tag.Companion methods = Tag.Companion;
        PriceRule regionRule = this.item;
        PriceRule debugRule = null;
        if (regionRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            regionRule = null;
        }

        // Unlike the redeem row, the icon is looked up by the rule's own region name; a failed
        // lookup gives 0, which hides the icon.
        Tag paymentMethod = methods.findByName(regionRule.getRegion());
        int iconRes = paymentMethod != null ? PaymentEventReporter.getProviderIcon(paymentMethod) : 0;
        if (iconRes > 0) {
            this.getBinding().ivPay.setVisibility(0);
            this.getBinding().ivPay.setImageResource(iconRes);
        } else {
            this.getBinding().ivPay.setVisibility(8);
        }

        // The bar is always set full, 100 out of 100.
        this.getBinding().progressBar.setMax(100);
        this.getBinding().progressBar.setProgress(100);
        TextView tvContent = this.getBinding().tvContent;
        Context context = this.getBinding().getRoot().getContext();
        Preconditions.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        // A single-element array serves as the format arguments for formatRes.
        SpannableStringBuilder[] spans = new SpannableStringBuilder[1];
        SpanBuilder spanBuilder = new SpanBuilder();
        DateFormatter formatter = DateFormatter.instance;
        // Worked case: with a stamp 90,000 ms after the current time, 90 is passed to
        // formatDuration; integer division drops the remainder, and a stamp already past gives a
        // negative value.
        PriceRule stampRule = this.item;
        if (stampRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            stampRule = null;
        }

        // remaining time until the stamp, in seconds
        SpannableStringBuilder remaining = spanBuilder.append(String.valueOf(formatter.formatDuration((stampRule.getStamp() - formatter.getCurrentMillis())
                / 1000))).build();
        Preconditions.checkExpressionValueIsNotNull(remaining, StringDecoder.decode(""));
        spans[0] = remaining;
        tvContent.setText(SpannableUtils.formatRes(context, com.funny.play.cash.rewards.R.string.string_arrive_in, spans));
        PriceRule unitRule = this.item;
        if (unitRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            unitRule = null;
        }

        TextView tvReward;
        String rewardText;
        // A rule with the four unit shows a formatted amount from its adjusted quantity, and any
        // other rule shows its label text.
        if (Preconditions.areEqual(unitRule.getUnit(), FeeType.Companion.getFour())) {
            tvReward = this.getBinding().tvReward;
            PriceRule amountRule = this.item;
            if (amountRule == null) {
                Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                amountRule = null;
            }
            rewardText = MoneyFormatKt.formatMoney$default(amountRule.getAdjustedQuantity(), false, false, 6, null);
        } else {
            tvReward = this.getBinding().tvReward;
            PriceRule labelRule = this.item;
            if (labelRule == null) {
                Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                labelRule = null;
            }
            rewardText = labelRule.getLabel();
        }

        tvReward.setText(rewardText);
        // Hidden first so a recycled row does not keep showing debug text once logging is off.
        this.getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            this.getBinding().testOfId.setVisibility(0);
            TextView debugText = this.getBinding().testOfId;
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            PriceRule kindRule = this.item;
            if (kindRule == null) {
                Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                kindRule = null;
            }

            StringBuilder withKind = builder.append(kindRule.getKind()).append(StringDecoder.decode(""));
            PriceRule modeRule = this.item;
            if (modeRule == null) {
                Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            } else {
                debugRule = modeRule;
            }

            // The debug line shows only the kind and the mode quantity.
            debugText.setText(withKind.append(debugRule.getMode().getQuantity()).toString());
        }
    }
}
