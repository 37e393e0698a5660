/*
 * Row view holder for a PriceRule still in progress: it shows the formatted reward amount, a
 * payment icon found from the rule's region and a status line. bind stores the item and fills a
 * view binding that is created on first use. When AppLog2 is enabled, a test field also shows the
 * item's kind and mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;

public final class RewardProgressHolder extends ItemViewHolder implements View.OnClickListener {
    /**
     * Resolved on the first getBinding call through ConfigFactory, so the row views are bound once
     * per holder.
     */
    private final ValueSupplier binding;
    /**
     * Null until the first bind; each read checks it and throws if bind has not run yet.
     */
    private PriceRule item;

    public RewardProgressHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        // Binds the item view lazily on first access
        final class BindingLoader extends LambdaBase<RewardItemBinding20> implements ResultSupplier<RewardItemBinding20> {
            BindingLoader() {
                super(0);
            }

            @Override
            public final RewardItemBinding20 invoke() {
                RewardItemBinding20 itemBinding = RewardItemBinding20.bind(RewardProgressHolder.this.itemView);
                Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecoder2.decode(""));
                return itemBinding;
            }
        }
        this.binding = ConfigFactory.create(new BindingLoader());
    }

    private final RewardItemBinding20 getBinding() {
        return (RewardItemBinding20)this.binding.getValue();
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams bindParams) {
        Intrinsics.checkNotNullParameter(bindParams, StringDecoder2.decode(""));
        this.item = bindParams.getItem();
        this.getBinding().getRoot().setOnClickListener((View.OnClickListener)this);
        Resources resources = this.itemView.getResources();
        TextView textView = this.getBinding().tvReward;
        PriceRule priceRule = this.item;
        // Kotlin lateinit check: it throws when bind has not set the item, so the following
        // assignment is never reached.
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        // The $default variant with mask 6 uses default values for the second and third
        // parameters, so the false arguments passed here are ignored.
        textView.setText(MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(), false, false, 6, null));
        Tag.Companion companion = Tag.Companion;
        priceRule = this.item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        Tag tag = companion.findByName(priceRule.getRegion());
        // A region with no matching Tag gives 0, which takes the hide branch; only a positive
        // resource id shows the icon.
        int iconRes = tag != null ? PaymentEventReporter.getProviderIcon(tag) : 0;
        if (iconRes > 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing icon takes no space.
            this.getBinding().ivPay.setVisibility(0);
            this.getBinding().ivPay.setImageResource(iconRes);
        } else {
            this.getBinding().ivPay.setVisibility(8);
        }
        priceRule = this.item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        // A status equal to the app's loading state shows the network tip and fills the message
        // with a fixed argument. Otherwise the priority fills the message and the state line shows
        // priority plus one, so priority 0 appears as 1.
        if (Intrinsics.areEqual(priceRule.getStatus(), AppHolder.appInfo.getLoadingState())) {
            this.getBinding().tvBmState.setText((CharSequence)resources.getString(R.string.ji_network_tip));
            this.getBinding().tvRightMsg.setText((CharSequence)String.format(resources.getString(R.string.rdm_msg_process), Arrays.copyOf(new Object[]{StringDecoder2.decode("")}, 1)));
        } else {
            this.getBinding().tvRightMsg.setText((CharSequence)String.format(resources.getString(R.string.rdm_msg_process), Arrays.copyOf(new Object[]{this.item.getPriority()}, 1)));
            this.getBinding().tvBmState.setText((CharSequence)(resources.getString(R.string.rdm_msg_process_2) + (this.item.getPriority() + 1)));
        }
        // Hidden first on every bind so a recycled row does not keep the test field from an
        // earlier bind.
        this.getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            this.getBinding().testOfId.setVisibility(0);
            textView = this.getBinding().testOfId;
            priceRule = this.item;
            if (priceRule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule = null;
            }
            StringBuilder stringBuilder = new StringBuilder().append(StringDecoder2.decode("")).append(priceRule.getKind()).append(StringDecoder2.decode("")).append(this.item.getMode().getText());
            textView.setText((CharSequence)stringBuilder.toString());
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.areEqual(view, this.getBinding().getRoot());
    }
}
