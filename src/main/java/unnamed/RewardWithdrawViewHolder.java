/*
 * Binds a PriceRule into the withdraw row that the user taps to start a withdrawal. bind tags
 * itemView with the item and sets the click listeners, amount, payment icon, tips and a pulsing
 * hand hint. It then calls updateButtons, which picks one of two layouts depending on whether the
 * item has steps. The stepped layout shows a multiplier progress view and, when a multiplied total
 * exists, the old amount struck through beside the new total. onClick hands the item to
 * handleClick, saves its limit in ReminderStore and reports an event. The binding and the arrow
 * drawable are created lazily.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.funny.play.cash.rewards.R;

public final class RewardWithdrawViewHolder extends ItemViewHolder implements View.OnClickListener {

    public RewardWithdrawViewHolder(View itemView) {
        super(itemView);
        binding$delegate = ConfigFactory.create(new Function0<ItemRewardBinding5>() {
            @Override
            public final ItemRewardBinding5 invoke() {
                ItemRewardBinding5 bind = ItemRewardBinding5.bind(RewardWithdrawViewHolder.this.itemView);
                Intrinsics.checkNotNullExpressionValue(bind, StringDecoder.decode(""));
                return bind;
            }
        });
        // Loaded once per holder and reused on every bind, where it is cancelled and restarted on
        // the hand image.
        scaleAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rate_scale_anim);
        // setCompoundDrawables sizes a drawable by its bounds, so the bounds are set here to the
        // minimum size. Without them the arrow would be drawn with zero size.
        arrowDrawable$delegate = ConfigFactory.create(new Function0<Drawable>() {
            @Override
            public final Drawable invoke() {
                Drawable drawable = ContextCompat.getDrawable(access$getBinding(RewardWithdrawViewHolder.this).getRoot().getContext(), R.mipmap.icon_rdm_up);
                Intrinsics.checkNotNull(drawable);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                return drawable;
            }
        });
    }

    private PriceRule item;
    private final Lazy binding$delegate;
    private final Animation scaleAnimation;
    private final Lazy arrowDrawable$delegate;

    private final Drawable getArrowDrawable() {
        return (Drawable) this.arrowDrawable$delegate.getValue();
    }

    /**
     * Static accessor that lets the lazy arrow initializer in the constructor reach the binding.
     */
    public static final ItemRewardBinding5 access$getBinding(RewardWithdrawViewHolder holder) {
        return holder.getBinding();
    }

    /**
     * Chooses between the stepped and plain layouts. With steps, pmvMultiple is always visible,
     * and the old amount and arrow are visible only when getTotal is above 0. For example, total
     * 0.0 leaves them GONE (8), while 1.5 makes them VISIBLE (0). Without steps all three are GONE
     * and tvReward gets the arrow at its right. In the plain branch tvTips keeps the visibility
     * bind gave it, but the stepped branch forces it visible.
     */
    private final void updateButtons() {
        Context context = getBinding().getRoot().getContext();
        int multipleVisibility = 8;
        int amountVisibility;
        if (this.item.hasSteps()) {
            this.item.getScaledQuantity();
            if (this.item.getTotal() > 0.0d) {
                updateAmounts();
                multipleVisibility = 0;
            }
            updateProgress();
            getBinding().tvReward.setTextColor(Color.parseColor(StringDecoder.decode("")));
            getBinding().tvReward.setCompoundDrawables(null, null, null, null);
            getBinding().tvTips.setVisibility(0);
            getBinding().tvTips.setText(context.getString(R.string.rdm_any_time_multiple_msg));
            getBinding().btnGo.setText(context.getString(R.string.rdm_any_time_multiple_btn));
            amountVisibility = multipleVisibility;
            multipleVisibility = 0;
        } else {
            getBinding().tvReward.setTextColor(Color.parseColor(StringDecoder.decode("")));
            getBinding().tvReward.setCompoundDrawables(null, null, getArrowDrawable(), null);
            getBinding().tvTips.setText(context.getString(R.string.string_no_withdraw_tips));
            getBinding().btnGo.setText(context.getString(R.string.string_withdraw_all));
            amountVisibility = 8;
        }
        getBinding().pmvMultiple.setVisibility(multipleVisibility);
        getBinding().tvOldReward.setVisibility(amountVisibility);
        getBinding().tvMultipleArrow.setVisibility(amountVisibility);
    }

    /**
     * When the task manager's shown flag is set, it is cleared first, so only this bind resets the
     * view: old views are removed and progress starts at 0. Other binds set progress to the scaled
     * quantity truncated to int, for example 3.7 becomes 3.
     */
    private final void updateProgress() {
        Pair2<ScaleOptions, ScaleOptions> findBounds = this.item.findBounds();
        if (RewardTaskManager.INSTANCE.isShown()) {
            RewardTaskManager.INSTANCE.setShown(false);
            getBinding().pmvMultiple.clearViews();
            getBinding().pmvMultiple.setDoubleConditionInfos(this.item.getSteps());
            getBinding().pmvMultiple.updateProgress(0, findBounds);
            return;
        }
        getBinding().pmvMultiple.setDoubleConditionInfos(this.item.getSteps());
        getBinding().pmvMultiple.updateProgress((int) this.item.getScaledQuantity(), findBounds);
    }

    @SuppressLint("")
    private final void updateAmounts() {
        getBinding().tvOldReward.setText(MoneyFormatKt.formatMoney$default(this.item.getAdjustedQuantity(), false, false, 6, null));
        // setFlags replaces all paint flags with 16, Paint.STRIKE_THRU_TEXT_FLAG, so the old
        // amount is drawn crossed out.
        getBinding().tvOldReward.getPaint().setFlags(16);
        getBinding().tvReward.setText(MoneyFormatKt.formatCurrency$default(this.item.getTotal(), false, false, 6, null));
        TextView textView = getBinding().tvMultipleArrow;
        StringBuilder sb = new StringBuilder();
        // The arrow label is the rate formatted with a pattern, followed by 'X'.
        sb.append(MoneyFormatKt.formatPattern(StringDecoder.decode(""), this.item.lookupRate()));
        sb.append('X');
        textView.setText(sb.toString());
    }

    private final ItemRewardBinding5 getBinding() {
        return (ItemRewardBinding5) this.binding$delegate.getValue();
    }

    @Override
    public void onClick(View view) {
        // The root view and btnGo share this listener, so a tap on either takes the same path.
        if (Intrinsics.areEqual((Object) view, (Object) getBinding().getRoot()) || Intrinsics.areEqual((Object) view, (Object) getBinding().btnGo)) {
            // Taps are ignored while the facade reports its view as enabled.
            if (PagerConfig.facade.isEnabledView()) {
                return;
            }
            handleClick(RewardTaskManager.INSTANCE.applySourceInfo(this.item));
            ReminderStore.INSTANCE.saveRecord(String.valueOf(this.item.getLimit()));
            // The reported message depends on the same condition bind uses: the quantity is
            // positive and the withdraw eligibility equals the app environment.
            PaymentEventReporter.reportMessageOnly(this.item,
                    StringDecoder.decode(this.item.getQuantity() > 0.0d && Intrinsics.areEqual(RewardTaskManager.INSTANCE.checkWithdrawEligibility(), AppHolder.INSTANCE.getEnvironment()) ? ""
                    : ""));
        }
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        this.item = params.getItem();
        // Keeps the current item readable from itemView for code that only holds the view.
        this.itemView.setTag(this.item);
        // itemView is registered as the callback view only while the task manager is not flagged.
        if (!RewardTaskManager.INSTANCE.isFlagged()) {
            PagerConfig.Accessor weakViewRegistry = PagerConfig.facade;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            weakViewRegistry.setCallbackViewRef(view);
        }
        getBinding().getRoot().setOnClickListener(this);
        this.itemView.getResources();
        getBinding().tvReward.setText(MoneyFormatKt.formatMoney$default(this.item.getAdjustedQuantity(), false, false, 6, null));
        Tag paymentInfo = RewardTaskManager.INSTANCE.getPaymentInfo();
        int iconResourceId = paymentInfo != null ? PaymentEventReporter.getIconResourceId(paymentInfo) : 0;
        if (iconResourceId > 0) {
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(iconResourceId);
        } else {
            getBinding().ivPay.setVisibility(8);
        }
        getBinding().btnGo.setOnClickListener(this);
        // The selected state follows the amount. For example, 0.0 leaves btnGo unselected and any
        // positive amount selects it.
        getBinding().btnGo.setSelected(this.item.getAdjustedQuantity() > 0.0d);
        TextView textView2 = getBinding().tvTips;
        Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
        // isRequired ^ true is the negation, so tips show only for items that are not required.
        // updateButtons may still make them visible for stepped items.
        textView2.setVisibility(this.item.isRequired() ^ true ? 0 : 8);
        View handView = getBinding().handImage;
        Intrinsics.checkNotNullExpressionValue(handView, StringDecoder.decode(""));
        // The hand hint shows only while ReminderStore is not enabled, and it is hidden once that
        // becomes true.
        handView.setVisibility(!ReminderStore.INSTANCE.getEnabled() ? 0 : 8);
        // The animation is cancelled and cleared before restarting, so a recycled holder doesn't
        // keep an earlier run. A visible hand also raises the row with elevation 2. Any exception
        // from this visual step is swallowed, so the rest of bind still runs.
        try {
            if (getBinding().handImage.getVisibility() == 0) {
                this.itemView.setElevation(2.0f);
                this.scaleAnimation.cancel();
                getBinding().handImage.clearAnimation();
                getBinding().handImage.startAnimation(this.scaleAnimation);
            } else {
                this.itemView.setElevation(0.0f);
                this.scaleAnimation.cancel();
                getBinding().handImage.clearAnimation();
            }
        } catch (Exception ignored) {
        }
        // Runs after the base values because it can overwrite tvReward's text, color and drawable
        // and tvTips' text and visibility.
        updateButtons();
        // Reset on every bind, so a recycled holder shows the debug label only when logging is
        // enabled.
        getBinding().testOfId.setVisibility(8);
        if (AppLog.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            getBinding().testOfId.setText(StringDecoder.decode("") + this.item.getKind() + StringDecoder.decode("") + this.item.getMode().getQuantity() + StringDecoder.decode("") + this.item.getLimit() + StringDecoder.decode(""));
        }
        // The count is 0 only when the quantity is positive and the eligibility equals the
        // environment, and 1 otherwise. For example, quantity 5.0 with matching values gives 0,
        // and quantity 0.0 gives 1.
        PaymentEventReporter.reportStatusCount(this.item, !(this.item.getQuantity() > 0.0d) || !Intrinsics.areEqual(RewardTaskManager.INSTANCE.checkWithdrawEligibility(), AppHolder.INSTANCE.getEnvironment()) ? 1 : 0);
    }
}
