/*
 * Fills a reward row from the PriceRule inside BindParams. It shows the formatted adjusted
 * quantity, a progress bar and a remaining-count message chosen by the rule's RewardPhase, and a
 * payment icon looked up from the rule's region. A debug line appears only when AppLog2 is
 * enabled. The view binding is built lazily on first use and reused by later binds, and each bind
 * stores the item and sets the holder as the root's click listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;

public final class RewardViewHolder2 extends ItemViewHolder implements View.OnClickListener {
  /**
   * Holds a lazy supplier that builds ItemRewardBinding2 from itemView the first time getBinding
   * is called.
   */
  private final LazyDelegate binding;
  private PriceRule item;

  public RewardViewHolder2(View itemView) {
    super(itemView);
    IntrinsicChecks.checkNotNullParameter(itemView, StringDecoder2.decode(""));
    binding = ConfigFactory.create((ResultSupplier<ItemRewardBinding2>) () -> {
      ItemRewardBinding2 bind = ItemRewardBinding2.bind(this.itemView);
      IntrinsicChecks.checkNotNullExpressionValue(bind, StringDecoder2.decode(""));
      return bind;
    });
  }

  private ItemRewardBinding2 getBinding() {
    return (ItemRewardBinding2)binding.getValue();
  }

  @Override
  public void onClick(View v) {
    IntrinsicChecks.areEqual(v, getBinding().getRoot());
  }

  @Override
  @SuppressLint("")
  public void bind(BindParams param) {
    IntrinsicChecks.checkNotNullParameter(param, StringDecoder2.decode(""));
    // Every later read of item depends on this assignment. If getItem returns null, each guard
    // below throws, so the null assignments after those calls are never reached.
    item = param.getItem();
    getBinding().getRoot().setOnClickListener(this);
    Resources res = this.itemView.getResources();
    TextView textView = getBinding().tvReward;
    PriceRule currentItem = item;
    if (currentItem == null) {
      IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      currentItem = null;
    }

    textView.setText(MoneyFormatKt.formatMoney$default(currentItem.getAdjustedQuantity(), false, false, 6, (Object)null));
    PriceRule policyItem = item;
    if (policyItem == null) {
      IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      policyItem = null;
    }

    // The phase picks which pair of counters drives the bar. The Apv phase uses tier and step, the
    // install phase uses count and index, and any other phase resets the bar.
    RewardPhase phase = policyItem.getPolicy();
    RewardPhase.Companion phases = RewardPhase.companion;
    Object stringCompanion;
    String template;
    if (IntrinsicChecks.areEqual(phase, phases.getApv())) {
      // Max is set before progress so that ProgressBar clamps the progress against the new max
      // rather than the previous one.
      getBinding().progressBar.setMax(item.getTier());
      getBinding().progressBar.setProgress(item.getStep());
      textView = getBinding().msg3;
      stringCompanion = StringCompanionHolder.INSTANCE;
      template = res.getString(R.string.rdm_msg_apv);
      IntrinsicChecks.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
      // The remaining count is tier minus step, floored at zero. For example, tier 10 and step 3
      // give "7", while step 12 gives -2, which the floor turns into "0".
      String message = String.format(template, Arrays.copyOf(new Object[]{String.valueOf(Coercions.coerceAtLeast(item.getTier() - item.getStep(), 0))}, 1));
      IntrinsicChecks.checkNotNullExpressionValue(message, StringDecoder2.decode(""));
      textView.setText((CharSequence)message);
    } else if (IntrinsicChecks.areEqual(phase, phases.getInstall())) {
      // Count minus index goes through the same floor at zero for the install message.
      getBinding().progressBar.setMax(item.getCount());
      getBinding().progressBar.setProgress(item.getIndex());
      textView = getBinding().msg3;
      stringCompanion = StringCompanionHolder.INSTANCE;
      template = res.getString(R.string.rdm_msg_install);
      IntrinsicChecks.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
      template = String.format(template, Arrays.copyOf(new Object[]{String.valueOf(Coercions.coerceAtLeast(item.getCount() - item.getIndex(), 0))}, 1));
      IntrinsicChecks.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
      textView.setText((CharSequence)template);
    } else {
      getBinding().progressBar.setMax(0);
      getBinding().progressBar.setProgress(0);
      getBinding().msg3.setText((CharSequence)"");
    }

    // Reads the values back from the bar, so the text shows the clamped progress. For example, max
    // 10 and progress 3 give "3/10", and the fallback branch gives "0/0".
    getBinding().tvPro.setText((CharSequence)(getBinding().progressBar.getProgress() + "/" + getBinding().progressBar.getMax()));
    Tag.Companion tagCompanion = Tag.Companion;
    PriceRule regionItem = item;
    if (regionItem == null) {
      IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      regionItem = null;
    }

    // An unknown region, or a provider icon id that is not positive, hides ivPay rather than
    // leaving the icon from a previous bind.
    Tag tag = tagCompanion.findByName(regionItem.getRegion());
    int iconRes;
    if (tag != null) {
      iconRes = PaymentEventReporter.getProviderIcon(tag);
    } else {
      iconRes = 0;
    }

    if (iconRes > 0) {
      getBinding().ivPay.setVisibility(View.VISIBLE);
      getBinding().ivPay.setImageResource(iconRes);
    } else {
      getBinding().ivPay.setVisibility(View.GONE);
    }

    // Hidden on every bind first, so a recycled row never keeps debug text once logging is off.
    getBinding().testOfId.setVisibility(View.GONE);
    if (AppLog2.isEnabled()) {
      getBinding().testOfId.setVisibility(View.VISIBLE);
      textView = getBinding().testOfId;
      StringBuilder builder = (new StringBuilder()).append(StringDecoder2.decode(""));
      PriceRule debugItem = item;
      if (debugItem == null) {
        IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        debugItem = null;
      }

      // The debug line joins kind, mode code, deadline and period name with decoded separators and
      // ends with ']'.
      builder = builder.append(debugItem.getKind()).append(StringDecoder2.decode("")).append(item.getMode().getCode()).append(StringDecoder2.decode("")).append(item.getDeadline()).append(StringDecoder2.decode(""));
      debugItem = item;
      if (debugItem == null) {
        IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        debugItem = null;
      }

      textView.setText((CharSequence)builder.append(debugItem.getPeriod().getName()).append(']').toString());
    }

  }
}
