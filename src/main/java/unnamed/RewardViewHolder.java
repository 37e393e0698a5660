/*
 * Binds one reward rule to a list row: its label, a provider icon looked up from the rule's
 * region, and a right-hand message chosen by the rule's policy. The view binding is created lazily
 * from itemView on first access and then reused. bind stores the rule and reports a status change.
 * A click on the root view passes the stored rule to PaymentEventReporter, so bind must run before
 * clicks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public final class RewardViewHolder extends ItemViewHolder implements View.OnClickListener {

  private final Lazy binding;
  /**
   * Set by bind and null until then; onClick passes it on as is.
   */
  private PriceRule reward;

  public RewardViewHolder(final View itemView) {
    super(itemView);
    Preconditions2.checkParameter(itemView, Strings2.decode(""));

    // Binds the item layout on first access.
    final class BindingFactory extends Lambda<RewardItemBinding14> implements Function0<RewardItemBinding14> {
      BindingFactory() {
        super(0);
      }

      @Override
      public final RewardItemBinding14 invoke() {
        return RewardItemBinding14.bind(RewardViewHolder.this.itemView);
      }
    }
    binding = LazyFactory.create(new BindingFactory());
  }

  private RewardItemBinding14 getBinding() {
    return (RewardItemBinding14) binding.getValue();
  }

  @Override
  public void onClick(final View v) {
    if (Preconditions2.areEqual(v, getBinding().getRoot())) {
      PaymentEventReporter.reportSimpleStatus(reward);
    }
  }

  @Override
  @SuppressLint("")
  public void bind(final BindParams params) {
    Preconditions2.checkParameter(params, Strings2.decode(""));
    this.reward = params.getRule();

    PaymentEventReporter.reportStatusChange(reward);
    getBinding().getRoot().setOnClickListener(this);
    final Resources resources = itemView.getResources();

    getBinding().rewardText.setText(reward.getLabel());
    // Zero means no icon: an unknown region or a non-positive id hides the icon view.
    int iconId = 0;
    final Tag paymentId = Tag.Companion.findByName(reward.getRegion());
    if (paymentId != null) {
      iconId = PaymentEventReporter.getProviderIcon(paymentId);
    }
    if (iconId > 0) {
      getBinding().payIcon.setVisibility(View.VISIBLE);
      getBinding().payIcon.setImageResource(iconId);
    }
    else {
      getBinding().payIcon.setVisibility(View.GONE);
    }
    String text;
    // The apply phase shows tier minus step, clamped at zero: tier 5 and step 7 give 0.
    if (Preconditions2.areEqual(reward.getPolicy(), RewardPhase.companion.getApplyPhase())) {
      final TextView rightMessage = getBinding().rightMessage;
      final NoOp noOp = NoOp.INSTANCE;
      final String format = resources.getString(com.funny.play.cash.rewards.R.string.rdm_msg_apv);
      Preconditions2.checkValue(format, Strings2.decode(""));
      text = String.format(format, String.valueOf(Ranges.coerceAtLeast(reward.getTier() - reward.getStep(), 0)));
      Preconditions2.checkValue(text, Strings2.decode(""));
      rightMessage.setText(text);
    }
    else if (!Preconditions2.areEqual(reward.getPolicy(), RewardPhase.companion.getInstallPhase())) {
      getBinding().rightMessage.setText("");
    }
    else {
      final TextView rightMessage = getBinding().rightMessage;
      final NoOp noOp = NoOp.INSTANCE;
      final String format = resources.getString(com.funny.play.cash.rewards.R.string.rdm_msg_install);
      Preconditions2.checkValue(format, Strings2.decode(""));
      // The install phase shows count minus index, never below zero: count 10 and index 3 give 7.
      text = String.format(format, String.valueOf(Ranges.coerceAtLeast(reward.getCount() - reward.getIndex(), 0)));
      Preconditions2.checkValue(text, Strings2.decode(""));
      rightMessage.setText(text);
    }
    // Reset to hidden on every bind and shown only while AppLog2 reports that it is enabled.
    getBinding().testOfId.setVisibility(View.GONE);
    if (AppLog2.isEnabled()) {
      getBinding().testOfId.setVisibility(View.VISIBLE);
      getBinding().testOfId.setText(Strings2.decode("") + reward.getKind() + Strings2.decode("") + reward.getMode().getValue());
    }
  }
}
