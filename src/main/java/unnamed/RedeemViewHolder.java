/*
 * Binds one PriceRule to a redeem row: the amount text, the button label and its selected state, a
 * payment icon, an animated hand, and debug text when AppLog2 is enabled, followed by a status
 * count report. Clicking the redeem button reports a message and passes the rule to handleClick.
 * The view binding is built lazily on the first getBinding call, and item must be set by bind
 * before onClick runs, because every read checks it with
 * throwUninitializedPropertyAccessException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public final class RedeemViewHolder extends ItemViewHolder implements View.OnClickListener {
   /**
    * Replaced on every bind because the holder is recycled across rows; a null value is reported
    * through throwUninitializedPropertyAccessException at each read.
    */
   private PriceRule item;
   private final LazyValue binding$delegate;
   /**
    * Loaded once per holder and restarted on each bind instead of being loaded again.
    */
   private final Animation rateScaleAnim;

   public RedeemViewHolder(View itemView) {
      super(itemView);
      Preconditions.checkParameterIsNotNull(itemView, StringDecoder.decode(""));
      // creates the view binding for itemView on first use
      final class BindingProvider extends Lambda<RewardItemBinding21> implements Producer<RewardItemBinding21> {
         BindingProvider() {
            super(0);
         }

         @Override
         public final RewardItemBinding21 invoke() {
            RewardItemBinding21 binding = RewardItemBinding21.bind(RedeemViewHolder.this.itemView);
            Preconditions.checkExpressionValueIsNotNull(binding, StringDecoder.decode(""));
            return binding;
         }
      }
      // The binding is only created when getBinding is first called, normally from bind.
      binding$delegate = LazyFactory.create(new BindingProvider());
      rateScaleAnim = AnimationUtils.loadAnimation(itemView.getContext(), com.funny.play.cash.rewards.R.anim.rate_scale_anim);
   }

   private final RewardItemBinding21 getBinding() {
      return (RewardItemBinding21) binding$delegate.getValue();
   }

   @Override
   public void onClick(View v) {
      // Only the redeem button reacts; bind registers this holder as its listener.
      if (Preconditions.areEqual(v, this.getBinding().btnRdm)) {
         PriceRule reportedRule = this.item;
         PriceRule clickedRule = null;
         if (reportedRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            reportedRule = null;
         }

         PriceRule periodRule = this.item;
         if (periodRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            periodRule = null;
         }

         // The reported value depends on whether the rule's period equals
         // PaymentMethod2.FACTORY.getFinished(), the same test that sets the button's selected
         // state.
         PaymentEventReporter.reportMessageOnly(reportedRule, StringDecoder.decode(
               Preconditions.areEqual(periodRule.getPeriod(), PaymentMethod2.FACTORY.getFinished()) ? "" : ""));
         PriceRule currentRule = this.item;
         if (currentRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         } else {
            clickedRule = currentRule;
         }

         // handleClick comes from ItemViewHolder and receives the currently bound rule.
         this.handleClick(clickedRule);
      }
   }

   @Override
   @SuppressLint("")
   public void bind(BindParams params) {
      Preconditions.checkParameterIsNotNull(params, StringDecoder.decode(""));
      this.item = params.getItem();
      this.itemView.getResources();
      TextView rewardText = this.getBinding().rewardText;
      PriceRule amountRule = this.item;
      PriceRule statusRule = null;
      if (amountRule == null) {
         Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         amountRule = null;
      }

      // The amount shown is the rule's adjusted quantity, boxed as a Double for the formatter.
      rewardText.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(amountRule.getAdjustedQuantity()), false, false, 6, null));
      // The label depends on the holder's selection state from the base class, not on the rule.
      this.getBinding().btnRdm.setText(this.getSelected()
            ? com.funny.play.cash.rewards.R.string.cash_out_
            : com.funny.play.cash.rewards.R.string.title_redeem);
      TextView btnRdm = this.getBinding().btnRdm;
      PriceRule selectedRule = this.item;
      if (selectedRule == null) {
         Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         selectedRule = null;
      }
      // The button is selected only when the rule's period equals the finished value, so a period
      // of null or any other value leaves it unselected.
      btnRdm.setSelected(Preconditions.areEqual(selectedRule.getPeriod(), PaymentMethod2.FACTORY.getFinished()));
      this.getBinding().btnRdm.setOnClickListener(this);
      TextView testOfId = this.getBinding().testOfId;
      int gone = 8;
      // 8 is View.GONE and 0 is View.VISIBLE; the debug text is hidden first so a recycled row
      // does not keep showing it.
      testOfId.setVisibility(8);
      Tag paymentMethod = RewardTaskManager.INSTANCE.getPaymentInfo();
      // The icon comes from the global payment info in RewardTaskManager, not from the rule; with
      // no info or a non-positive resource id, the icon is hidden.
      int iconRes = paymentMethod != null ? PaymentEventReporter.getProviderIcon(paymentMethod) : 0;
      if (iconRes > 0) {
         this.getBinding().ivPay.setVisibility(0);
         this.getBinding().ivPay.setImageResource(iconRes);
      } else {
         this.getBinding().ivPay.setVisibility(8);
      }

      ImageView hand = this.getBinding().hand;
      PriceRule handRule = this.item;
      if (handRule == null) {
         Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         handRule = null;
      }

      // The hand is shown only for rules where isReverse is true.
      hand.setVisibility(handRule.isReverse() ? 0 : gone);

      // The animation is cancelled and cleared before any restart so a recycled row never keeps an
      // old run; any exception is swallowed so that binding still finishes.
      try {
         if (this.getBinding().hand.getVisibility() == 0) {
            this.rateScaleAnim.cancel();
            this.getBinding().hand.clearAnimation();
            this.getBinding().hand.startAnimation(this.rateScaleAnim);
         } else {
            this.rateScaleAnim.cancel();
            this.getBinding().hand.clearAnimation();
         }
      } catch (Exception e) {
      }

      // The debug line joins kind, mode quantity, deadline and period text and closes with ']'.
      if (AppLog2.isEnabled()) {
         this.getBinding().testOfId.setVisibility(0);
         TextView debugText = this.getBinding().testOfId;
         StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
         PriceRule kindRule = this.item;
         if (kindRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            kindRule = null;
         }

         StringBuilder withKind = builder.append(kindRule.getKind()).append(StringDecoder.decode(""));
         PriceRule modeRule = this.item;
         if (modeRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            modeRule = null;
         }

         StringBuilder withQuantity = withKind.append(modeRule.getMode().getQuantity()).append(StringDecoder.decode(""));
         PriceRule deadlineRule = this.item;
         if (deadlineRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            deadlineRule = null;
         }

         StringBuilder withDeadline = withQuantity.append(deadlineRule.getDeadline()).append(StringDecoder.decode(""));
         PriceRule channelRule = this.item;
         if (channelRule == null) {
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            channelRule = null;
         }

         debugText.setText(withDeadline.append(channelRule.getPeriod().toText()).append(']').toString());
      }

      PriceRule countRule = this.item;
      if (countRule == null) {
         Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         countRule = null;
      }

      PriceRule periodRule = this.item;
      if (periodRule == null) {
         Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      } else {
         statusRule = periodRule;
      }

      // Reports 1 when the period is not the finished value and 0 when it is.
      PaymentEventReporter.reportStatusCount(countRule,
            !Preconditions.areEqual(statusRule.getPeriod(), PaymentMethod2.FACTORY.getFinished()) ? 1 : 0);
   }
}
