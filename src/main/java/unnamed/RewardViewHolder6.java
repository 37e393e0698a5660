/*
 * ViewHolder for a redeemable reward item that shows a PriceRule through a RewardItemBinding17.
 * bind stores the rule, then fills the amount, state text, button label and visibility from margin
 * versus quantity, the payment icon, the hand animation and a debug line, and finally reports a
 * status count. onClick reads the stored rule, so bind must run before any click is delivered. The
 * views come from a ValueSupplier fed by the inner BindingFactory, which binds itemView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.funny.play.cash.rewards.R;

import java.util.Objects;

/**
 * 奖励item的ViewHolder
 */
public final class RewardViewHolder6 extends ItemViewHolder implements View.OnClickListener {

    /**
     * getBinding casts this supplier's value to RewardItemBinding17; BindingFactory produces that
     * value from itemView.
     */
    private final ValueSupplier binding = ConfigFactory.create(new BindingFactory());
    /**
     * Null until the first bind; onClick dereferences it.
     */
    private PriceRule rewardInfo;
    /**
     * Loaded once per holder and restarted on every bind, not reloaded.
     */
    private final Animation animation;

    public RewardViewHolder6(@NonNull final View itemView) {
        super(itemView);
        animation = AnimationUtils.loadAnimation(itemView.getContext(),
                R.anim.rate_scale_anim);
    }

    private RewardItemBinding17 getBinding() {
        return (RewardItemBinding17) binding.getValue();
    }

    @Override
    public void onClick(View v) {
        // Both the whole row and the redeem button route here, since bind registers this holder on
        // each.
        if (v.equals(getBinding().getRoot()) || v.equals(getBinding().btnRandom)) {
            // handleClick runs only when a positive margin exists; with zero or negative margin
            // only the report below happens.
            if (rewardInfo.getMargin() > 0) {
                handleClick(rewardInfo);
            }
            // Reported on every qualifying click; the message depends on whether margin is
            // positive and, if so, whether quantity reaches it.
            PaymentEventReporter.reportMessageOnly(rewardInfo, StringDecoder2.decode(rewardInfo.getMargin() > 0 ? rewardInfo.getQuantity() >= rewardInfo.getMargin() ? "" : "" : ""));
        }

    }

    @SuppressLint("")
    @Override
    public void bind(BindParams bindParams) {
        rewardInfo = bindParams.getPriceRule();
        // Re-registered on each bind because a recycled holder keeps the same views.
        getBinding().getRoot().setOnClickListener(this);
        Resources resources = itemView.getResources();
        getBinding().rewardText.setText(MoneyFormatKt.formatMoney$default(rewardInfo.getAdjustedQuantity(), false, false, 6, null));
        // The offline state shows the network tip; any other state shows the time-left text
        // followed by the rule title.
        getBinding().bmStateText.setText(Objects.equals(rewardInfo.getState(), AppHolder.Companion.getOfflineState()) ? resources.getString(R.string.ji_network_tip) : resources.getString(R.string.rdm_msg_time_left) + rewardInfo.getTitle());
        // Default label from the selected state; the redeemable branch below may replace it.
        getBinding().btnRandom.setText(getSelected() ? R.string.cash_out_ : R.string.title_redeem);
        if (rewardInfo.getMargin() > 0) {
            getBinding().rdmNowText.setText(String.format(resources.getString(getSelected() ? R.string.rdm_title_start_4 : R.string.rdm_title_start_5), MoneyFormatKt.formatMoney$default(rewardInfo.getMargin(), false, false, 6, null)));
            // For example quantity 5 and margin 3 give true, which switches to the cash-out label,
            // selects the button and hides the hint text.
            boolean canRdm = rewardInfo.getQuantity() >= rewardInfo.getMargin();
            if (canRdm) {
                getBinding().btnRandom.setText(getSelected() ? R.string.cash_out_now : R.string.cash_out_now2);
            }
            getBinding().btnRandom.setSelected(canRdm);
            getBinding().rdmNowText.setVisibility(canRdm ? View.GONE : View.VISIBLE);
            getBinding().btnRandom.setVisibility(View.VISIBLE);
            // The button listener is set only here; in the other branch the button is hidden
            // instead.
            getBinding().btnRandom.setOnClickListener(this);
        } else {
            // Text is cleared as well as hidden so a recycled row never keeps a previous rule's
            // hint.
            getBinding().rdmNowText.setText("");
            getBinding().rdmNowText.setVisibility(View.GONE);
            getBinding().btnRandom.setVisibility(View.GONE);
        }

        //添加支付类型
        final Tag paymentMethod = RewardTaskManager.INSTANCE.getPaymentInfo();
        // No payment info yields 0, and a non-positive icon hides the image instead of setting it.
        int src = paymentMethod != null ? PaymentEventReporter.getProviderIcon(paymentMethod) : 0;
        if (src > 0) {
            getBinding().payImage.setVisibility(View.VISIBLE);
            getBinding().payImage.setImageResource(src);
        } else {
            getBinding().payImage.setVisibility(View.GONE);
        }
        getBinding().handImage.setVisibility(rewardInfo.isReverse() ? View.VISIBLE : View.GONE);
        try {
            // Cancelling and clearing before starting restarts the animation from the beginning on
            // rebind; when hidden it is stopped so a recycled row does not keep animating.
            if (getBinding().handImage.getVisibility() == View.VISIBLE) {
                animation.cancel();
                getBinding().handImage.clearAnimation();
                getBinding().handImage.startAnimation(animation);
            } else {
                animation.cancel();
                getBinding().handImage.clearAnimation();
            }
        } catch (Exception ignore) {
        }
        // Hidden by default so recycled rows drop the debug line unless AppLog2 is enabled.
        getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            getBinding().testOfId.setText(StringDecoder2.decode("") + rewardInfo.getKind() + StringDecoder2.decode("") + rewardInfo.getMode().getName() + StringDecoder2.decode("") + rewardInfo.getDeadline() + StringDecoder2.decode("") + rewardInfo.getPeriod().getValue() + ']');
        }
        // Reports 0 when the item is redeemable (positive margin and quantity at least margin),
        // otherwise 1; a margin of 0 therefore reports 1.
        PaymentEventReporter.reportStatusCount(rewardInfo, (rewardInfo.getMargin() > 0) && (rewardInfo.getQuantity() >= rewardInfo.getMargin()) ? 0 : 1);
    }

    /**
     * Inner class so invoke can reach the enclosing holder's itemView.
     */
    private final class BindingFactory extends LambdaBase<RewardItemBinding17> implements ResultSupplier<RewardItemBinding17> {
        BindingFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final RewardItemBinding17 invoke() {
            // Binds against the holder's root view; a missing child id makes this throw.
            RewardItemBinding17 bind = RewardItemBinding17.bind(itemView);
            return bind;
        }
    }
}
