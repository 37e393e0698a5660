/*
 * Shows one reward rule in a list row. bind stores the PriceRule, reports its status, and fills
 * the label, payment icon, progress message and an optional debug line from it, while onClick
 * reports the rule when the row's root view is tapped. The view binding is created through a
 * delegate built from BindingInitializer and read each time through getBinding. onClick and every
 * field read in bind depend on bind having set item first, and each read throws through Intrinsics
 * if it has not.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;

public final class RewardViewHolder3 extends ItemViewHolder implements View.OnClickListener {

    /**
     * Delegate that holds the row binding; its value comes from BindingInitializer over itemView.
     */
    private final LazyDelegate binding;
    /**
     * Set by bind; null until the first bind.
     */
    private PriceRule item;

    public RewardViewHolder3(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
        this.binding = ConfigFactory.create(new BindingInitializer());
    }

    private final RewardItemBinding6 getBinding() {
        return (RewardItemBinding6) this.binding.getValue();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the row's root view are reported; bind registers this holder as that
        // view's listener.
        if (Intrinsics.areEqual(v, getBinding().getRoot())) {
            PriceRule priceRule = this.item;
            if (priceRule == null) {
                // The Intrinsics call throws, so the null assignment after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                priceRule = null;
            }
            PaymentEventReporter.reportSimpleStatus(priceRule);
        }
    }

    @SuppressLint("")
    @Override
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        // Stored before anything else because every later step reads the rule back from this
        // field.
        this.item = params.getRule();
        PriceRule priceRule = this.item;
        PriceRule priceRule2 = null;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            priceRule = null;
        }
        PaymentEventReporter.reportStatusChange(priceRule);
        // Registered again on each bind, so onClick reports whichever rule was stored last.
        getBinding().getRoot().setOnClickListener(this);
        Resources resources = this.itemView.getResources();
        TextView textView = getBinding().tvReward;
        PriceRule priceRule3 = this.item;
        if (priceRule3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            priceRule3 = null;
        }
        textView.setText(priceRule3.getLabel());
        Tag.Companion companion = Tag.Companion;
        PriceRule priceRule4 = this.item;
        if (priceRule4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            priceRule4 = null;
        }
        Tag findByName = companion.findByName(priceRule4.getRegion());
        // A region with no matching Tag gives icon 0, and any icon that is not positive hides the
        // image; 0 passed to setVisibility is VISIBLE and 8 is GONE.
        int providerIcon = findByName != null ? PaymentEventReporter.getProviderIcon(findByName) : 0;
        if (providerIcon > 0) {
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(providerIcon);
        } else {
            getBinding().ivPay.setVisibility(8);
        }
        PriceRule priceRule5 = this.item;
        if (priceRule5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            priceRule5 = null;
        }
        RewardPhase policy = priceRule5.getPolicy();
        RewardPhase.Companion phases = RewardPhase.companion;
        // Approved rules show tier minus step and installed rules show count minus index, each
        // passed with 0 to MathOps.maxInt before formatting; for tier 5 and step 2 the difference
        // is 3. Any other policy clears the text, so a reused row keeps no old message.
        if (Intrinsics.areEqual(policy, phases.getApproved())) {
            TextView textView2 = getBinding().tvRightMsg;
            NoOp noOp = NoOp.INSTANCE;
            String string = resources.getString(R.string.rdm_msg_apv);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            Object[] objArr = new Object[1];
            PriceRule priceRule6 = this.item;
            if (priceRule6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                priceRule6 = null;
            }
            int tier = priceRule6.getTier();
            PriceRule priceRule7 = this.item;
            if (priceRule7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                priceRule7 = null;
            }
            objArr[0] = String.valueOf(MathOps.maxInt(tier - priceRule7.getStep(), 0));
            // The single argument fills the placeholder of the rdm_msg_apv string.
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            textView2.setText(format);
        } else if (Intrinsics.areEqual(policy, phases.getInstalled())) {
            TextView textView3 = getBinding().tvRightMsg;
            NoOp noOp2 = NoOp.INSTANCE;
            String string2 = resources.getString(R.string.rdm_msg_install);
            Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
            Object[] objArr2 = new Object[1];
            PriceRule priceRule8 = this.item;
            if (priceRule8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                priceRule8 = null;
            }
            int count = priceRule8.getCount();
            PriceRule priceRule9 = this.item;
            if (priceRule9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                priceRule9 = null;
            }
            objArr2[0] = String.valueOf(MathOps.maxInt(count - priceRule9.getIndex(), 0));
            String format2 = String.format(string2, Arrays.copyOf(objArr2, 1));
            Intrinsics.checkNotNullExpressionValue(format2, StringDecoder.decode(""));
            textView3.setText(format2);
        } else {
            getBinding().tvRightMsg.setText("");
        }
        // Hidden first so that a row bound earlier while logging was enabled does not keep the
        // line showing; it is shown again only when AppLog2.isEnabled returns true.
        getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            TextView textView4 = getBinding().testOfId;
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
            PriceRule priceRule10 = this.item;
            if (priceRule10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                priceRule10 = null;
            }
            StringBuilder append2 = append.append(priceRule10.getKind()).append(StringDecoder.decode(""));
            PriceRule priceRule11 = this.item;
            if (priceRule11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            } else {
                priceRule2 = priceRule11;
            }
            // The debug line joins the rule's kind and its mode's quantity around text from
            // StringDecoder.
            textView4.setText(append2.append(priceRule2.getMode().getQuantity()).toString());
        }
    }

    /**
     * Builds the binding from this holder's itemView when the delegate asks for it.
     */
    final class BindingInitializer extends LambdaBase<RewardItemBinding6> implements ResultSupplier<RewardItemBinding6> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final RewardItemBinding6 invoke() {
            return RewardItemBinding6.bind(RewardViewHolder3.this.itemView);
        }
    }
}
