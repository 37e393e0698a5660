/*
 * Item view holder that shows one PriceRule as an icon, title, progress bar and status line, and
 * turns taps on the row into a redeem flow or a countdown dialog. bind stores the rule in item and
 * registers the holder as the root's click listener, and onClick reads that same item, so bind
 * must run first or each read throws Kotlin's UninitializedPropertyAccessException. Both methods
 * derive progress as max(depth - (tier - step), 0) against a target of depth. Rules whose unit
 * equals ResultCode's default are handled by RewardPhase; all other rules are handled by that
 * progress and the unlock stamp.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.main.MainActivity;

public final class RewardItemViewHolder3 extends ItemViewHolder implements View.OnClickListener {

    /**
     * Supplier built from BindingFactory; getBinding reads its value and casts it to ItemBinding.
     */
    private final ValueSupplier binding;
    /**
     * Set only in bind; until then every access in this class throws instead of returning null.
     */
    private PriceRule item;
    /**
     * Parsed once per holder and reused to colour the highlighted numbers in each status text.
     */
    private final int tintColor;

    public RewardItemViewHolder3(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        binding = ConfigFactory.create(new BindingFactory());
        tintColor = Color.parseColor(StringDecoder2.decode(""));
    }

    /**
     * Selects the redeem tab, then runs launchRewardFlow 500 ms later through the view's post
     * queue. Any exception from either step is caught and dropped, so a tap never fails here.
     */
    private static final void openAfterDelay(View view) {
        try {
            MainActivity.Companion.getInstance().selectRedeemTabOnStart();
            view.postDelayed(() -> launchRewardFlow(view), 500L);
        } catch (Exception e) {
            // ignored
        }
    }

    private static final void launchRewardFlow(View view) {
        // Only the first loaded item is used; an empty result gives null and the flow ends without
        // claiming.
        TrackedEvent trackedEvent = (TrackedEvent) CollectionUtils.firstOrNull(RecentItemsProvider.INSTANCE.loadItems());
        if (trackedEvent == null) {
            return;
        }

        // The record is built with the REDEEM kind around the first tracked event and claimed with
        // the view's context.
        RewardRecord rewardRecord = new RewardRecord(TaskListAdapter.Kind.REDEEM, trackedEvent, 0, null, 12, null);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        rewardRecord.claim(context);
    }

    /**
     * Inner (non-static) class so invoke can reach the enclosing holder's itemView when the
     * binding is created.
     */
    final class BindingFactory extends LambdaBase<ItemBinding> implements ResultSupplier<ItemBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public final ItemBinding invoke() {
            return ItemBinding.bind(itemView);
        }
    }

    private final ItemBinding getBinding() {
        return (ItemBinding) binding.getValue();
    }

    /**
     * Acts only when the tap is on the binding root. Non-default units are reported first. Then
     * default units branch on their phase, while other units branch on progress and the unlock
     * stamp.
     */
    @Override
    public void onClick(View view) {

        if (Intrinsics.areEqual(view, getBinding().getRoot())) {
            PriceRule priceRule = item;
            if (priceRule == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule = null;
            }

            if (!Intrinsics.areEqual(priceRule.getUnit(), ResultCode.companion.getDefault())) {
                PriceRule priceRule2 = item;
                if (priceRule2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule2 = null;
                }

                PaymentEventReporter.reportSimpleStatus(priceRule2);
            }
            PriceRule priceRule3 = item;
            if (priceRule3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule3 = null;
            }
            RewardPhase phase;
            // For default units the phase decides. With a ready phase, the My Apps tab opens when
            // usage items exist, or else the redeem flow opens. With a locked phase, the redeem
            // flow opens. Any other phase does nothing.
            if (Intrinsics.areEqual(priceRule3.getUnit(), ResultCode.companion.getDefault())) {
                PriceRule priceRule4 = item;
                if (priceRule4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule4 = null;
                }
                phase = priceRule4.getPolicy();
                if (Intrinsics.areEqual(phase, RewardPhase.companion.getReady())) {
                    try {
                        // Exceptions from loading usage items or opening the tab are swallowed,
                        // leaving the tap with no effect.
                        if (RangeSampler.instance.loadUsageItems().size() > 0) {
                            MainActivity.Companion.getInstance().openMyAppsTab();
                        } else {
                            openAfterDelay(view);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } else if (Intrinsics.areEqual(phase, RewardPhase.companion.getLocked())) {
                    openAfterDelay(view);
                }
            } else {
                PriceRule priceRule6 = item;
                if (priceRule6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule6 = null;
                }
                // Threshold and total both come from depth, so the check below asks whether
                // progress has reached the full target.
                int threshold = priceRule6.getDepth();
                PriceRule priceRule7 = item;
                if (priceRule7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule7 = null;
                }
                int total = priceRule7.getDepth();
                PriceRule priceRule8 = item;
                if (priceRule8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule8 = null;
                }

                int guard = priceRule8.getTier();
                PriceRule priceRule9 = item;
                if (priceRule9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule9 = null;
                }

                // Progress is complete when max(depth - (tier - step), 0) >= depth. For example,
                // depth 10, tier 5, step 5 gives 10, which is complete, while step 3 gives 8,
                // which falls through to openAfterDelay.
                if (MathOps.maxInt(total - (guard - priceRule9.getStep()), 0) >= threshold) {
                    TimeKeeper timeKeeper = TimeKeeper.instance;
                    long now = timeKeeper.getCurrentMillis();
                    PriceRule priceRule10 = item;
                    if (priceRule10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        priceRule10 = null;
                    }
                    long endTime;
                    PriceRule priceRule11;
                    // A complete rule whose positive unlock stamp is still in the future sends a
                    // request with 2 retries, shows the countdown dialog up to that stamp and
                    // returns. Every other case reaches openAfterDelay below.
                    if (now < priceRule10.getStamp()) {
                        PriceRule priceRule12 = item;
                        if (priceRule12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                            priceRule12 = null;
                        }
                        endTime = priceRule12.getStamp();
                        if (endTime > 0) {
                            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setRetry(2).send();
                            CountdownDialog.Companion companion = CountdownDialog.Companion;
                            Context context = view.getContext();
                            final String message = view.getResources().getString(R.string.string_rdm_unlock_time_tips);
                            Intrinsics.checkNotNullExpressionValue(message, StringDecoder2.decode(""));
                            priceRule11 = item;
                            if (priceRule11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                                priceRule11 = null;
                            }
                            // The dialog receives the raw stamp, not a remaining duration, so it
                            // counts down to that moment itself.
                            companion.show(context, message, priceRule11.getStamp());
                            PriceRule priceRule13 = item;
                            if (priceRule13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                                priceRule13 = null;
                            }

                            if (Intrinsics.areEqual(priceRule13.getUnit(), ResultCode.companion.getDefault())) {
                                PriceRule priceRule14 = item;
                                if (priceRule14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                                    priceRule14 = null;
                                }

                                PaymentEventReporter.reportMessageOnly(priceRule14, StringDecoder2.decode(""));
                            }
                            return;
                        }
                    }
                }
                // Reached when progress is incomplete, the unlock stamp has passed or the stamp is
                // not positive.
                openAfterDelay(view);
            }
        }
    }

    /**
     * Fills every view from the rule and sets or hides each one explicitly, so calling bind again
     * on the same holder leaves no stale icon or debug text.
     */
    @Override
    @SuppressLint("")
    public void bind(BindParams bindParams) {
        Intrinsics.checkNotNullParameter(bindParams, StringDecoder2.decode(""));
        item = bindParams.getItem();
        getBinding().getRoot().setOnClickListener(this);
        itemView.getResources();
        PriceRule priceRule = item;
        if (priceRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }

        // The rule's region name is looked up as a Tag. An unknown name or a non-positive icon id
        // hides the icon instead of showing an empty image.
        Tag provider = Tag.Companion.findByName(priceRule.getRegion());
        int iconRes = 0;
        if (provider != null) {
            iconRes = PaymentEventReporter.getProviderIcon(provider);
        }
        if (iconRes > 0) {
            getBinding().icon.setVisibility(View.VISIBLE);
            getBinding().icon.setImageResource(iconRes);
        } else {
            getBinding().icon.setVisibility(View.GONE);
        }

        PriceRule maxRef = item;
        if (maxRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            maxRef = null;
        }
        // Target is depth, so the bar is full once tier - step drops to 0 or below.
        getBinding().progress.setMax(maxRef.getDepth());
        ProgressBar progressBar = getBinding().progress;
        PriceRule ref = item;
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            ref = null;
        }

        // For example, depth 10, tier 4, step 1 gives 10 - 3 = 7. The value is not clamped here,
        // but ProgressBar itself clamps setProgress to its max.
        int shade = MathOps.maxInt(ref.getDepth() - (ref.getTier() - ref.getStep()), 0);
        progressBar.setProgress(shade);
        PriceRule priceRule2 = item;
        if (priceRule2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule2 = null;
        }
        // Default units get their status text from the phase. Any phase other than ready, locked
        // or ended leaves the status view's previous text in place.
        if (Intrinsics.areEqual(priceRule2.getUnit(), ResultCode.companion.getDefault())) {
            TextView textView = getBinding().title;
            PriceRule priceRule3 = item;
            if (priceRule3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule3 = null;
            }
            textView.setText(priceRule3.getLabel());
            PriceRule priceRule4 = item;
            if (priceRule4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule4 = null;
            }
            RewardPhase reward = priceRule4.getPolicy();
            if (Intrinsics.areEqual(reward, RewardPhase.companion.getReady())) {
                TextView textView3 = getBinding().status;
                Context context2 = getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, StringDecoder2.decode(""));
                // Ready shows the remaining count max(tier - step, 0) in the tint colour. For
                // example, tier 5 and step 2 insert "3" into rdm_msg_apv.
                SpannableStringBuilder value11 = new SpanBuilder().text(String.valueOf(MathOps.maxInt(priceRule4.getTier() - priceRule4.getStep(), 0))).color(tintColor).build();
                Intrinsics.checkNotNullExpressionValue(value11, StringDecoder2.decode(""));
                textView3.setText(SpannableUtils.formatRes(context2, R.string.rdm_msg_apv, new SpannableStringBuilder[]{value11}));
            } else if (Intrinsics.areEqual(reward, RewardPhase.companion.getLocked())) {
                TextView textView4 = getBinding().status;
                Context context3 = getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context3, StringDecoder2.decode(""));
                StringBuilder stringBuilder = new StringBuilder();
                PriceRule priceRule6 = item;
                if (priceRule6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule6 = null;
                }

                stringBuilder.append(priceRule6.getIndex());
                // Locked shows "index/count", such as "2/5", tinted and inserted into
                // au_pay_tip_ins.
                SpannableStringBuilder value8 = new SpanBuilder().text(stringBuilder.append('/').append(priceRule6.getCount()).toString()).color(tintColor).build();
                Intrinsics.checkNotNullExpressionValue(value8, StringDecoder2.decode(""));
                textView4.setText(SpannableUtils.formatRes(context3, R.string.au_pay_tip_ins, new SpannableStringBuilder[]{value8}));
            } else if (Intrinsics.areEqual(reward, RewardPhase.companion.getEnded())) {
                TextView textView5 = getBinding().status;
                Context context4 = getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context4, StringDecoder2.decode(""));
                TimeKeeper timeKeeper2 = TimeKeeper.instance;
                // Ended shows the whole seconds left until the stamp, using truncating division.
                // For example, a stamp 90 500 ms ahead gives 90, which is passed to formatSeconds.
                SpannableStringBuilder value7 = new SpanBuilder().text(String.valueOf(timeKeeper2.formatSeconds((priceRule4.getStamp() - timeKeeper2.getCurrentMillis()) / 1000))).build();
                Intrinsics.checkNotNullExpressionValue(value7, StringDecoder2.decode(""));
                textView5.setText(SpannableUtils.formatRes(context4, R.string.string_arrive_in, new SpannableStringBuilder[]{value7}));
            }
        } else {
            PriceRule priceRule8 = item;
            if (priceRule8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule8 = null;
            }

            // Reported on every bind of a non-default rule, not only on a click.
            PaymentEventReporter.reportStatusChange(priceRule8);

            getBinding().title.setText(priceRule8.getLabel());
            int threshold = priceRule8.getDepth();
            int total = priceRule8.getDepth();
            int guard = priceRule8.getTier();
            // Progress is clamped to the target so the text never exceeds it. For example, depth
            // 10, tier 2, step 5 gives 10 - (-3) = 13, which is shown as 10.
            int progress = MathOps.maxInt(total - (guard - priceRule8.getStep()), 0);
            if (progress > threshold) {
                progress = threshold;
            }
            TextView textView9 = getBinding().status;
            SpannedString statusText;
            // Labelled block: the countdown case breaks out early, and every other path falls
            // through to the progress text, so statusText is always assigned before use.
            resolveText:
            {
                // Completed but still waiting for the unlock time: show the remaining time.
                if (progress >= threshold) {
                    TimeKeeper timeKeeper = TimeKeeper.instance;
                    if (timeKeeper.getCurrentMillis() < priceRule8.getStamp()) {
                        if (priceRule8.getStamp() > 0) {
                            Context context = getBinding().getRoot().getContext();
                            Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                            SpannableStringBuilder value2 = new SpanBuilder().text(String.valueOf(timeKeeper.formatSeconds((priceRule8.getStamp() - timeKeeper.getCurrentMillis()) / 1000))).build();
                            Intrinsics.checkNotNullExpressionValue(value2, StringDecoder2.decode(""));
                            statusText = SpannableUtils.formatRes(context, R.string.string_arrive_in, new SpannableStringBuilder[]{value2});
                            break resolveText;
                        }
                    }
                }
                // Fallback text is "progress/threshold" in the tint colour, for example "7/10",
                // inserted into au_pay_tip_ins.
                Context context = getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                SpannableStringBuilder value6 = new SpanBuilder().text(progress + "/" + threshold).color(tintColor).build();
                Intrinsics.checkNotNullExpressionValue(value6, StringDecoder2.decode(""));
                statusText = SpannableUtils.formatRes(context, R.string.au_pay_tip_ins, new SpannableStringBuilder[]{value6});
            }

            textView9.setText(statusText);
        }
        // Hidden by default and shown only while AppLog2 is enabled, when it displays the rule's
        // kind and mode name joined with fixed labels.
        getBinding().debugInfo.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().debugInfo.setVisibility(View.VISIBLE);
            TextView textView10 = getBinding().debugInfo;
            PriceRule current = item;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                current = null;
            }
            StringBuilder stringBuilder = new StringBuilder().append(StringDecoder2.decode("")).append(current.getKind()).append(StringDecoder2.decode("")).append(current.getMode().getName());
            textView10.setText(stringBuilder.toString());
        }
    }
}
