/*
 * Fills the guide's text view when the highlight is shown, choosing the message by priority:
 * active stats entry, flagged state, primary task, payment scheduling (unless forceFlag is set),
 * and otherwise an auto-pay tip. The payment branch formats the PriceRule tier and label into a
 * VIP or non-VIP string.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;

public final class GuideTextBinder extends ViewHolderBinder {

    final boolean forceFlag;

    final ValueHolder<PriceRule> holder;

    GuideTextBinder(boolean forceFlag, ValueHolder<PriceRule> valueHolder) {
        this.forceFlag = forceFlag;
        this.holder = valueHolder;
    }

    @Override
    public void bindView(HighlightBuilder highlightBuilder, ViewGroup viewGroup) {
        int i;
        if (viewGroup == null) {
            return;
        }
        boolean forceFlag = this.forceFlag;
        ValueHolder<PriceRule> valueHolder = this.holder;
        TextView textView = (TextView) viewGroup.findViewById(R.id.text);
        if (textView == null) {
            return;
        }
        IntrinsicChecks.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
        if (StatsSummary.instance.hasActiveEntry()) {
            i = com.funny.play.cash.rewards.R.string.coin_step_tips3;
        } else if (RewardTaskManager.INSTANCE.isFlagged()) {
            i = com.funny.play.cash.rewards.R.string.string_guide_step_116;
        } else if (RewardTaskManager.INSTANCE.hasPrimaryTask()) {
            i = com.funny.play.cash.rewards.R.string.string_withdraw_anytime_tips;
        } else if (PaymentScheduler.isEnabledFor$default(PaymentScheduler.INSTANCE, null, 1, null) && !forceFlag) {
            if (Config.instance.isVip()) {
                Resources resources = textView.getResources();
                Object[] args = new Object[2];
                PriceRule value = valueHolder.value;
                IntrinsicChecks.checkNotNull(value);
                args[0] = String.valueOf(value.getTier());
                PriceRule value2 = valueHolder.value;
                IntrinsicChecks.checkNotNull(value2);
                args[1] = value2.getLabel();
                textView.setText(resources.getString(com.funny.play.cash.rewards.R.string.string_guide_116_1, args));
                return;
            }
            Resources resources2 = textView.getResources();
            Object[] args2 = new Object[2];
            PriceRule value3 = valueHolder.value;
            IntrinsicChecks.checkNotNull(value3);
            args2[0] = String.valueOf(value3.getTier());
            PriceRule value4 = valueHolder.value;
            IntrinsicChecks.checkNotNull(value4);
            args2[1] = value4.getLabel();
            textView.setText(resources2.getString(com.funny.play.cash.rewards.R.string.string_guide_116_2, args2));
            return;
        } else {
            // The fallback uses one of two tips depending on whether auto-pay is on and returns at
            // once, so only the first three branches reach the shared setText below.
            textView.setText(AppConfig.settings.isAutoPay()
                    ? com.funny.play.cash.rewards.R.string.guild_auto_pay_step2_tip1
                    : com.funny.play.cash.rewards.R.string.guild_auto_pay_step2_tip2);
            return;
        }
        textView.setText(textView.getResources().getString(i));
    }
}
