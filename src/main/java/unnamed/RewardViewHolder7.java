/*
 * Binds one reward row to a PriceRule and lets the user expand or collapse its detail panel. bind
 * stores the rule and fills the amount, change text, payment icon, title, process message and an
 * optional debug line, then restores the expansion state. That state is not kept in the holder but
 * in RewardsFragment's shared list of weak references: a rule counts as expanded while some
 * reference in the list returns an equal rule. onClick toggles that membership and setExpanded
 * redraws the panel, so bind must run before any click on the panel.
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

public final class RewardViewHolder7 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Set in bind and read by every later step. Each read is preceded by a null check that calls
     * throwUninitializedPropertyAccessException when bind has not set it yet.
     */
    private PriceRule priceRule;
    /**
     * getBinding reads the binding for itemView through this supplier on every access.
     */
    private final ValueSupplier lazyBinding;

    public RewardViewHolder7(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        // A local inner class, so it binds the itemView of the holder that created it.
        final class BindingInitializer extends LambdaBase<RewardItemBinding10> implements ResultSupplier<RewardItemBinding10> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final RewardItemBinding10 invoke() {
                RewardItemBinding10 binding = RewardItemBinding10.bind(RewardViewHolder7.this.itemView);
                Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
                return binding;
            }
        }
        this.lazyBinding = ConfigFactory.create(new BindingInitializer());
    }

    private final RewardItemBinding10 getBinding() {
        return (RewardItemBinding10) this.lazyBinding.getValue();
    }

    /**
     * Expanded shows content1 and turns the arrow to 180 degrees; collapsed shows content2 with
     * the arrow at 0. Visibility 8 is View.GONE and 0 is View.VISIBLE. content3 and content4 are
     * hidden in both states.
     */
    private final void setExpanded(boolean expanded) {
        getBinding().parentEx.ivArrow.setRotation(expanded ? 180.0f : 0.0f);
        if (expanded) {
            getBinding().parentEx.content2.getRoot().setVisibility(8);
            getBinding().parentEx.content1.getRoot().setVisibility(0);
        } else {
            getBinding().parentEx.content2.getRoot().setVisibility(0);
            getBinding().parentEx.content1.getRoot().setVisibility(8);
        }
        getBinding().parentEx.content3.getRoot().setVisibility(8);
        getBinding().parentEx.content4.getRoot().setVisibility(8);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only clicks on the panel root toggle expansion, even though bind also registers this
        // holder on the row root.
        if (Intrinsics.areEqual(view, getBinding().parentEx.getRoot())) {
            PriceRule rule = null;
            WeakReference found = null;
            try {
                // Looks for the first reference whose referent equals this row's rule. References
                // whose rule has been collected return null and never match a bound rule.
                List<WeakReference<PriceRule>> rules = RewardsFragment.Companion.getTrackedRefs();
                Iterator iterator = rules.iterator();

                // look for the reference that holds the current rule
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    WeakReference<PriceRule> weakRef = (WeakReference<PriceRule>) next;

                    PriceRule current = this.priceRule;

                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        current = null;
                    }

                    if (!(Intrinsics.areEqual(current, weakRef.get())))
                        continue;

                    found = (WeakReference<PriceRule>) next;
                    break;

                }
            } catch (Exception e) {
            }
            // found is set only just before the break, so an exception during the search leaves it
            // null, and the click then counts as a first click. A found reference is removed and
            // the row collapses; otherwise a new reference is added and the row expands. Example:
            // with an empty list, a click adds a reference and expands the row, and a second click
            // finds that reference, removes it and collapses the row. Only the first matching
            // reference is removed.
            if (found != null) {
                RewardsFragment.Companion.getTrackedRefs().remove(found);
            } else {
                List rules = RewardsFragment.Companion.getTrackedRefs();
                PriceRule current = priceRule;

                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                } else {
                    rule = current;
                }

                rules.add(new WeakReference(rule));
            }

            // The panel follows the list change just made, so it matches what bind restores when
            // the row is rebound.
            if (found != null) {
                this.setExpanded(false);
            } else {
                this.setExpanded(true);
            }

        } else {
            Intrinsics.areEqual(view, getBinding().getRoot());
        }
    }

    @Override
    @SuppressLint({""})
    public void bind(BindParams params) {
        // The rule must be stored first, because every read below goes through priceRule.
        Intrinsics.checkNotNullParameter(params, StringDecoder2.decode(""));
        this.priceRule = params.getPriceRule();
        getBinding().getRoot().setOnClickListener(this);
        Resources resources = this.itemView.getResources();
        PriceRule rule = priceRule;
        if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            rule = null;
        }

        // The formatted amount is reused below as the first argument of the title format.
        String reward = MoneyFormatKt.formatMoney$default(rule.getAmount(), false, false, 6, null);
        this.getBinding().tvReward.setText(reward);
        rule = this.priceRule;
        if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            rule = null;
        }

        AppHolder holder = rule.getHolder();
        AppHolder.Companion holderCompanion = AppHolder.Companion;
        TextView changeView;
        String change;
        // An offline holder state shows the network tip instead of the rule's reference text.
        if (Intrinsics.areEqual(holder, holderCompanion.getOfflineState())) {
            changeView = this.getBinding().tvChange;
            change = resources.getString(R.string.ji_network_tip);
        } else {
            changeView = this.getBinding().tvChange;
            rule = this.priceRule;
            if (rule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rule = null;
            }
            change = rule.getReference();
        }

        changeView.setText(change);
        Tag.Companion tagCompanion = Tag.Companion;
        rule = this.priceRule;
        if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            rule = null;
        }
        // The region name is looked up as a Tag. No matching tag gives icon 0, and any icon not
        // above 0 hides ivPay with GONE, so a rebound row never keeps the previous rule's image.
        Tag tag = tagCompanion.findByName(rule.getRegion());
        int icon;
        if (tag != null) {
            icon = PaymentEventReporter.getProviderIcon(tag);
        } else {
            icon = 0;
        }

        if (icon > 0) {
            getBinding().ivPay.setVisibility(View.VISIBLE);
            getBinding().ivPay.setImageResource(icon);
        } else {
            getBinding().ivPay.setVisibility(View.GONE);
        }

        // The panel root is made clickable and given this listener on every bind, since rebound
        // rows reuse the same views.
        getBinding().parentEx.getRoot().setClickable(true);
        getBinding().parentEx.getRoot().setOnClickListener(this);
        // a recycled row shows this rule's expansion, not the one bound before
        boolean expanded = false;
        // expanded ends true if any tracked reference returns a rule equal to this one. Once it is
        // true, the || skips the remaining comparisons but the loop still runs to the end.
        for (WeakReference<PriceRule> ref : RewardsFragment.Companion.getTrackedRefs()) {
            expanded = expanded || Intrinsics.areEqual(this.priceRule, ref.get());
        }
        this.setExpanded(expanded);
        TextView titleView = getBinding().parentEx.content1.tvTitle;
        NoOp noOp = NoOp.INSTANCE;
        String titleFormat = resources.getString(R.string.rdm_title_finish_m1);
        Intrinsics.checkNotNullExpressionValue(titleFormat, StringDecoder2.decode(""));
        Object[] titleArgs = new Object[2];
        titleArgs[0] = reward;
        RewardTaskManager taskManager = RewardTaskManager.INSTANCE;
        rule = this.priceRule;
        if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            rule = null;
        }

        long end = rule.getEnd();
        rule = priceRule;
        if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            rule = null;
        }
        // The duration is end minus start, clamped at 0 and divided by 1000 before formatting. For
        // start 5000 and end 125000 it passes 120; an end before the start passes 0.
        titleArgs[1] = taskManager.formatDuration(MathOps.maxLong(end - rule.getStart(), 0L) / 1000);

        String title = String.format(titleFormat, Arrays.copyOf(titleArgs, 2));
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder2.decode(""));
        titleView.setText(title);
        // Copies the text just set on content1, so this must follow titleView.setText.
        getBinding().parentEx.content3.title1.setText(getBinding().parentEx.content1.tvTitle.getText());

        rule = priceRule;
        if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            rule = null;
        }
        TextView messageView;
        String message;
        // Offline rules fill the process message with a fixed decoded string; others use the
        // rule's priority as the single format argument.
        if (Intrinsics.areEqual(rule.getHolder(), holderCompanion.getOfflineState())) {
            messageView = getBinding().parentEx.content3.msg1;
            String messageFormat = resources.getString(R.string.rdm_msg_process);
            Intrinsics.checkNotNullExpressionValue(messageFormat, StringDecoder2.decode(""));
            message = String.format(messageFormat, Arrays.copyOf(new Object[]{StringDecoder2.decode("")}, 1));
        } else {
            messageView = getBinding().parentEx.content3.msg1;
            String messageFormat = resources.getString(R.string.rdm_msg_process);
            Intrinsics.checkNotNullExpressionValue(messageFormat, StringDecoder2.decode(""));
            Object[] messageArgs = new Object[1];
            rule = this.priceRule;
            if (rule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rule = null;
            }
            messageArgs[0] = rule.getPriority();
            message = String.format(messageFormat, Arrays.copyOf(messageArgs, 1));
        }
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder2.decode(""));
        messageView.setText(message);

        // Hidden on every bind and shown only while AppLog2 reports logging as enabled, so a
        // rebound row does not show it when logging is off.
        getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            TextView debugView = getBinding().testOfId;
            StringBuilder builder = (new StringBuilder()).append(StringDecoder2.decode(""));
            rule = this.priceRule;
            if (rule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rule = null;
            }
            // The debug line joins kind, mode name, deadline and period name with decoded
            // separators and closes with ']'.
            builder = builder.append(rule.getKind()).append(StringDecoder2.decode(""));

            rule = priceRule;
            if (rule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rule = null;
            }
            builder = builder.append(rule.getMode().getName()).append(StringDecoder2.decode(""));

            rule = priceRule;
            if (rule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rule = null;
            }
            builder = builder.append(rule.getDeadline()).append(StringDecoder2.decode(""));

            rule = priceRule;
            if (rule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rule = null;
            }

            debugView.setText(builder.append(rule.getPeriod().getName()).append(']').toString());
        }
    }
}
