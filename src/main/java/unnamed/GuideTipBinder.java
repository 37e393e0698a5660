/*
 * Fills the guide overlay's tip text with the quantity of RewardTaskManager's pending item,
 * inserted into a string resource and formatted as money in bold and color. GuideHelper.showGuide
 * installs it as the sequence listener of the highlight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;

public final class GuideTipBinder extends ViewHolderBinder {
    GuideTipBinder() {
    }

    @Override
    public void bindView(HighlightBuilder tips, ViewGroup view) {
        PriceRule priceRule;
        // A null container leaves the overlay untouched.
        if (view != null) {
            RewardTaskManager rewardTaskManager = RewardTaskManager.INSTANCE;
            PriceRule priceRule2 = rewardTaskManager.getPendingItem();
            if (priceRule2 != null) {
                // The pending item is copied through the defaults helper; checkNotNull below then
                // throws when RewardTaskManager has no pending item.
                priceRule = PriceRule.copyWithDefaults$default(priceRule2, 0, null, 0, null, 0, 0L, 0.0d, 0.0d, 0, false, 0.0d, 0, 0, 0, 0, 0, 0, null, 0, 0, null, false, null, null, null, null, null, 0, null, 0, false, null, 0, null, false, false, 0L, null, null, null, 0L, 0L, 0.0d, 0, null, 0.0d, false, false, false, 0, false, null, 0, 0, 0, 0, 0, 0, -1, 67108863, null);
            } else {
                priceRule = null;
            }
            IntrinsicChecks.checkNotNull(priceRule);
            // The text view id comes from a different R class than the string resource used below;
            // a layout without that view is skipped.
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (textView != null) {
                IntrinsicChecks.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
                Context context = textView.getContext();
                IntrinsicChecks.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                // The formatted quantity is the single span argument of the resource string, so
                // its bold and color survive formatting.
                SpannableStringBuilder[] spans = new SpannableStringBuilder[1];
                SpannableStringBuilder spannableStringBuilder = new SpanBuilder().append(MoneyFormatKt.formatMoney$default(priceRule.getQuantity(), false, false, 6, null)).bold().foreground(Color.parseColor(StringDecoder2.decode(""))).build();
                IntrinsicChecks.checkNotNullExpressionValue(spannableStringBuilder, StringDecoder2.decode(""));
                spans[0] = spannableStringBuilder;
                textView.setText(SpannableUtils.formatRes(context, com.funny.play.cash.rewards.R.string.str_any_time_static_tips3, spans));
            }
        }
    }
}
