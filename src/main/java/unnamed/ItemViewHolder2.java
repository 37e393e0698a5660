/*
 * Binds a reward list row to a PriceRule. bind stores the rule and reports a status change. It
 * then makes this holder the click listener for the row root and btnRdm, and fills in the label,
 * payment icon, progress text and a debug id line. onClick reports the rule. For btnRdm it also
 * asks PaymentScheduler for the activation state of the rule's kind, then either calls handleClick
 * or shows that state as a tip. Every read of item first checks it and throws an
 * uninitialized-property exception if bind has not run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

public final class ItemViewHolder2 extends ItemViewHolder implements View.OnClickListener {
  /**
   * Supplies the row's binding built by ItemRewardBinding7.bind(itemView); getBinding reads it
   * through getValue and casts it.
   */
  private final ValueSupplier<ItemRewardBinding7> binding;

  /**
   * Rule currently shown; null until bind assigns it, which is why each read repeats the null
   * check.
   */
  private PriceRule item;

  public ItemViewHolder2(View itemView) {
    super(itemView);
    binding = ConfigFactory.create(new Function0<ItemRewardBinding7>() {
        @Override
        public final ItemRewardBinding7 invoke() {
            return ItemRewardBinding7.bind(itemView);
        }
    });
  }

  private final ItemRewardBinding7 getBinding() {
    return (ItemRewardBinding7) binding.getValue();
  }

  @Override
  public void onClick(View view) {
    if (Intrinsics.areEqual(view, this.getBinding().getRoot())) {
      PriceRule priceRule = this.item;
      if (priceRule == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule = null;
      }
      PaymentEventReporter.reportSimpleStatus(priceRule);
    } else if (Intrinsics.areEqual(view, this.getBinding().btnRdm)) {
      PriceRule priceRule2 = this.item;
      if (priceRule2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule2 = null;
      }
      PaymentEventReporter.reportSimpleStatus(priceRule2);
      PaymentScheduler paymentScheduler = PaymentScheduler.INSTANCE;
      PriceRule priceRule3 = this.item;
      if (priceRule3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule3 = null;
      }
      // Activation is checked by the rule's kind; only a state equal to
      // AppHolder.info.getSuccess() reaches handleClick, and any other state is passed to
      // TipToaster to show.
      AppHolder appHolder = paymentScheduler.checkActivationState(priceRule3.getKind());
      if (Intrinsics.areEqual(appHolder, AppHolder.info.getSuccess())) {
        PriceRule priceRule4 = this.item;
        if (priceRule4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
          priceRule2 = priceRule4;
        }
        this.handleClick(priceRule2);
      } else {
        TipToaster.INSTANCE.showTip(appHolder);
      }
    }
  }

  @Override
  @SuppressLint("")
  public void bind(BindParams params) {
    Intrinsics.checkNotNullParameter(params, StringDecoder2.decode(""));
    this.item = params.getRule();
    PriceRule priceRule = this.item;
    PriceRule priceRule2 = null;
    if (priceRule == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      priceRule = null;
    }
    PaymentEventReporter.reportStatusChange(priceRule);
    this.getBinding().btnRdm.setSelected(true);
    // This holder is the single listener for both views; onClick tells them apart by comparing the
    // clicked view with the binding's root and btnRdm.
    this.getBinding().btnRdm.setOnClickListener(this);
    this.getBinding().getRoot().setOnClickListener(this);
    Resources resources = this.itemView.getResources();
    TextView labelView = this.getBinding().tvRightMsg;
    PriceRule labelRule = this.item;
    if (labelRule == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      labelRule = null;
    }
    labelView.setText(labelRule.getLabel());
    PriceRule priceRule3 = this.item;
    if (priceRule3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      priceRule3 = null;
    }
    Tag tag = Tag.Companion.findByName(priceRule3.getRegion());
    // The region name is matched to a Tag; no match, or an icon id of zero or less from
    // getProviderIcon, hides ivPay with GONE so it takes no space, otherwise the icon is shown.
    int n = tag != null ? PaymentEventReporter.getProviderIcon(tag) : 0;
    if (n > 0) {
      this.getBinding().ivPay.setVisibility(View.VISIBLE);
      this.getBinding().ivPay.setImageResource(n);
    } else {
      this.getBinding().ivPay.setVisibility(View.GONE);
    }
    PriceRule priceRule4 = this.item;
    if (priceRule4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      priceRule4 = null;
    }
    RewardPhase rewardPhase = priceRule4.getPolicy();
    RewardPhase.Companion rewardPhase2 = RewardPhase.companion;
    // Progress text depends on the policy: applied shows approvals still needed, installPhase
    // shows installs still needed, and any other phase clears tvState.
    if (Intrinsics.areEqual(rewardPhase, rewardPhase2.applied())) {
      TextView statusView = this.getBinding().tvState;
      String format = resources.getString(com.funny.play.cash.rewards.R.string.rdm_msg_apv);
      Object[] args = new Object[1];
      PriceRule priceRule5 = this.item;
      if (priceRule5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule5 = null;
      }
      // For example, 5 required and 2 approvals gives "3"; with 7 approvals the difference is -2,
      // clamped to "0".
      int required = priceRule5.getRequiredApprovals();
      PriceRule priceRule6 = this.item;
      if (priceRule6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule6 = null;
      }
      // remaining count, never below zero
      args[0] = String.valueOf(RangeUtils.coerceAtLeast(required - priceRule6.getApprovalCount(), 0));
      // The count is passed as the only format argument, filling the resource string's
      // placeholder.
      String text = String.format(format, Arrays.copyOf(args, 1));
      statusView.setText(text);
    } else if (!Intrinsics.areEqual(rewardPhase, rewardPhase2.installPhase())) {
      // Clearing matters because holders are reused, so a row would otherwise keep the previous
      // rule's status text.
      this.getBinding().tvState.setText("");
    } else {
      TextView statusView = this.getBinding().tvState;
      String format = resources.getString(com.funny.play.cash.rewards.R.string.rdm_msg_install);
      Object[] args = new Object[1];
      PriceRule priceRule5 = this.item;
      if (priceRule5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule5 = null;
      }
      // For example, 3 required installs with 1 done gives "2".
      int required = priceRule5.getRequiredInstalls();
      PriceRule priceRule6 = this.item;
      if (priceRule6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule6 = null;
      }
      // remaining count, never below zero
      args[0] = String.valueOf(RangeUtils.coerceAtLeast(required - priceRule6.getInstallCount(), 0));
      String text = String.format(format, Arrays.copyOf(args, 1));
      statusView.setText(text);
    }
    // Hidden first and shown only when AppLog2.isEnabled(), so a reused row never keeps the debug
    // line from an earlier bind.
    this.getBinding().testOfId.setVisibility(View.GONE);
    if (AppLog2.isEnabled()) {
      this.getBinding().testOfId.setVisibility(View.VISIBLE);
      TextView textView = this.getBinding().testOfId;
      String string2 = StringDecoder2.decode("");
      PriceRule priceRule5 = this.item;
      if (priceRule5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        priceRule5 = null;
      }
      StringBuilder stringBuilder = new StringBuilder().append(string2).append(priceRule5.getKind()).append(StringDecoder2.decode(""));
      PriceRule priceRule6 = this.item;
      if (priceRule6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      } else {
        priceRule2 = priceRule6;
      }
      // The debug line joins a decoded string, the rule's kind, another decoded string and the
      // mode's code.
      textView.setText(stringBuilder.append(priceRule2.getMode().getCode()).toString());
    }
  }
}
