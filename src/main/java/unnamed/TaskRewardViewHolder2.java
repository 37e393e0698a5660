/*
 * Fills one reward-task list row from a PriceRule and reacts to taps on that row. bind stores the
 * rule in item and registers the holder as the click listener of the binding root. It then writes
 * the reward amount and a provider icon, and a first task row whose content depends on the rule's
 * RewardPhase. It also writes a second row built from the wallet check-in count, and a debug line
 * shown while AppLog2 is enabled. onClick reads the same item, so it depends on bind having run
 * first, and every view access in both methods goes through getBinding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The holder is its own click listener, so the same instance that keeps item is the one that
 * answers taps on the row root.
 */
public final class TaskRewardViewHolder2 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Only bind sets this field. Each read below checks it for null first, and a null value means
     * bind has not run for this holder.
     */
    private PriceRule item;
    /**
     * BindingInitializer, handed to ConfigFactory.create, supplies the value here, and getBinding
     * reads it.
     */
    private final Lazy2 bindingLazy = ConfigFactory.create(new BindingInitializer());

    // Lazily binds the item layout to this holder's view.
    private final class BindingInitializer extends Lambda<TaskItemBinding> implements ResultSupplier<TaskItemBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final TaskItemBinding invoke() {
            // Binds against itemView, the view given to the constructor, so every view reached
            // through getBinding belongs to this row.
            TaskItemBinding bind = TaskItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, StringDecoder2.decode(""));
            return bind;
        }
    }

    public TaskRewardViewHolder2(View view) {
        super(view);

        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
    }

    /**
     * Every view access in this class passes through this method.
     */
    private TaskItemBinding getBinding() {
        return (TaskItemBinding) this.bindingLazy.getValue();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only clicks on the binding root are handled, and bind registers this holder on that root
        // alone.
        if (Intrinsics.areEqual(view, getBinding().getRoot())) {
            PriceRule t = this.item;
            // A null item here means the row was clicked before bind stored a rule, and this
            // branch reports that instead of reading a policy.
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                t = null;
            }
            RewardPhase policy = t.getPolicy();
            RewardPhase.Companion companion = RewardPhase.companion;
            String message;
            // The message depends on the phase: the progress and install phases each pick one, and
            // any other phase returns before decoding.
            if (Intrinsics.areEqual(policy, companion.getProgressPhase())) {
                message = "";
            } else {
                if (!Intrinsics.areEqual(policy, companion.getInstallPhase())) {
                    return;
                }
                message = "";
            }
            StringDecoder2.decode(message);
        }
    }

    @Override
    @SuppressLint({""})
    public void bind(BindParams bindParams) {
        // Order matters here: item must be stored before any of the reads below. The listener is
        // attached again on each bind, so clicks on a rebound holder read the newest item.
        Intrinsics.checkNotNullParameter(bindParams, StringDecoder2.decode(""));
        this.item = bindParams.getItem();
        getBinding().getRoot().setOnClickListener(this);
        Resources resources = this.itemView.getResources();
        TextView rewardText = getBinding().tvReward;
        PriceRule priceRule1 = this.item;
        if (priceRule1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule1 = null;
        }
        // Reward text is the rule's adjusted quantity, boxed as a Double and passed to
        // formatMoney$default.
        rewardText.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(priceRule1.getAdjustedQuantity()), false, false, 6, null));
        Tag.Companion tagCompanion = Tag.companion;
        PriceRule priceRule2 = this.item;
        if (priceRule2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule2 = null;
        }
        // The rule's region is looked up as a Tag name. No match, or an icon id of zero or less,
        // hides ivPay (8 is View.GONE); otherwise the icon is set and shown (0 is View.VISIBLE).
        Tag findByName = tagCompanion.findByName(priceRule2.getRegion());
        int providerIcon = findByName != null ? PaymentEventReporter.getProviderIcon(findByName) : 0;
        if (providerIcon > 0) {
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(providerIcon);
        } else {
            getBinding().ivPay.setVisibility(8);
        }
        PriceRule priceRule3 = this.item;
        if (priceRule3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule3 = null;
        }
        RewardPhase policy = priceRule3.getPolicy();
        RewardPhase.Companion companion = RewardPhase.companion;
        // z later decides whether the bottom day layout is visible. It starts true, so the layout
        // stays visible unless the progress-phase check further down clears it.
        boolean z = true;
        // In the progress phase the bar's max is the tier and its progress is the step. Example:
        // tier 10, step 3 gives 3/10 and a remaining count of 7 in the message. With step 12,
        // maxInt gives a remaining count of 0, and the bar clamps progress to its max, so tvPro1
        // reads 10/10.
        if (Intrinsics.areEqual(policy, companion.getProgressPhase())) {
            ProgressBar progressBar = getBinding().progressBar1;
            PriceRule priceRule4 = this.item;
            if (priceRule4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule4 = null;
            }
            // setMax must run before setProgress, because ProgressBar clamps progress to the
            // current max; reversing them could cut the step to a max left from an earlier bind.
            progressBar.setMax(priceRule4.getTier());
            ProgressBar progressBar2 = getBinding().progressBar1;
            PriceRule priceRule5 = this.item;
            if (priceRule5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule5 = null;
            }
            progressBar2.setProgress(priceRule5.getStep());
            // The text reads the bar's values rather than the rule's, so it shows the clamped
            // progress.
            getBinding().tvPro1.setText(getBinding().progressBar1.getProgress() + "/" + getBinding().progressBar1.getMax());
            TextView textView2 = getBinding().tvTask1;
            String string = resources.getString(com.funny.play.cash.rewards.R.string.rdm_msg_apv);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
            Object[] objArr = new Object[1];
            PriceRule priceRule6 = this.item;
            if (priceRule6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule6 = null;
            }
            int tier = priceRule6.getTier();
            PriceRule priceRule7 = this.item;
            if (priceRule7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule7 = null;
            }
            objArr[0] = String.valueOf(MathOps.maxInt(tier - priceRule7.getStep(), 0));
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder2.decode(""));
            textView2.setText(format);
        } else if (Intrinsics.areEqual(policy, companion.getInstallPhase())) {
            PriceRule priceRule8 = this.item;
            if (priceRule8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule8 = null;
            }
            int index = priceRule8.getIndex();
            PriceRule priceRule9 = this.item;
            if (priceRule9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule9 = null;
            }
            int intValue;
            if (index >= priceRule9.getCount()) {
                PriceRule priceRule10 = this.item;
                if (priceRule10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule10 = null;
                }
                intValue = priceRule10.getCount();
            } else {
                PriceRule priceRule10 = this.item;
                if (priceRule10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule10 = null;
                }
                intValue = priceRule10.getIndex();
            }
            ProgressBar progressBar3 = getBinding().progressBar1;
            PriceRule priceRule11 = this.item;
            if (priceRule11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule11 = null;
            }
            progressBar3.setMax(priceRule11.getCount());
            getBinding().progressBar1.setProgress(intValue);
            getBinding().tvPro1.setText(getBinding().progressBar1.getProgress() + "/" + getBinding().progressBar1.getMax());
            TextView textView4 = getBinding().tvTask1;
            String string2 = resources.getString(com.funny.play.cash.rewards.R.string.string_task_install_and_open);
            Intrinsics.checkNotNullExpressionValue(string2, StringDecoder2.decode(""));
            Object[] objArr2 = new Object[1];
            StringBuilder append3 = new StringBuilder().append(intValue).append('/');
            PriceRule priceRule12 = this.item;
            if (priceRule12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule12 = null;
            }
            objArr2[0] = append3.append(priceRule12.getCount()).toString();
            String format2 = String.format(string2, Arrays.copyOf(objArr2, 1));
            Intrinsics.checkNotNullExpressionValue(format2, StringDecoder2.decode(""));
            textView4.setText(format2);
        }
        // The second row compares check-ins since the rule's round against the rule's offset.
        // Example with offset 3 and round 5: a check-in count of 7 gives 2, which is below 3, so
        // the result is 7-5+1 = 3. A count of 9 gives 4, capped to 3. A count of 4 gives -1, so
        // the result is 0. The +1 branch can reach the offset but never exceed it.
        int i2 = WalletManager.INSTANCE.getCheckInCount();
        PriceRule priceRule13 = this.item;
        if (priceRule13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule13 = null;
        }
        int count = i2 - priceRule13.getRound();
        PriceRule priceRule14 = this.item;
        if (priceRule14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule14 = null;
        }
        int offset;
        if (count >= priceRule14.getOffset()) {
            PriceRule priceRule15 = this.item;
            if (priceRule15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule15 = null;
            }
            offset = priceRule15.getOffset();
        } else {
            PriceRule priceRule15 = this.item;
            if (priceRule15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule15 = null;
            }
            offset = i2 - priceRule15.getRound() + 1;
        }
        ProgressBar progressBar4 = getBinding().progressBar2;
        PriceRule priceRule16 = this.item;
        if (priceRule16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule16 = null;
        }
        // The same max-then-progress order applies here. The text below uses the computed offset
        // directly, so a negative result (a check-in count more than one below the round) appears
        // in the text while the bar clamps it to zero.
        progressBar4.setMax(priceRule16.getOffset());
        getBinding().progressBar2.setProgress(offset);
        TextView textView5 = getBinding().tvPro2;
        StringBuilder append4 = new StringBuilder().append(offset).append('/');
        PriceRule priceRule17 = this.item;
        if (priceRule17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule17 = null;
        }
        textView5.setText(append4.append(priceRule17.getOffset()).toString());
        TextView textView6 = getBinding().tvTask2;
        String string3 = resources.getString(com.funny.play.cash.rewards.R.string.string_task_login_day);
        Intrinsics.checkNotNullExpressionValue(string3, StringDecoder2.decode(""));
        Object[] objArr3 = new Object[1];
        StringBuilder append5 = new StringBuilder().append(offset).append('/');
        PriceRule priceRule18 = this.item;
        if (priceRule18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule18 = null;
        }
        objArr3[0] = append5.append(priceRule18.getOffset()).toString();
        String format3 = String.format(string3, Arrays.copyOf(objArr3, 1));
        Intrinsics.checkNotNullExpressionValue(format3, StringDecoder2.decode(""));
        textView6.setText(format3);
        // The bottom day layout hides only when the rule is in the progress phase and the
        // login-day target is met. Because the computed offset never exceeds the rule's offset,
        // that happens only when the two are equal.
        View bottomDayLayout = getBinding().btmBgDay;
        Intrinsics.checkNotNullExpressionValue(bottomDayLayout, StringDecoder2.decode(""));
        RewardPhase progressPhase = companion.getProgressPhase();
        PriceRule priceRule19 = this.item;
        if (priceRule19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule19 = null;
        }
        if (Intrinsics.areEqual(progressPhase, priceRule19.getPolicy())) {
            PriceRule priceRule20 = this.item;
            if (priceRule20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule20 = null;
            }
            if (offset >= priceRule20.getOffset()) {
                z = false;
            }
        }
        bottomDayLayout.setVisibility(z ? 0 : 8);
        // The debug line is hidden first so a rebound holder does not keep it from an earlier
        // bind. It is shown again only while AppLog2 reports enabled, with the rule's kind and its
        // mode's quantity.
        getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            TextView textView7 = getBinding().testOfId;
            StringBuilder append6 = new StringBuilder().append(StringDecoder2.decode(""));
            PriceRule priceRule21 = this.item;
            if (priceRule21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule21 = null;
            }
            StringBuilder append7 = append6.append(priceRule21.getKind()).append(StringDecoder2.decode(""));
            PriceRule priceRule22 = this.item;
            if (priceRule22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule22 = null;
            }
            textView7.setText(append7.append(priceRule22.getMode().getQuantity()).toString());
        }
    }
}
