/*
 * A list item view holder that shows one PriceRule: its label, a provider icon looked up from its
 * region, and a right-hand message chosen by its policy. The view binding comes from a supplier
 * that calls RewardItemBinding6.bind on itemView. bind stores the item, reports a status change
 * and registers the holder as the root's click listener, so onClick depends on bind having set the
 * item. A debug line with kind and mode appears only when AppLog2 is enabled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;

public final class TaskViewHolder extends ItemViewHolder implements View.OnClickListener {
    /**
     * Assigned in bind and read by onClick; while unset, both paths throw an
     * uninitialized-property exception.
     */
    private PriceRule item;

    private final ValueSupplier binding;

    private final RewardItemBinding6 getBinding() {
        return (RewardItemBinding6)binding.getValue();
    }

    public TaskViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        class BindingSupplier extends LambdaBase<RewardItemBinding6> implements ResultSupplier<RewardItemBinding6> {
            BindingSupplier() { super(0); }

            @Override
            public final RewardItemBinding6 invoke() {
                return RewardItemBinding6.bind(TaskViewHolder.this.itemView);
            }
        }

        this.binding = ConfigFactory.create(new BindingSupplier());
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root view are reported; other views are ignored.
        if (Intrinsics.areEqual(v, this.getBinding().getRoot())) {
            if (this.item == null) Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            PaymentEventReporter.reportSimpleStatus(this.item);
        }
    }

    @Override
    @SuppressLint(value = {""})
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder2.decode(""));
        this.item = params.getItem();
        if (this.item == null) Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        PaymentEventReporter.reportStatusChange(this.item);
        this.getBinding().getRoot().setOnClickListener(this);
        Resources res = this.itemView.getResources();
        TextView textView = this.getBinding().tvReward;
        PriceRule priceRule = this.item;
        textView.setText(priceRule.getLabel());
        Tag tag = Tag.Companion.findByName(this.item.getRegion());
        int icon = 0;
        if (tag != null) {
            icon = PaymentEventReporter.getProviderIcon(tag);
        }

        // The icon stays 0 when no tag matches the region, which hides the icon view; a positive
        // resource ID shows it.
        if (icon > 0) {
            this.getBinding().ivPay.setVisibility(View.VISIBLE);
            this.getBinding().ivPay.setImageResource(icon);
        } else {
            this.getBinding().ivPay.setVisibility(View.GONE);
        }

        if (Intrinsics.areEqual(this.item.getPolicy(), RewardPhase.companion.approved())) {
            TextView rightMsg = this.getBinding().tvRightMsg;
            NoOp noOp = NoOp.INSTANCE;
            String format = res.getString(R.string.rdm_msg_apv);
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder2.decode(""));
            // The remaining count is clamped at zero: tier 5 with step 2 shows 3, and tier 5 with
            // step 7 shows 0.
            Object[] args = new Object[]{String.valueOf(IntMath.maxInt(this.item.getTier() - this.item.getStep(), 0))};
            String msg = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
            rightMsg.setText(msg);
        } else if (Intrinsics.areEqual(this.item.getPolicy(), RewardPhase.companion.installed())) {
            TextView rightMsg = this.getBinding().tvRightMsg;
            NoOp noOp = NoOp.INSTANCE;
            String format = res.getString(R.string.rdm_msg_install);
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder2.decode(""));
            // The same clamp applies here: count 4 with index 1 shows 3.
            Object[] args = new Object[]{String.valueOf(IntMath.maxInt(this.item.getCount() - this.item.getIndex(), 0))};
            String msg = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
            rightMsg.setText(msg);
        } else {
            // Any other policy clears the text, so a recycled view does not keep the previous
            // item's message.
            this.getBinding().tvRightMsg.setText("");
        }

        // Hidden first so that a recycled holder resets when logging is off.
        this.getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            this.getBinding().testOfId.setVisibility(View.VISIBLE);
            this.getBinding().testOfId.setText((new StringBuilder()).append(StringDecoder2.decode("")).append(this.item.getKind()).append(StringDecoder2.decode("")).append(this.item.getMode().describe()).toString());
        }

    }
}
