/*
 * Recycler view holder that shows one PriceRule as a redeem row: label, progress from its weight,
 * max/min token counts, payment provider logo, redeem button, and a pulsing hand for rules marked
 * reverse. bind stores the rule and sets every view, and onClick later reads that stored rule, so
 * bind must run before a click is handled. Clicks on the row or its button report the rule and
 * then pass it to handleClick.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.funny.play.cash.rewards.R;

public final class RewardViewHolder5 extends ItemViewHolder implements View.OnClickListener {
    private final ValueSupplier binding;
    private final Animation pulseAnim;
    private PriceRule item;

    public RewardViewHolder5(@NonNull View itemView) {
        super(itemView);

        // The binding is reached through a ValueSupplier that wraps a supplier binding this
        // holder's itemView, and getBinding casts its value back.
        this.binding = ConfigFactory.create(new ResultSupplier<RdmItemBinding>() {
            @Override
            public final RdmItemBinding invoke() {
                return RdmItemBinding.bind(RewardViewHolder5.this.itemView);
            }
        });
        Context context = itemView.getContext();
        // The animation is loaded once per holder and reused on every bind.
        this.pulseAnim = AnimationUtils.loadAnimation(context, R.anim.rate_scale_anim);
    }

    private final RdmItemBinding getBinding() {
        return (RdmItemBinding)this.binding.getValue();
    }

    @Override
    public void onClick(View view) {
        // The row and its redeem button share this listener; clicks on any other view do nothing.
        if (Checks.areEqual(view, this.getBinding().getRoot()) || Checks.areEqual(view, this.getBinding().btnRedeem)) {
            PriceRule item = this.item;
            PriceRule rule = null;

            if (item == null) {
                Checks.throwUninitialized(StringDecoder2.decode(""));

                item = null;
            }

            // The click is reported before handleClick runs.
            PaymentEventReporter.reportSimpleStatus(item);
            PriceRule rule1 = this.item;
            if (rule1 == null) {
                Checks.throwUninitialized(StringDecoder2.decode(""));
            } else {
                rule = rule1;
            }

            this.handleClick(rule);
        }
    }

    @Override
    @SuppressLint({""})
    public void bind(@NonNull BindParams params) {
        PriceRule item = params.getItem();
        this.item = item;
        PriceRule rule2 = null;
        if (item == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            item = null;
        }
        PaymentEventReporter.reportStatusChange(item);
        this.itemView.getResources();
        TextView tvReward = this.getBinding().tvReward;
        PriceRule rule1 = this.item;

        if (rule1 == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            rule1 = null;
        }
        tvReward.setText(rule1.getLabel());
        // A max of 10000 lets fractional weights map to fine steps; for example, weight 0.375
        // gives progress 3750, and values above the max are clamped by ProgressBar.
        this.getBinding().progressBar.setMax(10000);
        ProgressBar progressBar = this.getBinding().progressBar;
        PriceRule rule3 = this.item;

        if (rule3 == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            rule3 = null;
        }
        progressBar.setProgress((int)(rule3.getWeight() * this.getBinding().progressBar.getMax()));
        // getSelected picks the dollar icon over the token icon here, and it picks the cash-out
        // text for the button below.
        this.getBinding().ivTokens.setImageResource(this.getSelected() ? R.mipmap.icon_dollar : R.mipmap.icon_token);
        TextView tvTokens = this.getBinding().tvTokens;
        StringBuilder sb = new StringBuilder();
        PriceRule rule4 = this.item;

        if (rule4 == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            rule4 = null;
        }

        // The text reads max count, then "/", then min count; for example, maxCount 500 and
        // minCount 200 give "500/200" as formatted by formatPlain.
        sb = sb.append(MoneyFormatKt.formatPlain(Integer.valueOf(rule4.getMaxCount()))).append('/');
        PriceRule rule5 = this.item;

        if (rule5 == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            rule5 = null;
        }

        tvTokens.setText(sb.append(MoneyFormatKt.formatPlain(Integer.valueOf(rule5.getMinCount()))).toString());
        Tag tag = (RewardTaskManager.INSTANCE.getPayMethod());
        int icon;

        // With no pay method the icon is 0, and any value that is not positive hides the logo.
        if (tag != null) icon = PaymentEventReporter.getProviderIcon(tag);
        else icon = 0;

        if (icon > 0) {
            this.getBinding().paypalLogo.setVisibility(View.VISIBLE);
            this.getBinding().paypalLogo.setImageResource(icon);
        } else {
            this.getBinding().paypalLogo.setVisibility(View.GONE);
        }

        this.getBinding().btnRedeem.setText(this.getSelected() ? R.string.cash_out_ : R.string.title_redeem);
        TextView btnRdm = this.getBinding().btnRedeem;
        PriceRule rule6 = this.item;

        if (rule6 == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            rule6 = null;
        }

        // The button is shown as selected only once the weight reaches 1.0, which is when the
        // progress bar is full.
        btnRdm.setSelected(rule6.getWeight() >= 1.0);
        ImageView hand = this.getBinding().hand;
        PriceRule rule7 = this.item;
        if (rule7 == null) {
            Checks.throwUninitialized(StringDecoder2.decode(""));
            rule7 = null;
        }

        hand.setVisibility(rule7.isReverse() ? View.VISIBLE : View.GONE);

        try {
            if (this.getBinding().hand.getVisibility() == View.VISIBLE) {
                this.itemView.setElevation(2.0f);
                // Cancelling and clearing before starting again keeps a recycled holder from
                // running an animation left over from its previous item, and the raised elevation
                // lifts the highlighted row.
                this.pulseAnim.cancel();
                this.getBinding().hand.clearAnimation();
                this.getBinding().hand.startAnimation(this.pulseAnim);
            } else {
                this.itemView.setElevation(0.0f);
                this.pulseAnim.cancel();
                this.getBinding().hand.clearAnimation();
            }
        } catch (Exception ignored) {
        }

        // Listeners are set again on each bind; setting the same listener again has no further
        // effect.
        this.getBinding().btnRedeem.setOnClickListener((View.OnClickListener)this);
        this.getBinding().getRoot().setOnClickListener((View.OnClickListener)this);
        // The debug label is hidden first because holders are recycled; it is shown with the
        // rule's kind and mode only while AppLog2 is enabled.
        this.getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            this.getBinding().testOfId.setVisibility(View.VISIBLE);
            StringBuilder debugText = new StringBuilder().append(StringDecoder2.decode(""));
            PriceRule rule12 = this.item;
            if (rule12 == null) {
                Checks.throwUninitialized(StringDecoder2.decode(""));

                rule12 = null;
            }

            debugText = debugText.append(rule12.getKind()).append(StringDecoder2.decode(""));
            PriceRule rule9 = this.item;

            if (rule9 == null) {
                Checks.throwUninitialized(StringDecoder2.decode(""));
            } else {
                rule2 = rule9;
            }

            this.getBinding().testOfId.setText(debugText.append(rule2.getMode().describe()).toString());
        }
    }
}
