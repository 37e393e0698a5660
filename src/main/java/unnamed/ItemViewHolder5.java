/*
 * Shows one reward price rule in a list row whose detail area expands and collapses. The
 * ItemRewardBinding8 views are created lazily from itemView on the first getBinding call and then
 * reused. bind must run before any click: it stores the PriceRule, fills the reward amount, level
 * or priority text, payment icon, detail messages and a debug label, and registers this holder as
 * the click listener. Expansion state lives outside the holder, in the shared
 * RewardsFragment.Companion.getTrackedRefs() list of weak references. A rule counts as expanded
 * while that list holds a reference to an equal rule, and onClick toggles that membership before
 * calling setExpanded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 带有展开折叠
 */
public final class ItemViewHolder5 extends ItemViewHolder implements View.OnClickListener {

  /**
   * Holds the binding initializer, so ItemRewardBinding8.bind runs only when getBinding first asks
   * for the value.
   */
  private final ValueSupplier bindingLazy;

  /**
   * Set only by bind, and every later read is guarded. Any read before bind throws the
   * uninitialized-property exception.
   */
  private PriceRule item;

  public ItemViewHolder5(View itemView) {
    super(itemView);
    final class BindingInitializer extends LambdaBase<ItemRewardBinding8> implements Function0<ItemRewardBinding8> {
      BindingInitializer() {
        super(0);
      }

      @Override
      public final ItemRewardBinding8 invoke() {
        ItemRewardBinding8 bind = ItemRewardBinding8.bind(ItemViewHolder5.this.itemView);
        Intrinsics.checkNotNullExpressionValue(bind, StringDecoder2.decode(""));
        return bind;
      }
    }
    bindingLazy = ConfigFactory.create(new BindingInitializer());
  }

  private final ItemRewardBinding8 getBinding() {
    return (ItemRewardBinding8) bindingLazy.getValue();
  }

