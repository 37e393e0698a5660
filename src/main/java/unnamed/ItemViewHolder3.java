/*
 * Shows one PriceRule in a list row. bind stores the rule, then fills the reward amount and a
 * payment icon chosen from the rule's region. While AppLog2 is enabled it also fills a debug line
 * with the rule's kind and mode code. The view binding is created lazily from itemView on first
 * use, and the row root gets this holder as its click listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder3 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Created on the first getBinding call by BindingInitializer and reused afterwards, so every
     * access in bind works on the same views.
     */
    private final Lazy binding;
    /**
     * Null until bind runs; each read in bind goes through throwUninitialized if it is still null.
     */
    private PriceRule item;

    public ItemViewHolder3(View itemView) {
        super(itemView);
        Preconditions2.checkParameterNotNull(itemView, Strings2.decode(""));
        this.binding = LazyFactory.lazy(new BindingInitializer());
    }

    private final ItemRewardBinding3 getBinding() {
        return (ItemRewardBinding3) this.binding.getValue();
    }

    @Override
    public void onClick(View v) {
        Preconditions2.areEqual(v, getBinding().getRoot());
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Preconditions2.checkParameterNotNull(params, Strings2.decode(""));
        this.item = params.getItem();
        // Registers this holder for clicks on the row root each time a rule is bound.
        getBinding().getRoot().setOnClickListener(this);
        itemView.getResources();
        TextView rewardView = getBinding().tvReward;
        PriceRule rewardRule = this.item;
        // item was just assigned from params, so this throws only if params.getItem() returned
        // null.
        if (rewardRule == null) {
            Preconditions2.throwUninitialized(Strings2.decode(""));
            rewardRule = null;
        }

        // The reward text is the rule's adjusted quantity, boxed into a Double and passed through
        // formatMoney$default.
        rewardView.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(rewardRule.getAdjustedQuantity()), false, false, 6, (Object) null));
        Tag.Companion paymentMethods = Tag.Companion;
        PriceRule regionRule = this.item;
        if (regionRule == null) {
            Preconditions2.throwUninitialized(Strings2.decode(""));
            regionRule = null;
        }

        // The region string is looked up as a Tag name; findByName may return null, in which case
        // iconRes stays 0.
        Tag paymentMethod = paymentMethods.findByName(regionRule.getRegion());
        int iconRes = paymentMethod != null ? PaymentEventReporter.getProviderIcon(paymentMethod) : 0;
        // Only a positive resource id is shown; 0, for a missing tag or icon, hides the image with
        // GONE (8) instead of VISIBLE (0).
        if (iconRes > 0) {
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(iconRes);
        } else {
            getBinding().ivPay.setVisibility(8);
        }

        // Hidden first so a reused row does not keep a debug line from an earlier bind when
        // logging is off.
        getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            TextView idView = getBinding().testOfId;
            StringBuilder builder = (new StringBuilder()).append(Strings2.decode(""));
            PriceRule kindRule = this.item;
            if (kindRule == null) {
                Preconditions2.throwUninitialized(Strings2.decode(""));
                kindRule = null;
            }

            builder = builder.append(kindRule.getKind()).append(Strings2.decode(""));
            PriceRule modeRule = null;
            PriceRule currentRule = this.item;
            if (currentRule == null) {
                Preconditions2.throwUninitialized(Strings2.decode(""));
            } else {
                modeRule = currentRule;
            }

            // Debug text is a decoded label, the kind, a decoded separator, then the mode's code.
            idView.setText(builder.append(modeRule.getMode().getCode()).toString());
        }
    }

    private final class BindingInitializer extends Lambda<ItemRewardBinding3> implements Function0<ItemRewardBinding3> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final ItemRewardBinding3 invoke() {
            // Binds to this holder's itemView; checkNotNullValue fails if bind returns null.
            ItemRewardBinding3 rewardBinding = ItemRewardBinding3.bind(itemView);
            Preconditions2.checkNotNullValue(rewardBinding, Strings2.decode(""));
            return rewardBinding;
        }
    }
}
