/*
 * Shows one PriceRule in a reward list row and handles taps on the row and on its redeem button.
 * bind stores the rule, reports its status, and points both click listeners at this holder. It
 * also fills the label, provider icon, remaining-count message and warning text. onClick reads the
 * stored rule, so bind must run before any tap. A button tap goes on to handleClick or shows a
 * tip, depending on PaymentScheduler's check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;

import com.funny.play.cash.rewards.R;

/**
 * 响应用户点击Rdm Item View
 */
public final class RewardItemViewHolder2 extends ItemViewHolder implements View.OnClickListener {

    /**
     * Set only in bind; onClick needs it, so a tap before bind has no rule to use.
     */
    private PriceRule rule;
    private final ValueSupplier binding;

    {
        // Builds the view binding from this holder's itemView; getBinding reads it through the
        // supplier.
        final class BindingSupplier extends LambdaBase<ItemRewardBinding4> implements ResultSupplier<ItemRewardBinding4> {
            BindingSupplier() {
                super(0);
            }

            @Override
            public final ItemRewardBinding4 invoke() {
                return ItemRewardBinding4.bind(RewardItemViewHolder2.this.itemView);
            }
        }
        binding = ConfigFactory.create(new BindingSupplier());
    }

    private ItemRewardBinding4 getBinding() {
        return (ItemRewardBinding4) binding.getValue();
    }

    public RewardItemViewHolder2(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, StringDecoder2.decode(""));
    }

    @Override
    public void onClick(View view) {
        // Tapping the row and tapping the button both report the rule, but only the button goes
        // further.
        if (Intrinsics.areEqual(view, getBinding().getRoot())) {
            PaymentEventReporter.reportSimpleStatus(rule);
        } else if (Intrinsics.areEqual(view, getBinding().btnRdm)) {
            PaymentEventReporter.reportSimpleStatus(rule);

            AppHolder checkResult = PaymentScheduler.INSTANCE.checkActivationState(rule.getKind());
            // Only the default AppInfo result lets the click go ahead; any other result is shown
            // as a tip.
            if (Intrinsics.areEqual(checkResult, AppHolder.AppInfo.getDefault())) {
                handleClick(rule);
            } else {
                TipToaster.INSTANCE.showTip(checkResult);
            }
        }
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder2.decode(""));
        rule = params.getRule();
        //上报状态
        PaymentEventReporter.reportStatusChange(rule);
        getBinding().btnRdm.setSelected(true);
        getBinding().btnRdm.setOnClickListener(this);
        getBinding().getRoot().setOnClickListener(this);

        Resources resources = this.itemView.getResources();
        getBinding().tvReward.setText(rule.getLabel());
        Tag providerTag = Tag.Companion.findByName(rule.getRegion());
        // A region with no matching Tag gives icon 0, which hides the image; only positive
        // resource ids are shown.
        int providerIcon = (providerTag != null) ? PaymentEventReporter.getProviderIcon(providerTag) : 0;
        if (providerIcon > 0) {
            getBinding().ivPay.setVisibility(View.VISIBLE);
            getBinding().ivPay.setImageResource(providerIcon);
        } else {
            getBinding().ivPay.setVisibility(View.GONE);
        }
        RewardPhase policy = rule.getPolicy();
        if (Intrinsics.areEqual(policy, RewardPhase.companion.getFirstPhase())) {
            // Shows tier minus step, floored at 0: tier 10 and step 3 show "7", and step 12 shows
            // "0".
            getBinding().tvRightMsg.setText(String.format(resources.getString(R.string.rdm_msg_apv), String.valueOf(MathOps.maxInt(rule.getTier() - rule.getStep(), 0))));
        } else if (Intrinsics.areEqual(policy, RewardPhase.companion.getSecondPhase())) {
            // Shows count minus index, floored the same way: count 5 and index 2 show "3".
            getBinding().tvRightMsg.setText(String.format(resources.getString(R.string.rdm_msg_install), String.valueOf(MathOps.maxInt(rule.getCount() - rule.getIndex(), 0))));
        } else {
            // Any other phase clears the text, so a reused row keeps nothing from its last rule.
            getBinding().tvRightMsg.setText("");
        }
        // Code 5 picks the first warning string; every other code picks the second.
        if (rule.getCode() == 5) {
            getBinding().tvWarningMsg.setText(R.string.auto_pay_withrawal_fail_tip_content_1);
        } else {
            getBinding().tvWarningMsg.setText(R.string.auto_pay_withrawal_fail_tip_content_2);
        }
        // Hidden on every bind, so a reused row resets; it shows kind and mode name only while
        // AppLog2.isEnabled().
        getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            getBinding().testOfId.setText(StringDecoder2.decode("") + rule.getKind() + StringDecoder2.decode("") + rule.getMode().getName());
        }
    }
}
