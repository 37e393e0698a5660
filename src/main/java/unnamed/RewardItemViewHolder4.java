/*
 * Fills one reward row from a PriceRule. It shows the amount, an optional payment-provider icon,
 * and a progress bar with "remaining" text for the approval and install phases. A countdown block
 * appears when the rule's seq is positive. bind stores the rule in task, which updateRewardText
 * and onClick then read, so bind must run before any click is handled. Clicks on btnGo are passed
 * to handleClick with that rule. Every view state bind touches is set explicitly on each path, so
 * values left from an earlier bind on the same views are overwritten.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;
import java.util.Map;

public final class RewardItemViewHolder4 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Wraps a supplier that binds itemView; getBinding casts its getValue() result to
     * RewardItemBinding18.
     */
    private final ValueSupplier binding;
    /**
     * Null until bind runs; updateRewardText and onClick dereference it.
     */
    private PriceRule task;

    public RewardItemViewHolder4(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        binding = ConfigFactory.create(new ResultSupplier<RewardItemBinding18>() {
            @Override public final RewardItemBinding18 invoke() {
                RewardItemBinding18 result = RewardItemBinding18.bind(itemView);
                Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
                return result;
            }
        });

    }

    private final RewardItemBinding18 getBinding() {
        return (RewardItemBinding18) binding.getValue();
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder2.decode(""));
        PriceRule taskData = params.getRule();
        task = taskData;
        // Adjusts only the size and visibility of tvReward and the double-reward views; the amount
        // text itself is set just below.
        updateRewardText();
        getBinding().getRoot().setOnClickListener(this);
        getBinding().btnGo.setOnClickListener(this);

        Resources res = itemView.getResources();

        getBinding().tvReward.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(taskData.getAdjustedQuantity()), false, false, 6, null));

        {
            Tag tag = Tag.Companion.findByName(taskData.getRegion());
            int iconResId = tag != null ? PaymentEventReporter.getProviderIcon(tag) : 0;
            // A region with no Tag, or an icon id of 0, hides the icon instead of showing a stale
            // one.
            if (iconResId > 0) {
                getBinding().ivPay.setVisibility(View.VISIBLE);
                getBinding().ivPay.setImageResource(iconResId);
            } else {
                getBinding().ivPay.setVisibility(View.GONE);
            }
        }

        if (Intrinsics.areEqual(taskData.getPolicy(), RewardPhase.companion.approvalPhase())) {
            // setMax runs before setProgress because ProgressBar clamps progress to the current
            // max. The remaining count is never negative: tier 5, step 2 gives "3"; tier 5, step 7
            // gives "0".
            getBinding().progressBar.setMax(taskData.getTier());
            getBinding().progressBar.setProgress(taskData.getStep());
            TextView tvRightMsg = getBinding().tvRightMsg;
            String fmtTemplate = res.getString(R.string.rdm_msg_apv);
            Intrinsics.checkNotNullExpressionValue(fmtTemplate, StringDecoder2.decode(""));
            NoOp noOpInst = NoOp.INSTANCE;
            String argVal = String.valueOf(MathOps.maxInt(taskData.getTier() - taskData.getStep(), 0));
            String formatted = String.format(fmtTemplate, Arrays.copyOf(new Object[]{argVal}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder2.decode(""));
            tvRightMsg.setText(formatted);
        } else if (Intrinsics.areEqual(taskData.getPolicy(), RewardPhase.companion.installPhase())) {

                // Same scheme as the approval phase, using count and index: count 10, index 4
                // gives "6".
                getBinding().progressBar.setMax(taskData.getCount());
                getBinding().progressBar.setProgress(taskData.getIndex());

            TextView tvRightMsg = getBinding().tvRightMsg;
            String fmtTemplate = res.getString(R.string.rdm_msg_install);
            Intrinsics.checkNotNullExpressionValue(fmtTemplate, StringDecoder2.decode(""));
            NoOp noOpInst = NoOp.INSTANCE;
            String countVal = String.valueOf(MathOps.maxInt(taskData.getCount() - taskData.getIndex(), 0));
            String formatted = String.format(fmtTemplate, Arrays.copyOf(new Object[]{countVal}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder2.decode(""));
            tvRightMsg.setText(formatted);
        } else {
            // Any other policy zeroes the bar and clears the message, so tvPro shows "0/0".
            getBinding().progressBar.setMax(0);
            getBinding().progressBar.setProgress(0);
            getBinding().tvRightMsg.setText("");
        }

        // Reads the values back from the bar, so they are already clamped: tier 5 with step 7
        // shows "5/5".
        getBinding().tvPro.setText(getBinding().progressBar.getProgress() + "/" + getBinding().progressBar.getMax());

        // Reset on every bind, so the label stays hidden unless AppLog2.isEnabled() turns it back
        // on.
        getBinding().testOfId.setVisibility(View.GONE);

        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            getBinding().testOfId.setText(StringDecoder2.decode("") + taskData.getKind() + StringDecoder2.decode("") + taskData.getMode().getDisplayText());
        }
    }

    @SuppressLint("RestrictedApi")
    private final void updateRewardText() {
        // A positive seq is treated as a countdown in seconds and switches on the double-reward
        // layout; zero or a negative value hides it.
        int doubleReward = task.getSeq();
        int visibility;
        if (doubleReward > 0) {
            setDoubleRewardText(doubleReward);

            {
                TextView tvRewardDouble = getBinding().tvRewardDouble;
                tvRewardDouble.setText("+" + MoneyFormatKt.formatMoney$default(Double.valueOf(task.getDiscount()), false, false, 6, null));
            }

            // With the double-reward block the amount starts at 28.67 dp and auto-sizes between 11
            // dp and 28.67 dp in 1 px steps; without it the upper bound is 36 dp.
            getBinding().tvReward.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(28.67f));
            try {
                getBinding().tvReward.setAutoSizeTextTypeUniformWithConfiguration(DensityUtils.dpToPx(11f), DensityUtils.dpToPx(28.67f), 1, TypedValue.COMPLEX_UNIT_PX);
                visibility = View.VISIBLE;
            } catch (Throwable ignored) {
                // A failure in auto-size setup leaves the visibility unchanged, so the three views
                // are still shown.
                visibility = View.VISIBLE;
            }
        } else {
            getBinding().tvReward.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(36.0f));
            try {
                getBinding().tvReward.setAutoSizeTextTypeUniformWithConfiguration(DensityUtils.dpToPx(11f), DensityUtils.dpToPx(36f), 1, TypedValue.COMPLEX_UNIT_PX);
            } catch (Throwable ignored) {}
            visibility = View.GONE;
        }
        // tvDesc, tvRewardDouble and ivRdmUp always share one visibility.
        getBinding().tvDesc.setVisibility(visibility);
        getBinding().tvRewardDouble.setVisibility(visibility);
        getBinding().ivRdmUp.setVisibility(visibility);
    }

    private final void setDoubleRewardText(int seq) {
        String timeStr = formatCountdown(seq);
        // The countdown string is inserted into the template and then colored where it appears in
        // the result, so colorSubstring relies on the template printing it verbatim.
        String tpl = getBinding().getRoot().getContext().getString(R.string.rdm_double_reward_desc, timeStr);
        SpannableString spannable = new SpannableString(tpl);
        int accentColor = Color.parseColor(StringDecoder2.decode(""));
        SpanHighlighter.INSTANCE.colorSubstring(spannable, timeStr, accentColor);
        getBinding().tvDesc.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        RewardPhase policy;
        if (Intrinsics.areEqual(v, getBinding().getRoot())) {
            policy = task.getPolicy();
            RewardPhase.Companion companion = RewardPhase.companion;
            if (Intrinsics.areEqual(policy, companion.approvalPhase())) {
                StringDecoder2.decode("");
            } else if (Intrinsics.areEqual(policy, companion.installPhase())) {
                StringDecoder2.decode("");
            } else {
                return;
            }
        } else if (Intrinsics.areEqual(v, getBinding().btnGo)) {
            handleClick(task);
        }
    }

    /**
     * Splits the seconds into hour, minute and second entries; each entry must be present or
     * checkNotNull throws. Each part below 10 gets a prefix first, and separators go between the
     * parts. The hours part is left out when it is zero, so hours 0, minutes 5, seconds 30 yields
     * only a prefixed minutes part and a seconds part.
     */
    private final String formatCountdown(int totalSeconds) {
        Map<String, Integer> components = TimeComponents.Companion.split(totalSeconds);
        Integer hour = components.get(StringDecoder2.decode(""));
        Intrinsics.checkNotNull(hour);
        int hours = hour.intValue();
        Integer minute = components.get(StringDecoder2.decode(""));
        Intrinsics.checkNotNull(minute);
        int minutes = minute.intValue();
        Integer second = components.get(StringDecoder2.decode(""));
        Intrinsics.checkNotNull(second);
        int seconds = second.intValue();

        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            if (hours < 10) sb.append(StringDecoder2.decode(""));
            sb.append(hours);
            sb.append(StringDecoder2.decode(""));
        }
        if (minutes < 10) sb.append(StringDecoder2.decode(""));
        sb.append(minutes);
        sb.append(StringDecoder2.decode(""));
        if (seconds < 10) sb.append(StringDecoder2.decode(""));
        sb.append(seconds);

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
        return result;
    }
}
