/*
 * Renders one reward row and handles taps on its root view. bind stores the item, sets the click
 * listener and a provider icon, and fills the reward and content text. When the item's unit equals
 * the default result code, the text comes from the item's phase; otherwise it comes from step
 * progress and an unlock stamp. onClick reads the same stored item, so bind must run before any
 * tap, and it opens a tab, shows a countdown dialog, or falls through to showAdThenDelay. The
 * binding comes from a supplier and is read through getBinding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.callevex.resea.main.MainActivity;

public final class RewardViewHolder4 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Built from the BindingSupplier in the constructor; every view access goes through
     * getBinding, which reads it via getValue.
     */
    private final ValueSupplier binding;
    /**
     * Parsed once here so each bind reuses the same int when coloring count spans.
     */
    private final int accentColor;
    private final Animation rateAnim;
    /**
     * Set only by bind and read unguarded by onClick, so it is null until the first bind.
     */
    private PriceRule item;

    public RewardViewHolder4(View view) {
        super(view);
        Checks.checkNotNullParameter(view, StringDecoder2.decode(""));
        // Creates the view binding lazily from the item view
        final class BindingSupplier extends BaseLambda<RewardItemBinding19> implements Producer<RewardItemBinding19> {
            BindingSupplier() {
                super(0);
            }

            @Override
            public final RewardItemBinding19 invoke() {
                return RewardItemBinding19.bind(RewardViewHolder4.this.itemView);
            }
        }
        binding = ConfigFactory.create(new BindingSupplier());
        rateAnim = AnimationUtils.loadAnimation(this.itemView.getContext(), com.funny.play.cash.rewards.R.anim.rate_scale_anim3);
        accentColor = Color.parseColor(StringDecoder2.decode(""));
    }

    /**
     * Selects the redeem tab at once and posts showUnlockDialog on the view 500 ms later. If
     * getInstance or the tab switch throws, the exception is swallowed and the delayed call is
     * never posted.
     */
    private static final void showAdThenDelay(View view) {
        try {
            MainActivity.Companion.getInstance().selectRedeemTabOnStart();
            view.postDelayed(() -> RewardViewHolder4.showUnlockDialog(view), 500L);
        } catch (Exception e) {
        }
    }

    /**
     * Takes the first loaded recent item, and does nothing when the list is empty. Otherwise it
     * wraps the item in a REDEEM record and claims it with the view's context.
     */
    private static final void showUnlockDialog(View view) {
        TrackedEvent next = (TrackedEvent) CollectionUtils2.firstOrNull(RecentItemsProvider.INSTANCE.loadItems());
        if (next != null) {
            RewardRecord record = new RewardRecord(TaskListAdapter.Kind.REDEEM, next, 0, null, 12, null);
            Context context = view.getContext();
            Checks.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
            record.claim(context);
        }
    }

    private final RewardItemBinding19 getBinding() {
        return (RewardItemBinding19) binding.getValue();
    }

    @Override
    public void onClick(View view) {
        // Only taps on the binding's root view are handled; the listener is attached to that root
        // in bind.
        if (Checks.areEqual(view, getBinding().getRoot())) {
            // Items with a non-default unit are reported before any branch runs.
            if (!Checks.areEqual(item.getUnit(), ResultCode.companion.getDefault())) {
                PaymentEventReporter.reportClick(item);
            }
            Object obj;
            RewardPhase rewardPhase;
            // For default-unit items, the Active phase opens the my-apps tab when usage items
            // exist and otherwise goes to showAdThenDelay; both paths return. Done falls through
            // to showAdThenDelay at the end, and any other phase returns with no action.
            if (Checks.areEqual(item.getUnit(), ResultCode.companion.getDefault())) {
                rewardPhase = item.getPolicy();
                if (Checks.areEqual(rewardPhase, RewardPhase.companion.getActive())) {
                    try {
                        if (RangeSampler.instance.loadUsageItems().size() > 0) {
                            MainActivity.Companion.getInstance().openMyAppsTab();
                        } else {
                            showAdThenDelay(view);
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else if (!Checks.areEqual(rewardPhase, RewardPhase.companion.getDone())) {
                    return;
                }
            } else {
                // Finished when the clamped completed count reaches depth. For example, depth 5,
                // tier 3, step 1 gives 5 - 2 = 3, not finished. Step equal to tier gives 5,
                // finished.
                if (MathOps.maxInt(item.getDepth() - (item.getTier() - item.getStep()), 0) >= item.getDepth()) {
                    obj = 1;
                } else {
                    obj = null;
                }
                // All steps are done but the unlock time has not been reached yet
                if (obj != null && TimeKeeper.instance.getCurrentMillis() < item.getStamp() && item.getStamp() > 0) {
                    // Sent before the dialog with a retry count of 2; no response is awaited here.
                    RequestFactoryKt.createRequest(StringDecoder2.decode("")).setRetryCount(2).send();
                    CountdownDialog.Companion companion = CountdownDialog.Companion;
                    Context context = view.getContext();
                    String string = view.getResources().getString(com.funny.play.cash.rewards.R.string.string_rdm_unlock_time_tips);
                    Checks.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
                    long stamp = item.getStamp();
                    // The dialog receives the raw unlock stamp in milliseconds together with the
                    // tips text.
                    companion.show(context, string, stamp);
                    if (Checks.areEqual(item.getUnit(), ResultCode.companion.getDefault())) {
                        PaymentEventReporter.reportMessageOnly(item, StringDecoder2.decode(""));
                    }
                    return;
                }
            }
            showAdThenDelay(view);
        }
    }

    @Override
    @SuppressLint({""})
    public void bind(BindParams bindParams) {
        Checks.checkNotNullParameter(bindParams, StringDecoder2.decode(""));
        // Kept in the field so that a later onClick acts on the item last bound to this row.
        item = bindParams.getItem();
        getBinding().getRoot().setOnClickListener(this);
        this.itemView.getResources();
        // The region name is looked up as a Tag. An unknown name yields null, hence icon 0, hence
        // a hidden icon.
        Tag paymentMethod = Tag.Companion.findByName(item.getRegion());
        int icon;
        if (paymentMethod != null) {
            icon = PaymentEventReporter.getProviderIcon(paymentMethod);
        } else {
            icon = 0;
        }
        if (icon > 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a row without an icon takes up no space.
            getBinding().ivPay.setVisibility(0);
            getBinding().ivPay.setImageResource(icon);
        } else {
            getBinding().ivPay.setVisibility(8);
        }
        // The bar is always drawn full, whatever the item's progress.
        getBinding().progressBar.setMax(100);
        getBinding().progressBar.setProgress(100);
        if (Checks.areEqual(item.getUnit(), ResultCode.companion.getDefault())) {
            // Default-unit items show the adjusted quantity as money. The phase then picks which
            // message fills the content line.
            getBinding().tvReward.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(item.getAdjustedQuantity()), false, false, 6, null));
            RewardPhase policy = item.getPolicy();
            if (Checks.areEqual(policy, RewardPhase.companion.getActive())) {
                TextView textView = getBinding().tvContent;
                Context context = getBinding().getRoot().getContext();
                Checks.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                SpannableStringBuilder[] spannableStringBuilderArr = new SpannableStringBuilder[1];
                SpanBuilder spanBuilder = new SpanBuilder();
                // Remaining steps, clamped at zero. For example, tier 3 and step 1 give a colored
                // "2", and step 4 on tier 3 gives "0".
                int maxInt = MathOps.maxInt(item.getTier() - item.getStep(), 0);
                SpannableStringBuilder build = spanBuilder.text(String.valueOf(maxInt)).color(accentColor).build();
                Checks.checkNotNullExpressionValue(build, StringDecoder2.decode(""));
                spannableStringBuilderArr[0] = build;
                SpannedString spannedString = SpannableUtils.formatRes(context, com.funny.play.cash.rewards.R.string.rdm_msg_apv, spannableStringBuilderArr);
                textView.setText(spannedString);
            } else if (Checks.areEqual(policy, RewardPhase.companion.getDone())) {
                TextView textView2 = getBinding().tvContent;
                Context context2 = getBinding().getRoot().getContext();
                Checks.checkNotNullExpressionValue(context2, StringDecoder2.decode(""));
                SpannableStringBuilder[] spannableStringBuilderArr2 = new SpannableStringBuilder[1];
                SpanBuilder spanBuilder2 = new SpanBuilder();
                StringBuilder stringBuilder2 = new StringBuilder();
                // Builds "index/count", such as "2/5", colored with the accent color and placed
                // into the install-tip string.
                stringBuilder2.append(item.getIndex());
                stringBuilder2.append('/');
                SpannableStringBuilder build2 = spanBuilder2.text(stringBuilder2.append(item.getCount()).toString()).color(accentColor).build();
                Checks.checkNotNullExpressionValue(build2, StringDecoder2.decode(""));
                spannableStringBuilderArr2[0] = build2;
                SpannedString spannedString2 = SpannableUtils.formatRes(context2, com.funny.play.cash.rewards.R.string.au_pay_tip_ins, spannableStringBuilderArr2);
                textView2.setText(spannedString2);
            } else {
                // A phase other than Active, Done or Waiting leaves tvContent with whatever text
                // it already had.
                if (Checks.areEqual(policy, RewardPhase.companion.getWaiting())) {
                    TextView textView3 = getBinding().tvContent;
                    Context context3 = getBinding().getRoot().getContext();
                    Checks.checkNotNullExpressionValue(context3, StringDecoder2.decode(""));
                    SpannableStringBuilder[] spannableStringBuilderArr3 = new SpannableStringBuilder[1];
                    SpanBuilder spanBuilder3 = new SpanBuilder();
                    TimeKeeper timeKeeper = TimeKeeper.instance;
                    // Integer division turns the remaining milliseconds into whole seconds before
                    // formatting. For example, 90,500 ms becomes 90 seconds.
                    SpannableStringBuilder build3 = spanBuilder3.text(String.valueOf(timeKeeper.formatSeconds((item.getStamp() - timeKeeper.getCurrentMillis()) / 1000))).build();
                    Checks.checkNotNullExpressionValue(build3, StringDecoder2.decode(""));
                    spannableStringBuilderArr3[0] = build3;
                    textView3.setText(SpannableUtils.formatRes(context3, com.funny.play.cash.rewards.R.string.string_arrive_in, spannableStringBuilderArr3));
                }
            }
        } else {
            SpannedString spannedString4;
            // Reported on every bind of a non-default-unit item, so rebinding the same row reports
            // again.
            PaymentEventReporter.reportStatusChange(item);
            getBinding().tvReward.setText(item.getLabel());
            int count = item.getDepth();
            // Completed steps equal depth minus remaining, floored at zero and capped at depth.
            // For example, depth 5, tier 2, step 4 gives 5 - (-2) = 7, which is capped to 5.
            int step = MathOps.maxInt(item.getDepth() - (item.getTier() - item.getStep()), 0);
            if (step > count) {
                step = count;
            }
            TextView textView4 = getBinding().tvContent;
            // Shows the remaining time while the finished item is still locked, else the step progress
            if (step >= count && TimeKeeper.instance.getCurrentMillis() < item.getStamp() && item.getStamp() > 0) {
                TimeKeeper timeKeeper2 = TimeKeeper.instance;
                Context context4 = getBinding().getRoot().getContext();
                Checks.checkNotNullExpressionValue(context4, StringDecoder2.decode(""));
                SpannableStringBuilder[] spannableStringBuilderArr4 = new SpannableStringBuilder[1];
                SpanBuilder spanBuilder4 = new SpanBuilder();
                SpannableStringBuilder build4 = spanBuilder4.text(String.valueOf(timeKeeper2.formatSeconds((item.getStamp() - timeKeeper2.getCurrentMillis()) / 1000))).build();
                Checks.checkNotNullExpressionValue(build4, StringDecoder2.decode(""));
                spannableStringBuilderArr4[0] = build4;
                spannedString4 = SpannableUtils.formatRes(context4, com.funny.play.cash.rewards.R.string.string_arrive_in, spannableStringBuilderArr4);
            } else {
                Context context5 = getBinding().getRoot().getContext();
                Checks.checkNotNullExpressionValue(context5, StringDecoder2.decode(""));
                SpannableStringBuilder[] spannableStringBuilderArr5 = new SpannableStringBuilder[1];
                SpanBuilder spanBuilder5 = new SpanBuilder();
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(step);
                stringBuilder3.append('/');
                // Progress text such as "3/5" in the accent color. onClick uses the same step
                // formula, so the row and the tap agree on whether the item is finished.
                SpannableStringBuilder build5 = spanBuilder5.text(stringBuilder3.append(count).toString()).color(accentColor).build();
                Checks.checkNotNullExpressionValue(build5, StringDecoder2.decode(""));
                spannableStringBuilderArr5[0] = build5;
                spannedString4 = SpannableUtils.formatRes(context5, com.funny.play.cash.rewards.R.string.au_pay_tip_ins, spannableStringBuilderArr5);
            }
            textView4.setText(spannedString4);
        }
        // Hidden first on every bind so that a reused row never keeps the debug label from an
        // earlier item. It is shown again only while AppLog2 is enabled.
        getBinding().testOfId.setVisibility(8);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(0);
            TextView textView5 = getBinding().testOfId;
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(StringDecoder2.decode(""));
            // The debug label joins the item's kind and its mode description, separated by decoded
            // text.
            stringBuilder4.append(item.getKind());
            stringBuilder4.append(StringDecoder2.decode(""));
            stringBuilder4.append(item.getMode().describe());
            textView5.setText(stringBuilder4.toString());
        }
    }
}
