/*
 * Binds one PriceRule to a reward row: the formatted reward, a payment icon chosen from the rule's
 * region, an expandable panel, a completion message and, while logging is enabled, a diagnostic
 * line. Expansion is not kept in the holder; RewardsFragment's shared list of weak references
 * marks which rules are expanded. Clicking the panel toggles the rule's presence in that list, and
 * bind reads the list again, so a recycled holder shows the state of the rule it now holds. bind
 * must run before any panel click, because onClick reads the rule bind stores.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public final class TaskViewHolder2 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Set by bind; before the first bind, reading it throws an uninitialized-property exception.
     */
    private PriceRule task;
    private final ValueSupplier itemBinding;

    /**
     * Builds the row binding from itemView when the wrapping supplier asks for its value.
     */
    final class BindingSupplier extends LambdaBase<RewardItemBinding9> implements ResultSupplier<RewardItemBinding9> {
        BindingSupplier() {
            super(0);
        }

        @Override
        public final RewardItemBinding9 invoke() {
            RewardItemBinding9 rewardItemBindingBind = RewardItemBinding9.bind(TaskViewHolder2.this.itemView);
            Intrinsics.checkNotNullExpressionValue(rewardItemBindingBind, StringDecoder2.decode(""));
            return rewardItemBindingBind;
        }
    }

    public TaskViewHolder2(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        this.itemBinding = ConfigFactory.create(new BindingSupplier());
    }

    private final RewardItemBinding9 getBinding() {
        return (RewardItemBinding9) this.itemBinding.getValue();
    }

    /**
     * Expanded shows only content4 with the arrow turned 180 degrees; collapsed shows only
     * content1 with the arrow at 0; content2 and content3 are gone (visibility 8) in both states.
     */
    private final void setExpanded(boolean expand) {
        getBinding().parentEx.ivArrow.setRotation(expand ? 180.0f : 0.0f);
        if (expand) {
            getBinding().parentEx.content1.getRoot().setVisibility(8);
            getBinding().parentEx.content2.getRoot().setVisibility(8);
            getBinding().parentEx.content3.getRoot().setVisibility(8);
            getBinding().parentEx.content4.getRoot().setVisibility(0);
            return;
        }
        getBinding().parentEx.content1.getRoot().setVisibility(0);
        getBinding().parentEx.content2.getRoot().setVisibility(8);
        getBinding().parentEx.content3.getRoot().setVisibility(8);
        getBinding().parentEx.content4.getRoot().setVisibility(8);
    }

    @Override
    public void onClick(View v) {
        // Only a panel click toggles expansion; any other view falls through without effect.
        if (Intrinsics.areEqual(v, getBinding().parentEx.getRoot())) {
            Object obj = null;
            // Searches for a reference whose referent equals this rule; any exception during the
            // search leaves obj null, so the click is treated as "not tracked" and adds a
            // reference.
            try {
                Object obj2 = null;
                for (WeakReference<PriceRule> weakReference : RewardsFragment.Companion.getTrackedRefs()) {
                    PriceRule priceRule = this.task;
                    if (priceRule == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        priceRule = null;
                    }
                    if (Intrinsics.areEqual(priceRule, weakReference.get())) {
                        obj2 = weakReference;
                        break;
                    }
                }
                obj = obj2;
            } catch (Exception unused) {
            }
            boolean expand;
            // A found reference is removed and the panel collapses; otherwise a new weak reference
            // is added and it expands, so two clicks return to the starting state.
            if (obj != null) {
                RewardsFragment.Companion.getTrackedRefs().remove(obj);
                expand = false;
            } else {
                List<WeakReference<PriceRule>> trackedRefs = RewardsFragment.Companion.getTrackedRefs();
                PriceRule priceRule2 = this.task;
                if (priceRule2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule2 = null;
                }
                trackedRefs.add(new WeakReference<>(priceRule2));
                expand = true;
            }
            setExpanded(expand);
            return;
        }
        Intrinsics.areEqual(v, getBinding().getRoot());
    }

    @Override
    @SuppressLint({""})
    public void bind(BindParams bp) {
        Intrinsics.checkNotNullParameter(bp, StringDecoder2.decode(""));
        // Replaces the rule on each bind; the expansion lookup below keys on this new rule.
        this.task = bp.getItem();
        getBinding().getRoot().setOnClickListener(this);
        Resources resources = this.itemView.getResources();
        PriceRule priceRule = this.task;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        // The formatted reward is shown here and reused as the first argument of the completion
        // message.
        String rewardText = MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(), false, false, 6, null);
        getBinding().tvReward.setText(rewardText);
        Tag.Companion companion = Tag.Companion;
        PriceRule priceRule2 = this.task;
        if (priceRule2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule2 = null;
        }
        Tag byName = companion.findByName(priceRule2.getRegion());
        // An unmatched region name gives icon 0, and only a positive resource id makes the icon
        // visible; otherwise it is gone.
        int providerIcon = byName != null ? PaymentEventReporter.getProviderIcon(byName) : 0;
        if (providerIcon > 0) {
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(providerIcon);
        } else {
            getBinding().ivPay.setVisibility(8);
        }
        getBinding().parentEx.getRoot().setClickable(true);
        // The holder is the panel's click listener, so onClick handles the toggle.
        getBinding().parentEx.getRoot().setOnClickListener(this);
        // a recycled row shows this task's expansion, not the one bound before
        boolean expanded = false;
        // No early exit: the result is true if any reference still points to an equal rule, while
        // a cleared reference yields null and never matches.
        for (WeakReference<PriceRule> weakReference : RewardsFragment.Companion.getTrackedRefs()) {
            expanded = expanded || Intrinsics.areEqual(this.task, weakReference.get());
        }
        setExpanded(expanded);
        Content4Binding rdmReport = getBinding().parentEx.content4;
        Intrinsics.checkNotNullExpressionValue(rdmReport, StringDecoder2.decode(""));
        TextView textView = rdmReport.msg1;
        NoOp anything = NoOp.INSTANCE;
        String string = resources.getString(com.funny.play.cash.rewards.R.string.rdm_title_finish_m1);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
        Object[] objArr2 = new Object[2];
        objArr2[0] = rewardText;
        RewardTaskManager rewardTaskManager = RewardTaskManager.INSTANCE;
        PriceRule priceRule3 = this.task;
        if (priceRule3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule3 = null;
        }
        long end = priceRule3.getEnd();
        PriceRule priceRule4 = this.task;
        if (priceRule4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule4 = null;
        }
        // The span is end minus start, floored at 0, then divided by 1000; start 10000 and end
        // 75000 pass 65 to formatDuration, and an end before its start passes 0.
        objArr2[1] = rewardTaskManager.formatDuration(MathOps.maxLong(end - priceRule4.getStart(), 0L) / 1000);
        String str = String.format(string, Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder2.decode(""));
        textView.setText(str);
        // Hidden by default so a recycled row never keeps a debug line; when logging is enabled it
        // shows the kind, mode name, deadline and formatted period, closed with ']'.
        getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            TextView textView2 = getBinding().testOfId;
            StringBuilder sbAppend = new StringBuilder().append(StringDecoder2.decode(""));
            PriceRule priceRule5 = this.task;
            if (priceRule5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule5 = null;
            }
            StringBuilder sbAppend2 = sbAppend.append(priceRule5.getKind()).append(StringDecoder2.decode(""));
            PriceRule priceRule6 = this.task;
            if (priceRule6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule6 = null;
            }
            StringBuilder sbAppend3 = sbAppend2.append(priceRule6.getMode().getName()).append(StringDecoder2.decode(""));
            PriceRule priceRule7 = this.task;
            if (priceRule7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule7 = null;
            }
            StringBuilder sbAppend4 = sbAppend3.append(priceRule7.getDeadline()).append(StringDecoder2.decode(""));
            PriceRule priceRule8 = this.task;
            if (priceRule8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule8 = null;
            }
            textView2.setText(sbAppend4.append(priceRule8.getPeriod().format()).append(']').toString());
        }
    }
}
