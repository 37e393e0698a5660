/*
 * Binds one offer row from the record's numeric state (1–4). It sets the reward text, the status
 * label and the action button, and makes the info area clickable for states 1, 3 and 4. In state 2
 * the button is disabled, and a main-dispatcher coroutine (ShowBtnCoroutine) adds dots to its text
 * every 500 ms, then sets a final text after about 3 s. In states 1 and 3 the button pulses with a
 * scale animation instead. onBind and onUnbind both cancel that job and animation, so a recycled
 * row never keeps work started for an earlier item.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.funny.play.cash.rewards.R;

public final class OfferItemStateViewHolder extends AbstractPairBinding<AnalyticsEvent, OfferStateBinding, OfferItemAdapter> {

    /**
     * One Animation instance is loaded per holder and reused, so it is cancelled before each
     * restart.
     */
    private final Animation scaleAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rate_scale_anim1);
    /**
     * Holds the state-2 dot job. It is cancelled in onBind and onUnbind so it stops writing into a
     * row rebound to another item.
     */
    private CoroutineJob job;

    public OfferItemStateViewHolder(OfferStateBinding binding, OfferItemAdapter adapter) {
        super(binding, adapter);
    }

    private void startScaleAnimation() {
        try {
            // Cancelling first keeps a rebind from stacking a second run of the same animation.
            // Exceptions here are swallowed.
            stopScaleAnimation();
            getBinding().btnTakeSurveys.startAnimation(scaleAnimation);
        } catch (Exception ignore) {
        }

    }

    private void bindRewardText() {
        CplOfferRecord record = getItem().getSession();
        // A null record returns before setText, so tvCoin keeps whatever text it had.
        if (record == null) {
            return;
        }

        // The total is the submit reward plus the pb reward. For example, submit 100 and pb 50
        // give 150.
        long reward = record.getSubmitReward() + record.getPbReward();
        String rewardStr;

        switch (record.getState()) {
            case 1:
                rewardStr = StringDecoder2.decode("") + MoneyFormatKt.formatPlain(reward);
                break;
            case 2:
                // State 2 (and state 3 below) shows submit over total, e.g. "100/150" with the
                // numbers above. State 4 shows "150/150", and state 1 shows the decoded prefix
                // plus "150".
                rewardStr = MoneyFormatKt.formatPlain(record.getSubmitReward()) + "/" + MoneyFormatKt.formatPlain(reward);
                break;
            case 3:
                rewardStr = MoneyFormatKt.formatPlain(record.getSubmitReward()) + "/" + MoneyFormatKt.formatPlain(reward);
                break;
            case 4:
                rewardStr = MoneyFormatKt.formatPlain(reward) + "/" + MoneyFormatKt.formatPlain(reward);
                break;
            default:
                rewardStr = StringDecoder2.decode("");
                break;
        }

        getBinding().tvCoin.setText(rewardStr);
    }

    @SuppressLint("")
    private void updateButton() {
        // The button is hidden and disabled up front, so a null record or an unknown state leaves
        // nothing from a previous binding.
        getBinding().btnTakeSurveys.setEnabled(false);
        getBinding().btnTakeSurveys.setVisibility(View.INVISIBLE);

        CplOfferRecord record = getItem().getSession();
        if (record == null) {
            return;
        }

        switch (record.getState()) {
            case 2:
                getBinding().btnTakeSurveys.setVisibility(View.VISIBLE);
                getBinding().btnTakeSurveys.setEnabled(false);
                getBinding().btnTakeSurveys.setText(getContext().getString(R.string.surveys_state_item_btn1) + StringDecoder2.decode(""));
                // State 2 shows a disabled button and launches the dot coroutine on the main
                // dispatcher. It returns early, so the scale animation is not started.
                job = CoroutineBuilders.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new ShowBtnCoroutine(null), 2, null);
                return;
            case 3:
                getBinding().btnTakeSurveys.setVisibility(View.VISIBLE);
                getBinding().btnTakeSurveys.setEnabled(true);
                // State 3 offers the pb reward and state 1 the submit reward. Both states enable
                // the button and break to the animation start.
                getBinding().btnTakeSurveys.setText(getContext().getString(R.string.surveys_state_item_btn,
                        MoneyFormatKt.formatPlain(record.getPbReward())));
                break;
            case 1:
                getBinding().btnTakeSurveys.setVisibility(View.VISIBLE);
                getBinding().btnTakeSurveys.setEnabled(true);
                getBinding().btnTakeSurveys.setText(getContext().getString(R.string.surveys_state_item_btn,
                        MoneyFormatKt.formatPlain(record.getSubmitReward())));
                break;
            default:
                getBinding().btnTakeSurveys.setEnabled(false);
                getBinding().btnTakeSurveys.setVisibility(View.INVISIBLE);
                return;
        }

        startScaleAnimation();
    }

    /**
     * Runs when the info area is tapped. event.remove() is always called first, then event.save()
     * only for states 1 and 3, and finally the adapter's listener, if any, receives the position
     * and event.
     */
    private static final void onButtonClick(AnalyticsEvent event, OfferItemStateViewHolder holder, int position, View view) {
        event.remove();
        CplOfferRecord record = holder.getItem().getSession();
        Integer state = record != null ? Integer.valueOf(record.getState()) : null;
        // State 4 rows are clickable too (see onBind), but they skip save.
        boolean shouldSaveState = (state != null && state == 1) || (state != null && state == 3);
        if (shouldSaveState) {
            event.save();
        }

        ResultCallback2<AnalyticsEvent> clickListener = holder.getAdapter().getClickListener();
        if (clickListener != null) {
            clickListener.onResults(null, position, event);
        }
    }

    private void stopScaleAnimation() {
        try {
            scaleAnimation.cancel();
            getBinding().btnTakeSurveys.clearAnimation();
        } catch (Exception e) {
            // Ignored
        }
    }

    private void updateStateLabel() {
        // The label is cleared first, so a null record leaves it empty rather than stale.
        getBinding().tvContent.setText("");
        CplOfferRecord record = getItem().getSession();
        if (record == null) {
            return;
        }

        switch (record.getState()) {
            case 1:
                getBinding().tvContent.setText(R.string.surveys_state_answer_complete);
                break;
            case 2:
                getBinding().tvContent.setText(R.string.surveys_state_waiting_sponsor_approval);
                break;
            case 3:
                getBinding().tvContent.setText(R.string.surveys_state_attribution_complete);
                break;
            case 4:
                getBinding().tvContent.setText(R.string.surveys_state_completed);
                break;
            default:
                getBinding().tvContent.setText("");
                break;
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Stops the pulse, cancels any dot job and drops the reference so a later onBind has
        // nothing old to cancel.
        stopScaleAnimation();
        if (job != null) {
            CoroutineJob.DefaultImpls.cancel(job, null, 1, null);
        }
        job = null;
    }

    @SuppressLint("")
    @Override
    public void onBind(int position, AnalyticsEvent event) {
        // register() runs before the null-item check, so it happens on every bind.
        event.register();
        // The earlier job is cancelled but the field keeps it until updateButton replaces it in
        // state 2 or onUnbind clears it.
        if (job != null) {
            CoroutineJob.DefaultImpls.cancel(job, null, 1, null);
        }
        stopScaleAnimation();

        TrackItem item = event.getItem();
        if (item == null) {
            return;
        }

        int coinIcon = AppConfig.Companion.isDollarMode() ? R.mipmap.ic_surveys_dollar : R.mipmap.ic_surveys_coin;
        getBinding().ivCoin.setImageResource(coinIcon);

        // These run after the cancellations above because updateButton may start a new job and
        // animation.
        bindRewardText();
        updateStateLabel();
        updateButton();

        // The old listener is removed first so a reused row in state 2 or an unknown state is not
        // clickable.
        getBinding().clInfo.setOnClickListener(null);
        CplOfferRecord record = getItem().getSession();
        Integer state = record != null ? Integer.valueOf(record.getState()) : null;
        boolean shouldEnableClick = (state != null && state == 1) || (state != null && state == 3) || (state != null && state == 4);
        if (shouldEnableClick) {
            getBinding().clInfo.setOnClickListener(view -> onButtonClick(event, this, position, view));
        }

        // The debug id row appears only when AppLog2 is enabled. INVISIBLE keeps its layout space
        // either way.
        if (AppLog2.isEnabled()) {
            getBinding().tvDebugOfferId.setVisibility(View.VISIBLE);
            getBinding().tvDebugOfferId.setText(StringDecoder2.decode("") + item.getIdValue());
        } else {
            getBinding().tvDebugOfferId.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The suspend state machine behind the state-2 button text. State 0 starts the loop, 1 resumes
     * after the 500 ms delay, 2 resumes after a dot update, and 3 resumes after the final text is
     * set.
     */
    @DebugMetadata(c = "com.callevex.resea.cpl.ui.viewholders.OfferItemStateViewHolder$showBtn$1", f = "OfferItemStateViewHolder.kt", l = {139, 147, 156}, m = "invokeSuspend")
    final class ShowBtnCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {

        // Fields hold the loop's locals while the coroutine is suspended, and each case below
        // restores them.
        Object dotsRef;

        int elapsedMillis;

        ShowBtnCoroutine(CoroutineContinuation<? super ShowBtnCoroutine> continuation) {
            super(2, (CoroutineContinuation) continuation);
        }

        @Override
        public final CoroutineContinuation<UnitObject> create(Object $result, CoroutineContinuation<?> continuation) {
            ShowBtnCoroutine coroutine = new ShowBtnCoroutine((CoroutineContinuation) continuation);
            coroutine.scope = $result;
            return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) coroutine;
        }

        @Override
        public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> continuation) {
            return ((ShowBtnCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitObject.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object sentinel = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            LaunchScope scope;
            ObjectRef<String> dotsRef = null;
            int elapsedMillis = 0;
            boolean resumedAfterDelay = false;
            switch (state) {
                case 0:
                    ResultOps.throwOnFailure($result);
                    scope = (LaunchScope) this.scope;
                    // The dots start empty and are shared by reference with each
                    // ShowBtnDotsCoroutine, so every update sees the latest string.
                    dotsRef = new ObjectRef<String>();
                    dotsRef.element = "";
                    break;
                case 1:
                    elapsedMillis = this.elapsedMillis;
                    dotsRef = (ObjectRef) this.dotsRef;
                    scope = (LaunchScope) this.scope;
                    ResultOps.throwOnFailure($result);
                    // Resuming from the delay goes straight into the loop body, skipping both the
                    // isActive check and a second delay.
                    resumedAfterDelay = true;
                    break;
                case 2:
                    elapsedMillis = this.elapsedMillis;
                    dotsRef = (ObjectRef) this.dotsRef;
                    scope = (LaunchScope) this.scope;
                    ResultOps.throwOnFailure($result);
                    break;
                case 3:
                    ResultOps.throwOnFailure($result);
                    return UnitObject.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder2.decode(""));
            }

            // Resuming after the delay continues the loop body without a new activity check
            while (resumedAfterDelay || ScopeHelper.isActive(scope)) {
                if (!resumedAfterDelay) {
                    this.scope = scope;
                    this.dotsRef = dotsRef;
                    this.elapsedMillis = elapsedMillis;
                    this.state = 1;
                    if (CoroutineDelay.delay(500L, this) == sentinel) {
                        return sentinel;
                    }
                }
                resumedAfterDelay = false;

                // Each pass adds 500 ms. On the sixth pass elapsedMillis reaches 3000 and the loop
                // breaks, so dots are updated on passes one to five.
                elapsedMillis += 500;
                if (elapsedMillis >= 3000) {
                    break;
                }

                // The dots grow by one up to three: ".", "..", "...", then stay at "..." for
                // passes four and five.
                if (dotsRef.element.length() != 3) {
                    dotsRef.element = dotsRef.element + ".";
                }

                kotlinx.coroutines.v1uBHa_y dispatcher = Dispatchers.getDefault();
                ShowBtnDotsCoroutine coroutine = new ShowBtnDotsCoroutine(OfferItemStateViewHolder.this, dotsRef, null);
                this.scope = scope;
                this.dotsRef = dotsRef;
                this.elapsedMillis = elapsedMillis;
                this.state = 2;
                // The text update runs through withContext on Dispatchers.getDefault(). State 2
                // makes the next resume loop back to the isActive check.
                if (CoroutineBuilders.withContext(dispatcher, coroutine, this) == sentinel) {
                    return sentinel;
                }
            }

            kotlinx.coroutines.v1uBHa_y finalDispatcher = Dispatchers.getDefault();
            ShowBtnFinalCoroutine finalCoroutine = new ShowBtnFinalCoroutine(OfferItemStateViewHolder.this, null);
            // The references are cleared before the last suspension because state 3 only returns
            // Unit and needs none of them.
            this.scope = null;
            this.dotsRef = null;
            this.state = 3;
            if (CoroutineBuilders.withContext(finalDispatcher, finalCoroutine, this) == sentinel) {
                return sentinel;
            }
            return UnitObject.INSTANCE;
        }

        // Set by create from the launch argument and read as the LaunchScope on every resume.
        private Object scope;
        int state;
    }
}
