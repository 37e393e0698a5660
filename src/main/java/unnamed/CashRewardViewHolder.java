/*
 * Binds one PriceRule reward to a list item: formatted amount, a progress bar driven by the
 * reward's weight, a count text, the payment provider icon, button state, an animated hand hint
 * and an optional debug label. The view binding is created lazily from itemView on first use and
 * then reused. bind must run before onClick because bind is what sets the reward. A click passes
 * the reward to handleClick and then reports one of two messages, chosen by whether the weight has
 * reached 1.0, the same threshold that marks the button selected.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class CashRewardViewHolder extends ItemViewHolder implements View.OnClickListener {
    /**
     * Holds the lazily built binding; getBinding casts the delegate's value each time it is read.
     */
    private final ValueSupplier binding$delegate;
    private final Animation scaleAnimation;
    private PriceRule reward;

    public CashRewardViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        // Supplies the binding from itemView when the delegate first asks for it; super(0) records
        // that it takes no arguments.
        final class BindingFactory extends LambdaBase<RewardItemBinding5> implements ResultSupplier<RewardItemBinding5> {
            BindingFactory() {
                super(0);
            }

            @Override
            public final RewardItemBinding5 invoke() {
                RewardItemBinding5 binding = RewardItemBinding5.bind(CashRewardViewHolder.this.itemView);
                Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
                return binding;
            }
        }
        this.binding$delegate = ConfigFactory.create(new BindingFactory());
        // Loaded once per holder and reused by every later bind.
        this.scaleAnimation = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.rate_scale_anim);
    }

    private final RewardItemBinding5 getBinding() {
        return (RewardItemBinding5) this.binding$delegate.getValue();
    }

    @Override
    public void onClick(View v) {
        PriceRule current = this.reward;
        PriceRule lastReward = null;
        // reward is set only by bind, so this branch covers a click that arrives before any bind.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        // The reward goes to handleClick first; reporting follows afterwards.
        this.handleClick(current);
        PriceRule clicked = this.reward;
        if (clicked == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            clicked = null;
        }

        PriceRule latest = this.reward;
        if (latest == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
            lastReward = latest;
        }

        // The message text depends on whether weight is at least 1.0.
        PaymentEventReporter.reportMessageOnly(clicked, StringDecoder2.decode(lastReward.getWeight() >= 1.0 ? "" : ""));
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder2.decode(""));
        // Stored first because every following step reads the reward through this field.
        this.reward = params.getReward();
        this.itemView.getResources();
        TextView rewardText = this.getBinding().rewardText;
        PriceRule current = this.reward;
        PriceRule lastReward = null;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        Double adjustedQuantity = current.getAdjustedQuantity();
        int defaultFlag = 0;
        rewardText.setText(MoneyFormatKt.formatMoney$default(adjustedQuantity, false, false, 6, null));
        // A max of 10000 turns the fractional weight into progress: weight 0.37 gives 3700 and 1.0
        // fills the bar; the int cast truncates, so 0.99995 gives 9999.
        this.getBinding().progressBar.setMax(10000);
        ProgressBar progressBar = this.getBinding().progressBar;
        current = this.reward;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        progressBar.setProgress((int) (current.getWeight() * this.getBinding().progressBar.getMax()));
        // The inherited selected state switches the icon between dollar and token, and below the
        // button text between cash-out and redeem.
        this.getBinding().tokensImage.setImageResource(this.getSelected() ? R.mipmap.icon_dollar : R.mipmap.icon_token);
        TextView tokensText = this.getBinding().tokensText;
        StringBuilder builder = new StringBuilder();
        current = this.reward;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        // The text shows maxCount first, then '/', then minCount.
        StringBuilder countText = builder.append(MoneyFormatKt.formatPlain(Integer.valueOf(current.getMaxCount()))).append('/');
        current = this.reward;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        tokensText.setText(countText.append(MoneyFormatKt.formatPlain(Integer.valueOf(current.getMinCount()))).toString());
        Tag paymentInfo = RewardTaskManager.INSTANCE.getPaymentInfo();
        int iconRes;
        // Without payment info the icon stays 0; only a positive resource id shows payImage,
        // otherwise it is set to GONE (8).
        if (paymentInfo != null) {
            iconRes = PaymentEventReporter.getProviderIcon(paymentInfo);
        } else {
            iconRes = 0;
        }

        if (iconRes > 0) {
            this.getBinding().payImage.setVisibility(0);
            this.getBinding().payImage.setImageResource(iconRes);
        } else {
            this.getBinding().payImage.setVisibility(8);
        }

        this.getBinding().randomButton.setText(this.getSelected() ? R.string.cash_out_ : R.string.title_redeem);
        TextView randomButton = this.getBinding().randomButton;
        current = this.reward;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        // The button is marked selected once weight reaches 1.0, the same point at which the
        // progress bar is full.
        randomButton.setSelected(current.getWeight() >= 1.0);
        this.getBinding().randomButton.setOnClickListener(this);
        ImageView handImage = this.getBinding().handImage;
        current = this.reward;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        // The hand hint is VISIBLE (0) only for rules where isReverse is true, otherwise GONE (8).
        handImage.setVisibility(current.isReverse() ? 0 : 8);

        // Cancelling and clearing before restarting keeps an animation from an earlier bind of
        // this recycled holder from carrying on; any exception here is swallowed so the rest of
        // bind still runs.
        try {
            if (this.getBinding().handImage.getVisibility() == 0) {
                this.scaleAnimation.cancel();
                this.getBinding().handImage.clearAnimation();
                this.getBinding().handImage.startAnimation(this.scaleAnimation);
            } else {
                this.scaleAnimation.cancel();
                this.getBinding().handImage.clearAnimation();
            }
        } catch (Exception e) {
            // animation failures are ignored
        }

        // Hidden by default and shown, with the rule's kind and mode code, only while AppLog2 is
        // enabled.
        this.getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            this.getBinding().testOfId.setVisibility(0);
            TextView testOfId = this.getBinding().testOfId;
            StringBuilder debugText = new StringBuilder().append(StringDecoder2.decode(""));
            current = this.reward;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                current = null;
            }

            debugText = debugText.append(current.getKind()).append(StringDecoder2.decode(""));
            current = this.reward;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                current = null;
            }

            testOfId.setText(debugText.append(current.getMode().getCode()).toString());
        }

        current = this.reward;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            current = null;
        }

        PriceRule latest = this.reward;
        if (latest == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
            lastReward = latest;
        }

        // The flag is 1 while weight is below 1.0 and 0 (defaultFlag) once it reaches 1.0.
        PaymentEventReporter.reportStatusCount(current, !(lastReward.getWeight() >= 1.0) ? 1 : defaultFlag);
    }
}