  /**
   * Expanded shows only content3 and collapsed shows only content1. content2 and content4 stay
   * hidden in both states, and the arrow turns 180 degrees while expanded.
   */
  private final void setExpanded(boolean expand) {
    getBinding().parentEx.ivArrow.setRotation(expand ? 180f : 0f);
    if (expand) {
      //显示任务
      getBinding().parentEx.content1.getRoot().setVisibility(View.GONE);
      getBinding().parentEx.content2.getRoot().setVisibility(View.GONE);
      getBinding().parentEx.content3.getRoot().setVisibility(View.VISIBLE);
    } else {
      //隐藏任务
      getBinding().parentEx.content1.getRoot().setVisibility(View.VISIBLE);
      getBinding().parentEx.content2.getRoot().setVisibility(View.GONE);
      getBinding().parentEx.content3.getRoot().setVisibility(View.GONE);
    }
    getBinding().parentEx.content4.getRoot().setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    // Only the parentEx area toggles expansion. The stored item is compared with each tracked
    // referent by null-safe equality, so an equal rule from another bind also matches.
    if (Intrinsics.areEqual(v, getBinding().parentEx.getRoot())) {
      PriceRule tracked = null;
      WeakReference<PriceRule> ref = null;
      try {
        WeakReference<PriceRule> elementAt = null;
        List<WeakReference<PriceRule>> trackedRefs = RewardsFragment.Companion.getTrackedRefs();
        Iterator<WeakReference<PriceRule>> refIter = trackedRefs.iterator();
        while (true) {
          if (!refIter.hasNext()) {
            break;
          }
          WeakReference<PriceRule> next = refIter.next();
          PriceRule priceRule = this.item;
          if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
          }
          if (Intrinsics.areEqual(priceRule, next.get())) {
            elementAt = next;
            break;
          }
        }
        ref = elementAt;
      } catch (Exception e) {
        // A failed lookup is treated as "not tracked yet".
      }
      boolean expand;
      // A match means the rule was expanded, so dropping its reference collapses it. With no
      // match, a new weak reference is added and the row expands. Each click therefore flips the
      // state.
      if (ref != null) {
        RewardsFragment.Companion.getTrackedRefs().remove(ref);
        expand = false;
      } else {
        List<WeakReference<PriceRule>> trackedRefs = RewardsFragment.Companion.getTrackedRefs();
        PriceRule priceRule = this.item;
        // The uninitialized-property call throws, so reaching the add means tracked holds the
        // bound item.
        if (priceRule == null) {
          Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
          tracked = priceRule;
        }
        trackedRefs.add(new WeakReference<>(tracked));
        expand = true;
      }
      setExpanded(expand);
    } else {
      Intrinsics.areEqual(v, getBinding().getRoot());
    }

  }

  @SuppressLint("")
  @Override
  public void bind(BindParams param) {
    Intrinsics.checkNotNullParameter(param, StringDecoder2.decode(""));
    this.item = param.getRule();
    // The root and, further down, parentEx both send clicks to onClick, which checks which view
    // was pressed.
    getBinding().getRoot().setOnClickListener(this);

    Resources res = itemView.getResources();
    PriceRule item1 = this.item;
    if (item1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      item1 = null;
    }
    // The formatted amount is reused below as the first argument of the finish message.
    String adjustMoney = MoneyFormatKt.formatMoney$default(item1.getAdjustedQuantity(), false, false, 6, null);
    getBinding().tvReward.setText(adjustMoney);

    PriceRule item2 = this.item;
    if (item2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      item2 = null;
    }
    // Rules at the app's default level show the network tip text. Other rules show priority plus
    // one, so priority 0 displays "1".
    if (Intrinsics.areEqual(item2.getLevel(), AppHolder.Companion.getDefaultLevel())) {
      getBinding().tvChange.setText(res.getString(R.string.ji_network_tip));
    } else {
      TextView textView = getBinding().tvChange;
      PriceRule item3 = this.item;
      if (item3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        item3 = null;
      }
      textView.setText(String.valueOf(item3.getPriority() + 1));
    }

    PriceRule item4 = this.item;
    if (item4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      item4 = null;
    }
    // The rule's region name is looked up as a Tag. An unknown name gives null, which maps to icon
    // id 0 and hides the payment icon, as does any non-positive id.
    Tag paym = Tag.Companion.findByName(item4.getRegion());
    int iconResId = paym != null ? PaymentEventReporter.getProviderIcon(paym) : 0;
    if (iconResId > 0) {
      getBinding().ivPay.setVisibility(View.VISIBLE);
      getBinding().ivPay.setImageResource(iconResId);
    } else {
      getBinding().ivPay.setVisibility(View.GONE);
    }

    getBinding().parentEx.getRoot().setClickable(true);
    getBinding().parentEx.getRoot().setOnClickListener(this);

    // Here content3, the block that setExpanded shows while expanded, gets its two messages filled
    // in.
    Content4Binding dialogBinding = getBinding().parentEx.content3;
    Intrinsics.checkNotNullExpressionValue(dialogBinding, StringDecoder2.decode(""));
    TextView textView2 = dialogBinding.msg1;
    NoOp none = NoOp.INSTANCE;
    String str2 = res.getString(R.string.rdm_title_finish_m1);
    Intrinsics.checkNotNullExpressionValue(str2, StringDecoder2.decode(""));
    Object[] args = new Object[2];
    args[0] = adjustMoney;
    PriceRule item5 = this.item;
    if (item5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      item5 = null;
    }
    long j2 = item5.getEnd();
    PriceRule item6 = this.item;
    if (item6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      item6 = null;
    }
    // The span end minus start is clamped at zero and divided by 1000. For example, start 5000 and
    // end 65000 give 60, which goes to formatDuration. An end before start gives 0.
    long durationSecs = MathOps.maxLong(j2 - item6.getStart(), 0L) / 1000;
    String mm = RewardTaskManager.INSTANCE.formatDuration(durationSecs);
    args[1] = mm;
    Object[] col = args;
    // String.format uses the default locale, with the formatted money and duration as its two
    // arguments.
    String xx = String.format(str2, Arrays.copyOf(col, col.length));
    Intrinsics.checkNotNullExpressionValue(xx, StringDecoder2.decode(""));
    textView2.setText(xx);
    PriceRule item7 = this.item;
    if (item7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
      item7 = null;
    }
    String description = StringDecoder2.decode("");
    TextView textView3 = dialogBinding.msg2;
    // msg2 uses the same rdm_msg_process template in both branches. The default level gets a
    // decoded constant argument, and any other level gets getPriority() as is, without the plus
    // one that tvChange adds.
    if (Intrinsics.areEqual(item7.getLevel(), AppHolder.Companion.getDefaultLevel())) {
      String str3 = res.getString(R.string.rdm_msg_process);
      Intrinsics.checkNotNullExpressionValue(str3, description);
      String content2 = String.format(str3, Arrays.copyOf(new Object[]{StringDecoder2.decode("")}, 1));
      Intrinsics.checkNotNullExpressionValue(content2, description);
      textView3.setText(content2);
    } else {
      String str4 = res.getString(R.string.rdm_msg_process);
      Intrinsics.checkNotNullExpressionValue(str4, description);
      Object[] mmdd = new Object[1];
      PriceRule item8 = this.item;
      if (item8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        item8 = null;
      }
      mmdd[0] = Integer.valueOf(item8.getPriority());
      String xx3 = String.format(str4, Arrays.copyOf(mmdd, mmdd.length));
      Intrinsics.checkNotNullExpressionValue(xx3, description);
      textView3.setText(xx3);
    }

    // The debug label is hidden first so a recycled row does not keep it. It shows only while
    // AppLog2.isEnabled() is true.
    getBinding().testOfId.setVisibility(View.GONE);
    if (AppLog2.isEnabled()) {
      getBinding().testOfId.setVisibility(View.VISIBLE);
      TextView textView4 = getBinding().testOfId;
      StringBuilder append = new StringBuilder().append(StringDecoder2.decode(""));
      PriceRule item9 = this.item;
      if (item9 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        item9 = null;
      }
      String description3 = StringDecoder2.decode("");
      // The label joins kind, mode code, deadline and period code, separated by the same decoded
      // separator and closed with ']'.
      StringBuilder xx4 = append.append(item9.getKind()).append(description3);
      PriceRule item10 = this.item;
      if (item10 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        item10 = null;
      }
      StringBuilder append2 = xx4.append(item10.getMode().getCode()).append(description3);
      PriceRule item11 = this.item;
      if (item11 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        item11 = null;
      }
      StringBuilder append3 = append2.append(item11.getDeadline()).append(description3);
      PriceRule item12 = this.item;
      if (item12 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        item12 = null;
      }
      textView4.setText(append3.append(item12.getPeriod().getCode()).append(']').toString());
    }

  }

}
