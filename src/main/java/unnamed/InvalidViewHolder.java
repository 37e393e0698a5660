/*
 * Binds one PriceRule into a reward card row: the reward amount, a redeem button, a payment
 * provider icon, a pulsing hand, and a debug line shown only when AppLog2 is enabled. The card
 * binding is created lazily from the item view through ConfigFactory. Clicks on the card or its
 * button pass the last bound rule to handleClick and report it. Every bind also reports a status
 * count.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class InvalidViewHolder extends ItemViewHolder implements View.OnClickListener {
    private final Animation scaleAnim;

    public InvalidViewHolder(View itemView) {
        super(itemView);

        // This local supplier binds the card views onto itemView. ConfigFactory.create wraps it,
        // and getBinding reads it back through getValue with a cast.
        final class RewardBindingSupplier extends LambdaBase<RewardCardBinding> implements ResultSupplier<RewardCardBinding> {
            RewardBindingSupplier() {
                super(0);
            }

            @Override
            public final RewardCardBinding invoke() {
                return RewardCardBinding.bind(InvalidViewHolder.this.itemView);
            }
        }

        binding = ConfigFactory.create(new RewardBindingSupplier());

        // The animation is loaded once per holder and reused on every bind.
        scaleAnim = AnimationUtils.loadAnimation(itemView.getContext(), com.funny.play.cash.rewards.R.anim.rate_scale_anim);
    }

    private final RewardCardBinding getBinding() {
        return (RewardCardBinding) this.binding.getValue();
    }

    private final ValueSupplier binding;

    @Override
    public void onClick(View v) {

        // The card root and the button both route here. rule is whatever the last bind set, so a
        // click before any bind passes null.
        if (IntrinsicChecks.areEqual(v, getBinding().getRoot()) || IntrinsicChecks.areEqual(v, getBinding().btnRdm)) {
                handleClick(rule);
                // The reported message is chosen by whether the rule is taxable.
                PaymentEventReporter.reportMessageOnly(rule,StringDecoder2.decode(rule.isTaxable()?"":""));


        }
    }

    private PriceRule rule;

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        IntrinsicChecks.checkNotNullParameter(params, StringDecoder2.decode(""));
        this.rule = params.getRule();
        this.itemView.getResources();
        getBinding().tvReward.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(rule.getAdjustedQuantity()), false, false, 6, null));
        // The label is cash_out_ when the holder is selected and title_redeem otherwise. The
        // button's selected state follows isTaxable.
        getBinding().btnRdm.setText((getSelected())
                ?com.funny.play.cash.rewards.R.string.cash_out_
                : com.funny.play.cash.rewards.R.string.title_redeem);
        getBinding().btnRdm.setSelected(rule.isTaxable());


        getBinding().getRoot().setOnClickListener(this);
        getBinding().btnRdm.setOnClickListener(this);

        // The debug line is hidden on every bind and shown again further down only when logging is
        // enabled, so a reused row does not keep stale text.
        getBinding().testOfId.setVisibility(View.GONE);



        Tag tag = RewardTaskManager.INSTANCE.getPaymentInfo();

        // A null payment info, or a provider icon value that is not positive, hides the icon. A
        // positive value is used as a drawable resource.
        int paymentInfo = tag != null? PaymentEventReporter.getProviderIcon(tag):0;

        if (paymentInfo >0) {
            getBinding().ivPay.setVisibility(View.VISIBLE);
            getBinding().ivPay.setImageResource(paymentInfo);
        } else {
            getBinding().ivPay.setVisibility(View.GONE);

        }

        getBinding().hand.setVisibility(rule.isReverse()? View.VISIBLE: View.GONE);
        try {
            // Visibility 0 is View.VISIBLE. Cancelling and clearing first restarts the pulse from
            // its start on each bind, and a hidden hand gets its animation stopped. Any exception
            // here is swallowed.
            if (getBinding().hand.getVisibility() == 0) {
                scaleAnim.cancel();
                getBinding().hand.clearAnimation();
                getBinding().hand.startAnimation(scaleAnim);
            } else {
                scaleAnim.cancel();
                getBinding().hand.clearAnimation();
            }
        } catch (Exception e) {

        }


        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            // The debug text joins the rule's kind, mode code, deadline and period label, and
            // closes with ']'.
            getBinding().testOfId.setText(StringDecoder2.decode("")
                    + rule.getKind()
                    + StringDecoder2.decode("")
                    +rule.getMode().getCode()
                    + StringDecoder2.decode("")
                    +  rule.getDeadline()
                    + StringDecoder2.decode("")
                    + rule.getPeriod().getLabel()
                    + ']');
        }

        // Reports 0 for a taxable rule and 1 otherwise, each time the row binds.
        PaymentEventReporter.reportStatusCount(rule,(rule.isTaxable()?0 :1));

    }
}
