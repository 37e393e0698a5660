/*
 * View holder for one PriceRule row. bind fills in the label text, a provider icon and a debug
 * line from the rule, then reports a status change. A click on the row reports a simple status
 * through PaymentEventReporter. The view binding comes from ConfigFactory, which wraps
 * ViewBindingInit to bind itemView, and is read through getBinding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

/**
 * 奖励配置界面对应的Item
 */
public final class NotificationViewHolder extends ItemViewHolder implements View.OnClickListener {

    private final ValueSupplier<ItemRewardBinding6> binding = ConfigFactory.create(new ViewBindingInit());

    private final ItemRewardBinding6 getBinding() {
        return (ItemRewardBinding6) binding.getValue();
    }

    /**
     * The last bound rule; onClick uses it, so a click before any bind passes null.
     */
    private PriceRule item;

    public NotificationViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
    }

    @Override
    @SuppressLint("")
    public void bind(final BindParams param) {
        Intrinsics.checkNotNullParameter(param, StringDecoder2.decode(""));

        item = param.getItem();
        PaymentEventReporter.reportStatusChange(item);

        getBinding().getRoot().setOnClickListener(this);

        itemView.getResources();

        //奖励文字
        TextView tvReward = getBinding().tvReward;
        tvReward.setText(item.getLabel());
        // 图标
        Tag tag = Tag.Companion.findByName(item.getRegion());
        // A region with no matching Tag yields 0. Any resource id of 0 or below hides the icon
        // rather than leaving an earlier image visible.
        final int iconRes = tag != null ? PaymentEventReporter.getProviderIcon(tag) : 0;
        if (iconRes > 0) {
            getBinding().ivPay.setVisibility(View.VISIBLE);
            getBinding().ivPay.setImageResource(iconRes);
        } else {
            getBinding().ivPay.setVisibility(View.GONE);
        }

        //调试用
        getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            getBinding().testOfId.setText(
                    StringDecoder2.decode("")
                            + item.getKind()
                            + StringDecoder2.decode("")
                            + item.getMode().getQuantity());
        }

    }

    @Override
    public void onClick(final View v) {
        // Only clicks on the root count; bind registers the listener there.
        if (Intrinsics.areEqual(v, getBinding().getRoot())) {
            PaymentEventReporter.reportSimpleStatus(item);
        }
    }

    /**
     * 初始化ViewBinding
     */
    final class ViewBindingInit extends Lambda implements Function0<ItemRewardBinding6> {
        ViewBindingInit() {
            super(0);
        }

        @Override
        public final ItemRewardBinding6 invoke() {
            return ItemRewardBinding6.bind(itemView);
        }
    }
}
