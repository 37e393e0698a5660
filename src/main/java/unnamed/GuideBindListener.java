/*
 * Fills the guide overlay's content layout with reward text and two task rows, and invokes a
 * callback when the overlay is unbound. bindView sums four counters from StatsSummary, formats the
 * sum both plain and as money into colored spans for a string resource, then binds two task views
 * to OfferRecords whose ids come from PlaybackPrefs. unbindView shares a BooleanHolder with
 * GuideDismissCallback; because that callback sets the flag before invoking onShow, an unbind
 * after a click does not invoke onShow a second time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;

public final class GuideBindListener extends ViewHolderBinder {
    final BooleanHolder $dismissed;
    final ResultSupplier<Sentinel> $onShow;

    GuideBindListener(BooleanHolder $dismissed, ResultSupplier<Sentinel> $onShow) {
        super();
        this.$dismissed = $dismissed;
        this.$onShow = $onShow;
    }

    @Override
    public void bindView(HighlightBuilder highlightBuilder, ViewGroup viewGroup) {
        // A null container means there is no content layout to fill, so nothing is bound.
        if (viewGroup == null) {
            return;
        }
        TextView t = viewGroup.findViewById(R.id.text);
        TextView d = viewGroup.findViewById(com.funny.play.cash.rewards.R.id.dollars);
        TextView t1 = viewGroup.findViewById(com.funny.play.cash.rewards.R.id.t1);
        View item1 = viewGroup.findViewById(com.funny.play.cash.rewards.R.id.task1);
        View item2 = viewGroup.findViewById(com.funny.play.cash.rewards.R.id.task2);
        // The tip text resource is chosen by the auto-pay flag.
        t.setText(AppConfig.INSTANCE.isAutoPayEnabled() ? com.funny.play.cash.rewards.R.string.guild_auto_pay_step4_tip : com.funny.play.cash.rewards.R.string.guild_auto_pay_step4_tip1);
        StatsSummary countData = StatsSummary.instance;
        // Sum of four counters; for example 2 + 3 + 0 + 5 gives 10, which the first span shows in
        // plain format.
        int dollars = countData.getCountA() + countData.getCountE() + countData.getCountI() + countData.getCountM();
        String likes = MoneyFormatKt.formatPlain(dollars);
        Context context = viewGroup.getContext();
        IntrinsicChecks.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        // The two spans fill the resource's format arguments in order: the plain sum first, the
        // money-formatted sum second.
        android.text.SpannableStringBuilder[] spannableStringBuilderArr = new android.text.SpannableStringBuilder[2];
        android.text.SpannableStringBuilder spannableStringBuilderBuild = new SpanBuilder().text(likes).color(Color.parseColor(StringDecoder2.decode(""))).build();
        IntrinsicChecks.checkNotNullExpressionValue(spannableStringBuilderBuild, StringDecoder2.decode(""));
        spannableStringBuilderArr[0] = spannableStringBuilderBuild;
        // Reads the same four counters again to form the same sum, this time formatted as money.
        android.text.SpannableStringBuilder spannableStringBuilderBuild2 = new SpanBuilder().text(MoneyFormatKt.formatMoney$default(StatsSummary.instance.getCountA() + StatsSummary.instance.getCountE() + StatsSummary.instance.getCountI() + StatsSummary.instance.getCountM(), false, false, 6, null)).color(Color.parseColor(StringDecoder2.decode(""))).build();
        IntrinsicChecks.checkNotNullExpressionValue(spannableStringBuilderBuild2, StringDecoder2.decode(""));
        spannableStringBuilderArr[1] = spannableStringBuilderBuild2;
        t1.setText(SpannableUtils.formatRes(context, com.funny.play.cash.rewards.R.string.item_task_guide_tips_4, spannableStringBuilderArr));
        // Both task ids come from PlaybackPrefs, and each record found is passed to bindItem as
        // returned.
        int sessionCount = PlaybackPrefs.instance.getSessionCount();
        int counterBase = PlaybackPrefs.instance.getCounterBase();
        OfferRecord task1 = ItemRegistry2.instance.findById(sessionCount);
        OfferRecord task2 = ItemRegistry2.instance.findById(counterBase);
        TaskRewardViewHolder3.Companion companion = TaskRewardViewHolder3.Companion;
        ItemTaskBinding itemTaskBindingBind = ItemTaskBinding.bind(item1);
        IntrinsicChecks.checkNotNullExpressionValue(itemTaskBindingBind, StringDecoder2.decode(""));
        companion.bindItem(1, itemTaskBindingBind, task1, StatsSummary.instance.getCountA(), StatsSummary.instance.getCountI(), PlaybackPrefs.instance.isPremium(), AppConfig.INSTANCE.isAutoPayEnabled());
        TaskRewardViewHolder3.Companion companion2 = TaskRewardViewHolder3.Companion;
        ItemTaskBinding itemTaskBindingBind2 = ItemTaskBinding.bind(item2);
        IntrinsicChecks.checkNotNullExpressionValue(itemTaskBindingBind2, StringDecoder2.decode(""));
        companion2.bindItem(2, itemTaskBindingBind2, task2, StatsSummary.instance.getCountE(), StatsSummary.instance.getCountM(), PlaybackPrefs.instance.isWelcomeShown(), AppConfig.INSTANCE.isAutoPayEnabled());
    }

    @Override
    public void unbindView(HighlightBuilder highlightBuilder) {
        IntrinsicChecks.checkNotNullParameter(highlightBuilder, StringDecoder2.decode(""));
        // Skips onShow when the shared flag is already set, whether by GuideDismissCallback or by
        // an earlier unbind.
        if (this.$dismissed.value) {
            return;
        }
        this.$dismissed.value = true;
        this.$onShow.invoke();
    }
}
