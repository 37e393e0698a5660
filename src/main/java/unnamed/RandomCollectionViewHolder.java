/*
 * Binds one reward item to a list row. bind stores the item, wires click handling, and fills the
 * amount, doubled-reward text, payment icon, progress bar, tip text and an optional debug line
 * from the item and shared playback preferences. The view binding comes from BindingSupplier
 * through the ValueSupplier field. onClick tells the row root from the go button and reads the
 * item, so bind must run before any click.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class RandomCollectionViewHolder extends ItemViewHolder implements View.OnClickListener {

    public RandomCollectionViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        // ConfigFactory gets the supplier rather than a built binding; getBinding obtains the
        // binding through its getValue.
        this.binding = ConfigFactory.create(new BindingSupplier());
    }

    private final RewardItemBinding11 getBinding() {
        return (RewardItemBinding11) this.binding.getValue();
    }

    @Override
    public void onClick(View view) {
        // A root click picks a label by policy phase and returns early, so it never reaches the
        // go-button check below. A policy that is neither phase returns before decoding.
        if (Intrinsics.areEqual(view, getBinding().getRoot())) {

            PriceRule priceRule = this.item;
            // If item was never set, this helper throws, so the null assignment after it is never
            // reached; the same pattern repeats at each read of item below.
            if (priceRule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule = null;
            }

            RewardPhase policy = priceRule.getPolicy();
            RewardPhase.Companion phases = RewardPhase.companion;
            String label;
            if (Intrinsics.areEqual(policy, phases.getPhaseOne())) {
                label = "";
            } else {
                if (!Intrinsics.areEqual(policy, phases.getPhaseTwo())) {
                    return;
                }
                label = "";
            }
            StringDecoder2.decode(label);
            return;

        }

        if (Intrinsics.areEqual(view, getBinding().btnGo)) {
            openMainActivity();
        }

    }

    @SuppressLint("")
    @Override
    public void bind(BindParams bindParams) {
        Intrinsics.checkNotNullParameter(bindParams, StringDecoder2.decode(""));
        // item must be stored before the reads below, each of which checks it again.
        this.item = bindParams.getItem();

        getBinding().getRoot().setOnClickListener(this);
        getBinding().btnGo.setOnClickListener(this);

        Resources resources = this.itemView.getResources();

        // 显示金额
        TextView rewardView = getBinding().tvReward;
        PriceRule priceRule = this.item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }

        // The trailing number is a default-argument mask. With 6, bits 1 and 2 mark both boolean
        // arguments as omitted, so their defaults apply instead of the false values passed.
        String formatMoney = MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(),
                false,
                false,
                6, null);

        rewardView.setText(formatMoney);

        TextView rightMsgView;
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        TextView doubleRewardView = getBinding().tvRewardDouble;
        // Here mask 4 sets only bit 2, so the true passed as the first flag is used and only the
        // second flag takes its default.
        doubleRewardView.setText("+" + MoneyFormatKt.formatCurrency$default(prefs.getTotalPlayTime(),
                true,
                false,
                4, null));

        int iconRes =0;
        Tag tag = null;
        Tag.Companion tagCompanion = Tag.Companion;
        PriceRule regionItem = this.item;
        if (regionItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            regionItem = null;
        }

        // The icon is looked up only when the region name maps to a Tag. A resource id of 0 or
        // less hides the image with GONE (8) instead of showing an empty view.
        tag = tagCompanion.findByName(regionItem.getRegion());
        if (tag != null) {
            iconRes = PaymentEventReporter.getProviderIcon(tag);

        }

        if (iconRes > 0) {
            getBinding().payImage.setVisibility(0);
            getBinding().payImage.setImageResource(iconRes);
        } else {
            getBinding().payImage.setVisibility(8);

        }

        ProgressBar progressBar = getBinding().progressBar;
        PriceRule priceRuleTwo = this.item;

        if (priceRuleTwo == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRuleTwo = null;
        }

        // The bar runs from 0 to the item's extra value, with progress from total play time; extra
        // 100 with play time 40 fills 40%, and ProgressBar clamps values above max.
        progressBar.setMax(priceRuleTwo.getExtra());
        getBinding().progressBar.setProgress(prefs.getTotalPlayTime());
        rightMsgView = getBinding().tvRightMsg;
        Context context = getBinding().tvRightMsg.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        String tips = resources.getString(com.funny.play.cash.rewards.R.string.string_rdm_collction_tips);
        Intrinsics.checkNotNullExpressionValue(tips, StringDecoder2.decode(""));
        SpannableStringBuilder[] highlights = new SpannableStringBuilder[1];
        SpanBuilder spanBuilder = new SpanBuilder();
        PriceRule priceRuleFour = this.item;

        if (priceRuleFour == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRuleFour = null;
        }

        // One span holds the formatted extra amount in a decoded color and fills the single
        // placeholder in the tips resource.
        SpannableStringBuilder highlight = spanBuilder.append(String.valueOf(MoneyFormatKt.formatCurrency$default(priceRuleFour.getExtra(), false, false, 6, null))).color(Color.parseColor(StringDecoder2.decode(""))).build();
        Intrinsics.checkNotNullExpressionValue(highlight, StringDecoder2.decode(""));
        highlights[0] = highlight;
        rightMsgView.setText(SpannableUtils.format(context, tips, highlights));
        TextView progressView = getBinding().tvPro;
        String current = MoneyFormatKt.formatCurrency$default(prefs.getTotalPlayTime(), false, false, 6, null);
        PriceRule priceRuleThree = this.item;

        if (priceRuleThree == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRuleThree = null;
        }

        String total = MoneyFormatKt.formatCurrency$default(priceRuleThree.getExtra(), false, false, 6, null);
        // Current and target amounts are joined as current/total, each formatted the same way.
        String progressText = current + '/' + total;
        progressView.setText(progressText);
        // The debug line starts hidden and is shown only when AppLog2 is enabled, then filled with
        // the item's kind and mode display name around decoded fixed text.
        getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            TextView idView = getBinding().testOfId;

            StringBuilder stringBuilder = new StringBuilder().append(StringDecoder2.decode(""));
            PriceRule priceRuleFive = this.item;

            if (priceRuleFive == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRuleFive = null;
            }

            StringBuilder stringBuilder2 = stringBuilder.append(priceRuleFive.getKind())
                    .append(StringDecoder2.decode(""));

            PriceRule priceRuleSix = this.item;

            if (priceRuleSix == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRuleSix = null;
            }

            String text = stringBuilder2.append(priceRuleSix.getMode().getDisplayName()).toString();

            idView.setText(text);
        }

    }

    private PriceRule item;
    private final ValueSupplier binding;

    /**
     * Creates the binding for this holder's item view on first use.
     */
    final class BindingSupplier extends LambdaBase<RewardItemBinding11> implements ResultSupplier<RewardItemBinding11> {

        BindingSupplier() {
            super(0);
        }

        @Override
        public final RewardItemBinding11 invoke() {
            // Binds against the holder's itemView, which the superclass constructor has already
            // stored.
            RewardItemBinding11 result = RewardItemBinding11.bind(RandomCollectionViewHolder.this.itemView);
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
            return result;
        }
    }
}
