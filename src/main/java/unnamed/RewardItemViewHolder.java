/*
 * Binds one PriceRule reward row, filling the amount, payment icon, tips, a pulsing hand reminder
 * and a debug label from the item and from shared singletons, then routes clicks. bind must run
 * before onClick, because onClick reads the item that bind stores. The row root and the GO button
 * both send clicks to this holder, which reports an event, passes the item through
 * RewardTaskManager.applySourceInfo to handleClick and saves the item's limit in ReminderStore.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.funny.play.cash.rewards.R;

public final class RewardItemViewHolder extends ItemViewHolder implements View.OnClickListener {

    // ViewBinding
    private final ValueSupplier binding = ConfigFactory.create(new ResultSupplier<RewardItemBinding15>() {
        @Override
        public RewardItemBinding15 invoke() {
            // The row's views come from binding itemView, and the null check throws if bind
            // returns null.
            RewardItemBinding15 b = RewardItemBinding15.bind(RewardItemViewHolder.this.itemView);
            Intrinsics.checkNotNullExpressionValue(b, StringDecoder2.decode(""));
            return b;
        }
    });

    private RewardItemBinding15 getBinding() {
        return (RewardItemBinding15) binding.getValue();
    }

    private PriceRule item;
    /**
     * Loaded once per holder and reused on every bind; cancelling and clearing before each restart
     * stops a recycled row from stacking runs.
     */
    private final Animation pulseAnimation; // Reminder 动画

    public RewardItemViewHolder(View itemView) {
        super(itemView);
        // 初始化 Reminder 动画
        pulseAnimation = AnimationUtils.loadAnimation(
                itemView.getContext(),
                R.anim.rate_scale_anim
        );
    }

    @SuppressLint("")
    @Override
    public void bind(BindParams data) {
        Intrinsics.checkNotNullParameter(data, StringDecoder2.decode(""));
        item = data.getItem();
        // The item is also kept as the view's tag, replacing any tag set by an earlier bind.
        itemView.setTag(item);

        // This row's view is handed to PagerConfig.facade as the callback view only while
        // RewardTaskManager is not flagged.
        if (!RewardTaskManager.INSTANCE.isFlagged()) {
            PagerConfig.Accessor facade = PagerConfig.facade;
            View anchor = this.itemView;
            Intrinsics.checkNotNullExpressionValue(anchor, StringDecoder2.decode(""));
            facade.setCallbackViewRef(anchor);
        }

        // 事件绑定
        getBinding().getRoot().setOnClickListener(this);

        // 标题/数值
        this.itemView.getResources();
        String amountText = MoneyFormatKt.formatMoney$default(item.getAdjustedQuantity(), false, false, 6, null);
        getBinding().tvReward.setText(amountText);

        // 支付图标
        int icon = 0;
        Tag paymentTag = RewardTaskManager.INSTANCE.getPaymentInfo();
        if (paymentTag != null) {
            icon = PaymentEventReporter.getProviderIcon(paymentTag);
        }
        // An icon of 0 means none: with no payment tag, or with a non-positive id, the pay icon is
        // hidden.
        if (icon > 0) {
            getBinding().ivPay.setVisibility(View.VISIBLE);
            getBinding().ivPay.setImageResource(icon);
        } else {
            getBinding().ivPay.setVisibility(View.GONE);
        }

        // GO 按钮集成到 holder 的 onClick
        getBinding().btnGo.setOnClickListener(this);
        // GO shows as selected only for a positive adjusted quantity; a quantity of 0 leaves it
        // unselected.
        boolean hasQuantity = item.getAdjustedQuantity() > 0;
        getBinding().btnGo.setSelected(hasQuantity);

        // required 时隐藏 tvTips
        boolean required = item.isRequired();
        {
            View tips = getBinding().tvTips;
            Intrinsics.checkNotNullExpressionValue(tips, StringDecoder2.decode(""));
            tips.setVisibility(required ? View.GONE : View.VISIBLE);
        }

        // Reminder 显示
        View hand = getBinding().hand;
        Intrinsics.checkNotNullExpressionValue(hand, StringDecoder2.decode(""));
        // The hand reminder shows only while ReminderStore.getEnabled() is false.
        hand.setVisibility(!ReminderStore.INSTANCE.getEnabled() ? View.VISIBLE : View.GONE);

        // 动画与 elevation
        try {
            // Branches on the visibility just set: a visible hand raises the row to elevation 2
            // and restarts the pulse, while a hidden one drops it to 0 and stops it; any exception
            // is swallowed so the rest of bind still runs.
            if (getBinding().hand.getVisibility() == View.VISIBLE) {
                this.itemView.setElevation(2f);
                pulseAnimation.cancel();
                getBinding().hand.clearAnimation();
                getBinding().hand.startAnimation(pulseAnimation);
            } else {
                this.itemView.setElevation(0f);
                pulseAnimation.cancel();
                getBinding().hand.clearAnimation();
            }
        } catch (Exception ignored) { }

        boolean eligible = item.getAmount() > 0.0
                && Intrinsics.areEqual(RewardTaskManager.INSTANCE.checkWithdrawEligibility(), AppHolder.AppInfo.getCurrentState());
        // The reported count is 0 when the rule has a positive amount and the eligibility result
        // equals the current app state, and 1 otherwise; for example, an amount of 0.0 always
        // reports 1.
        PaymentEventReporter.reportStatusCount(item, eligible ? 0 : 1);

        // 仅调试信息
        getBinding().testOfId.setVisibility(View.GONE);
        // The label was hidden just above so a recycled row loses it; it shows only when AppLog2
        // is enabled.
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            getBinding().testOfId.setText(
                    StringDecoder2.decode("")
                            + item.getKind()
                            + StringDecoder2.decode("")
                            + item.getMode().getQuantity()
                            + StringDecoder2.decode("")
                            + item.getLimit()
                            + StringDecoder2.decode("")
            );
        }
    }

    @Override
    public void onClick(View v) {
        boolean handled = false;
        // Only the row root and GO are handled, both in the same way; clicks on other views do
        // nothing.
        if (Intrinsics.areEqual(v, getBinding().getRoot())) {
            handled = true;
        } else if (Intrinsics.areEqual(v, getBinding().btnGo)) {
            handled = true;
        }
        if (handled) {
            // Eligibility is read again at click time from the same singletons that bind used, so
            // it reflects their current state.
            boolean eligible = item.getAmount() > 0.0
                    && Intrinsics.areEqual(RewardTaskManager.INSTANCE.checkWithdrawEligibility(), AppHolder.AppInfo.getCurrentState());
            PaymentEventReporter.reportMessageOnly(item, StringDecoder2.decode(eligible ? "" : ""));
            this.handleClick(RewardTaskManager.INSTANCE.applySourceInfo(item));
            ReminderStore.INSTANCE.saveRecord(String.valueOf(item.getLimit()));
        }
    }
}
