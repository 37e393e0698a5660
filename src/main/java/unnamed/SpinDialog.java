/*
 * Shows a full-screen, non-cancelable wheel dialog that loads its slices and the pre-chosen reward
 * from PaymentScheduler, spins the TurntableView to that reward's index, and then opens a
 * ResultDialog. Control runs show, then reload, then a tap on btnSpin, then the wheel's
 * onTurnStart and onTurnEnd callbacks, then showResultDialog, and finally onRewarded, which calls
 * reload again. The spinning and paused flags make both buttons ignore taps while a spin and its
 * result are in progress. The static shown flag, set in onCreate and cleared in dismiss, lets
 * Companion.showIfNeeded avoid opening a second copy. Opening, spinning and closing each enqueue
 * an event request with the date, time and time zone.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.main.MainActivity;
import com.callevex.resea.turn.view.TurntableView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 转盘中心
 */
public final class SpinDialog extends BaseDialog implements View.OnClickListener, TurntableView.TurnCallback {
    /**
     * Holds showIfNeeded, the entry point that skips creating a dialog while one is marked shown.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Blink loop for the two top lights: each run flips running, shows topLight1 when running is
     * true and topLight2 otherwise, and reposts itself after delayMillis (500 ms); if any step
     * throws, the catch skips the repost and the blinking stops.
     */
    private final Runnable updateTask;
    /**
     * Binding is built from the constructor's context on the first getBinding call and reused
     * afterwards.
     */
    private final Lazy bindingHolder;
    /**
     * Adapter built on first use by AdapterFactory and handed to the wheel in show.
     */
    private final Lazy adapterHolder;

    private final long delayMillis;
    private final String tag;

    /**
     * Built once in animateHint and reused; dismiss and every animateHint call cancel it before
     * any restart.
     */
    private ObjectAnimator rotateAnimator;

    /**
     * Slices currently on the wheel, cleared and refilled in place by reload from the scheduler's
     * settings pair.
     */
    private List<Snapshot.Segment> rewards;


    /**
     * Set true only by a reload that finds limit < total; onClick also needs a positive remaining
     * count before spinning.
     */
    private boolean canSpin;

    /**
     * Toggle read by updateTask to decide which top light is visible; starts true.
     */
    private boolean running;
    /**
     * Static, so it spans dialog instances: true from onCreate until dismiss, checked by
     * Companion.showIfNeeded.
     */
    private static boolean shown;
    // Spin state
    private int targetIndex;
    /**
     * Set when a spin is started from btnSpin and cleared only in reload, so both buttons ignore
     * taps until the result path reloads the wheel.
     */
    private boolean spinning;
    /**
     * Reward chosen by the scheduler for the next spin; when null, onTurnEnd dismisses instead of
     * showing a result.
     */
    private Snapshot.Segment pendingReward;
    /**
     * True between onTurnStart and onTurnEnd, while the wheel is turning.
     */
    private boolean paused;

    public SpinDialog(Context context) {
        super(context, R.style.transparent_dialog);
        Intrinsics.checkNotNullParameter(context, "");
        tag = StringCodec.decode("");
        bindingHolder = LazyKt.lazy(new LuckTurnBindingFactory(context));
        adapterHolder = LazyKt.lazy(AdapterFactory.INSTANCE);
        rewards = new ArrayList();
        running = true;
        delayMillis = 500L;

        updateTask = new Runnable() {
            @Override
            public void run() {
                try {
                    running = !running;
                    View v1=getBinding().topLight1;
                    Intrinsics.checkNotNullExpressionValue(v1, "");
                    v1.setVisibility( running ? View.VISIBLE : View.GONE);
                    View v2=getBinding().topLight2;
                    Intrinsics.checkNotNullExpressionValue(v2, "");
                    v2.setVisibility( running ? View.GONE : View.VISIBLE);
                    // Show posts the first run; this repost keeps the loop going.
                    getBinding().getRoot().postDelayed(this, delayMillis);
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * Turns the turnLight hint off (hide and cancel) or on (show and restart the animator);
     * onTurnStart passes false and onTurnEnd passes true.
     */
    private final void animateHint(boolean show) {
        if (!show) {
            View v=getBinding().turnLight;
            Intrinsics.checkNotNullExpressionValue(v, "");
            v.setVisibility(View.GONE);
            ObjectAnimator animator = rotateAnimator;
            if (animator != null) {
                animator.cancel();
            }
            return;
        }

        View v=getBinding().turnLight;
        Intrinsics.checkNotNullExpressionValue(v, "");
        v.setVisibility(View.VISIBLE);
        ObjectAnimator anim = rotateAnimator;
        if (anim != null) {
            anim.cancel();
        }
        // Clears any view-level animation before the ObjectAnimator restarts.
        getBinding().turnLight.clearAnimation();
        if (rotateAnimator == null) {
            // Eight keyframes alternating 0 and 1 over 500 ms with no repeat, so the value rises
            // from 0 to 1 four times in one run.
            ObjectAnimator ani = ObjectAnimator.ofFloat(getBinding().turnLight, StringCodec.decode(""), new float[]{0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f});
            if (ani != null) {
                ani.setInterpolator(new LinearInterpolator());
                ani.setRepeatCount(0);
                ani.setDuration(500L);
            } else {
                ani = null;
            }
            rotateAnimator = ani;
        }
        ObjectAnimator anim2 = rotateAnimator;

        if (anim2 != null) {
            anim2.start();
        }
    }

    /**
     * Animates a root property from 0 to 1 over 100 ms; if that throws, the catch sets root alpha
     * to 1 so the alpha 0 from onCreate does not leave the dialog invisible.
     */
    private static final void fadeInRoot(SpinDialog n) {
        Intrinsics.checkNotNullParameter(n, "");
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(n.getBinding().getRoot(), StringCodec.decode(""), new float[]{0.0f, 1.0f});
            if (animator != null) {
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(100L);
                animator.start();
            }
        } catch (Exception e) {
            n.getBinding().getRoot().setAlpha(1.0f);
        }
    }

    private final ItemListAdapter getAdapter() {
        return (ItemListAdapter)adapterHolder.getValue();
    }

    /**
     * Passes the landed reward through PaymentScheduler.processEntry and shows a ResultDialog for
     * the returned segment; its listener glows the background and reloads the wheel on reward, or
     * closes this dialog and calls MainActivity.openPageDefault on dismissal.
     */
    private static final void showResultDialog(final Snapshot.Segment reward, final SpinDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "");
        // The resolved segment, not the raw one, drives both the log level and the result dialog.
        final Snapshot.Segment resolved = PaymentScheduler.INSTANCE.processEntry(reward);
        if (AppLog2.isEnabled()) {
            int level = resolved.getLevel();
            // the log message depends on the reward level
            String message;
            if (level == 1) {
                message = "";
            } else if (level == 2) {
                message = "";
            } else {
                message = "";
            }
            AppLog2.debug(dialog.tag, StringCodec.decode(message));
        }

        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        SpinSlice spec = new SpinSlice(resolved);
        ResultDialog.ResultDialogListener clickListener = new ResultDialog.ResultDialogListener() {

            // Runs background's animated property through 1, 0, 1 over 2.2 s; if that throws,
            // background alpha is set back to 1.
            private final void startGlow() {
                try {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(dialog.getBinding().background, StringCodec.decode(""), new float[]{1.0f, 0.0f, 1.0f});
                    if (animator != null) {
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(2200L);
                        animator.start();
                    }
                 } catch (Exception e) {
                    dialog.getBinding().background.setAlpha(1.0f);
                }
            }

            // Reloading clears spinning, which is what lets both buttons respond again after a
            // reward.
            private final void refreshDelayed() {
                dialog.reload();
            }

            @Override
            public void onRewarded() {
                View root = dialog.getBinding().getRoot();
                root.post(new Runnable() {
                    @Override
                    public void run() {
                       startGlow();
                    }
                });
                View root2 = dialog.getBinding().getRoot();
                // Reload runs 500 ms after the glow is posted, re-reading counts and slices for
                // the next spin.
                root2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      refreshDelayed();
                    }
                }, 500L);
            }

            @Override
            public void onDismissed() {
                // Dismissing clears shown, so showIfNeeded can open the wheel again later.
                dialog.dismiss();
                MainActivity.openPageDefault(MainActivity.Companion.getInstance(), 0, 1, null);
            }
        };
        ResultDialog resultDialog = new ResultDialog(dialog, context, spec, clickListener);
        resultDialog.show();
    }

    public static final boolean isShown(){
        return shown;
    }

    @SuppressLint("")
    private final void reload() {
        spinning = false;
        getBinding().getRoot().post(new Runnable() {
            @Override
            public void run() {
                doRun();
            }

            private final void doRun() {
                PaymentScheduler scheduler = PaymentScheduler.INSTANCE;
                Pair<Integer, Integer> counts = scheduler.getCountPair();
                int limit = counts.component1();
                int total = counts.component2();
                // Label shows remaining over total after the spin string, e.g. limit 2 and total 5
                // give "(3/5)".
                getBinding().btnSpin.setText(getBinding().btnSpin.getResources().getString(R.string.turn_pan_spin) + "(" + (total - limit) + "/" + total + ")");
                // The button stays off until the checks below decide canSpin.
                updateButtonBackground(false);
                View ty=getBinding().tvMsg;
                Intrinsics.checkNotNullExpressionValue(ty, "");
                ty.setVisibility(View.GONE);
                // First item is the slice list, second the reward for the next spin (may be null);
                // when the pair is null the wheel keeps its old slices and canSpin its old value
                // unless the limit check below clears it.
                Pair pair = scheduler.getSettingsPair();
                if (pair != null) {
                    List rewardList = (List)pair.component1();
                    rewards.clear();
                    rewards.addAll( rewardList);
                    Snapshot.Segment reward = (Snapshot.Segment)pair.component2();
                    pendingReward = reward;
                    targetIndex = 0;
                    if (reward != null) {
                        // Takes the first slice whose start equals the reward's start, e.g. starts
                        // [0, 10, 20] with reward start 20 give index 2; no match leaves index 0.
                        Iterator iterator = CollectionsUtil.withIndex(rewardList).iterator();
                        while (iterator.hasNext()) {
                            IndexedValue indexedValue = (IndexedValue)iterator.next();
                            if (((Snapshot.Segment)indexedValue.getValue()).getStart() == reward.getStart()) {
                                targetIndex = indexedValue.getIndex();
                                break;
                            }
                        }
                    }

                    Iterable rewardItems = rewardList;
                    // Wraps each segment in a SpinSlice for the adapter, in the same order as the
                    // slice list so indexes line up with targetIndex.
                    Collection destination2 = (Collection)(new ArrayList(CollectionsUtil.collectionSizeOrDefault(rewardItems, 10)));
                    Iterator iterator2 = rewardItems.iterator();
                    while (iterator2.hasNext()) {
                        Object item = iterator2.next();
                        destination2.add(new SpinSlice((Snapshot.Segment)item));
                    }
                   List itemList = CollectionsUtil.toList(destination2);
                    getAdapter().setItems(itemList);
                    // With limit 2 and total 5 spins stay allowed; at 5 of 5 they stop.
                    canSpin = limit < total;
                }
                // Runs even when the pair is null, so an exhausted count disables spinning and
                // shows tvMsg.
                if (limit >= total) {
                    canSpin = false;
                   View o=getBinding().tvMsg;
                    Intrinsics.checkNotNullExpressionValue(o, "");
                    o.setVisibility(View.VISIBLE);
                }
                updateButtonBackground(canSpin);
            }
        });
    }

    private final void updateButtonBackground(boolean enabled) {
        getBinding().btnSpin.setBackgroundResource(enabled ? R.drawable.shape_btn_turn :  R.drawable.shape_btn_turn_off);
    }

    private final LuckTurnDialogBinding getBinding() {
        return (LuckTurnDialogBinding)bindingHolder.getValue();
    }

    /**
     * Called by the wheel as it starts turning: blocks taps, clears the scheduler's cached data,
     * dims the button and hides the hint.
     */
    @Override
    public void onTurnStart() {
        if (AppLog2.isEnabled()) {
            AppLog2.debug(tag, StringCodec.decode(""));
        }
        paused = true;
        PaymentScheduler.INSTANCE.clearCachedData();
        updateButtonBackground(false);
        animateHint(false);
    }

    @Override
    public void onTurnEnd() {
        if (AppLog2.isEnabled()) {
            AppLog2.debug(tag, StringCodec.decode(""));
        }
        paused = false;
        PaymentScheduler.INSTANCE.advanceCycle();
        animateHint(true);
        Snapshot.Segment segment = pendingReward;
        if (segment != null) {
            final Snapshot.Segment rewardSnapshot = segment;
            final SpinDialog n = this;
            getBinding().getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(rewardSnapshot,n);
                }
            }, 500L);
        } else {
            if (AppLog2.isEnabled()) {
                AppLog2.debug( tag, StringCodec.decode(""));
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // After the base dismiss, shown is cleared and the hint animator cancelled.
        super.dismiss();
        shown=false;
        ObjectAnimator animator = rotateAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Both buttons ignore taps while paused or spinning. Close logs, enqueues an event and
     * dismisses; spin starts the wheel and enqueues the same kind of event, or shows a short toast
     * when spins are not available.
     */
    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, getBinding().close)) {
            if (paused) {
                return;
            }
            if (spinning) {
                return;
            }

            if (AppLog2.isEnabled()) {
                AppLog2.debug(tag, StringCodec.decode(""));
            }
            // Event carries the scheduler's max limit, today's date, current millis and the stored
            // zone ID, the same fields as the spin and show events.
            QueuedTask request = (QueuedTask) RequestFactoryKt.createRequestForUrl(StringCodec.decode(""))
                    .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit())
                    .putString(StringCodec.decode(""), Config.instance.getTodayDate());
            String timeKey = StringCodec.decode("");
            TimeKeeper timeKeeper = TimeKeeper.INSTANCE;
            ((QueuedTask) request.putNumber(timeKey, timeKeeper.getCurrentMillis()))
                    .putString(StringCodec.decode(""), timeKeeper.getStoredZone().getID())
                    .enqueue();

            dismiss();
        }  else if (Intrinsics.areEqual(view, getBinding().btnSpin)) {
            if (paused) {
                return;
            }
            if (spinning) {
                return;
            }
            if (AppLog2.isEnabled()) {
                AppLog2.debug(tag, StringCodec.decode("") + ((CharSequence)getBinding().btnSpin.getText()));
            }
            // Both the last reload's canSpin and the scheduler's live remaining count must allow a
            // spin.
            if (canSpin&&PaymentScheduler.INSTANCE.getRemainingCount() > 0) {
                spinning = true;
                TurntableView turntableView = getBinding().turn;
                Intrinsics.checkNotNullExpressionValue( turntableView, "");
                // Spins to the index reload matched for pendingReward, so the wheel stops on the
                // reward already chosen.
                TurntableView.spinTo(turntableView, targetIndex, 0L, 2, null);
                QueuedTask request = (QueuedTask) RequestFactoryKt.createRequestForUrl(StringCodec.decode(""))
                        .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit())
                        .putString(StringCodec.decode(""), Config.instance.getTodayDate());
                String timeKey = StringCodec.decode("");
                TimeKeeper timeKeeper = TimeKeeper.INSTANCE;
                ((QueuedTask) request.putNumber(timeKey, timeKeeper.getCurrentMillis()))
                        .putString(StringCodec.decode(""), timeKeeper.getStoredZone().getID())
                        .enqueue();
                return;
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getContext(), R.string.turn_pan_msg_1, 0).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window is set to fill the screen before super.onCreate; afterwards the dialog is made
        // non-cancelable, so back presses and outside touches do not close it and only close or
        // the result path can.
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.FILL);
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        Window window3 = getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setAttributes(attributes);

        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        shown = true;
        updateButtonBackground(false);
        View t=getBinding().turnLight;
        Intrinsics.checkNotNullExpressionValue(t, "");
        t.setVisibility(View.GONE);
        // Root starts at alpha 0; fadeInRoot, posted from show, reveals it.
        getBinding().getRoot().setAlpha(0f);
    }

    @Override
    public void show(){
        // super.show runs onCreate on first display, so the content view exists before the
        // listeners, the wheel adapter and the posted blink, fade and reload are set up.
        super.show();
        if (AppLog2.isEnabled()) {
            AppLog2.debug(tag,StringCodec.decode(""));
        }
        QueuedTask request = (QueuedTask) RequestFactoryKt.createRequestForUrl(StringCodec.decode(""))
                .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit())
                .putString(StringCodec.decode(""), Config.instance.getTodayDate());
        String timeKey = StringCodec.decode("");
        TimeKeeper timeKeeper = TimeKeeper.INSTANCE;
        ((QueuedTask) request.putNumber(timeKey, timeKeeper.getCurrentMillis()))
                .putString(StringCodec.decode(""), timeKeeper.getStoredZone().getID())
                .enqueue();
        // The wheel reports start and end through this dialog's TurnCallback methods.
        getBinding().turn.setTurnCallback(this);
        getBinding().close.setOnClickListener(this);
        getBinding().btnSpin.setOnClickListener(this);
        // Starts the top-light blink loop.
        getBinding().getRoot().post(updateTask);
        getBinding().turn.setAdapter(getAdapter());
        final SpinDialog n = this;
        getBinding().getRoot().post(new Runnable() {
            @Override
            public void run() {
                fadeInRoot(n);
            }
        });
        reload();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens a new dialog only when no instance is marked shown.
         */
        public final void showIfNeeded(Context context) {
            Intrinsics.checkNotNullParameter(context, "");
            if (SpinDialog.isShown()) {
                return;
            }
            new SpinDialog(context).show();
        }
    }
}
