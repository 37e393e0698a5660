/*
 * Shows a full-screen, non-cancelable result dialog laid out by the kind of the given SpinSlice.
 * show hides every optional view, then reveals the reward panel for kind 1 or the receive panel
 * for kind 2, and for any other kind or no reward dismisses after 100 ms. onClick routes the
 * close, action and second buttons, and most paths end in completeAction. completeAction runs
 * once: it plays an animation hosted on the constructor's Dialog, tells the listener and
 * dismisses. Reports go out as enqueued QueuedTask requests at display and click time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.resea.main.MainActivity;

public final class ResultDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Hosts the completeAction animations; this is the constructor argument, not the dialog being
     * dismissed.
     */
    private final Dialog dialog;
    /**
     * May be null. Kind 1 selects the flying-panel animation and the cash-out layout, kind 2 the
     * receive layout, and anything else closes automatically.
     */
    private final SpinSlice rewardInfo;
    private final ResultDialogListener listener;
    private final String eventId;
    private final ValueSupplier binding;
    /**
     * Set by the first completeAction and never cleared, so repeated taps cannot animate, reward
     * or dismiss twice.
     */
    private boolean clickHandled;

    public ResultDialog(
            Dialog dialog,
            Context context,
            SpinSlice rewardInfo,
            ResultDialogListener listener
    ) {
        super(context, com.funny.play.cash.rewards.R.style.transparent_dialog);
        NullChecks.checkNotNullParameter(dialog, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(context, StringDecoder2.decode(""));
        this.dialog = dialog;
        this.rewardInfo = rewardInfo;
        this.listener = listener;
        this.eventId = StringDecoder2.decode("");
        this.binding = ConfigFactory.create(new DialogBindingFactory(context));
    }

    private void completeAction() {
        if (this.clickHandled) {
            return;
        }
        this.clickHandled = true;
        // Only kind 1 flies the panel; kind 2, other kinds and a null reward all take the counter
        // animation below.
        boolean isOther = this.rewardInfo != null && this.rewardInfo.getKind() == 1;
        if (isOther) {
            View target = MainActivity.Companion.getInstance().getRedeemEnter();
            // With no target view in the main activity there is nothing to fly towards, so no
            // animation plays, but the listener and dismiss still run.
            if (target != null) {
                try {
                    OverlayManager overlay = new OverlayManager(this.dialog);
                    ConstraintLayout rewardPanel = this.getBinding().rewardPanel;
                    NullChecks.checkNotNullValue(rewardPanel, StringDecoder2.decode(""));
                    // The snapshot is taken at half size, so a 400x200 px panel becomes 200x100.
                    // It is the image that travels from the panel's center to the target's center.
                    Bitmap bitmap = this.captureScaled(rewardPanel, (float) 0.5);
                    android.graphics.Point start = ConfettiUtils.center(this.getBinding().rewardPanel);
                    android.graphics.Point end = ConfettiUtils.center(target);
                    ConfettiUtils.emitParticles(
                            overlay,
                            bitmap,
                            start,
                            end,
                            1
                    );
                } catch (Exception e) {
                    // Fall back to the simpler animation.
                    try {
                        // Any failure above reaches here, including a panel not yet laid out,
                        // whose zero size makes Bitmap.createBitmap throw. The fixed cash icon
                        // then bursts between the same two views.
                        ConfettiUtils.burstInDialog(
                                this.dialog,
                                com.funny.play.cash.rewards.R.mipmap.icon_turn_item_cash,
                                this.getBinding().rewardPanel,
                                target,
                                1
                        );
                    } catch (Exception e1) {
                        // Animation failures are ignored.
                    }
                }
            }
        } else {
            try {
                // Anchored on the receive panel even when show left it hidden, as for a null
                // reward or an unknown kind.
                CashCounterView.launcher.show(this.dialog, this.getBinding().receivePanel);
            } catch (Exception e) {
                // Animation failures are ignored.
            }
        }
        // The listener hears of the reward before this dialog closes, whether or not an animation
        // ran or threw.
        if (this.listener != null) {
            this.listener.onRewarded();
        }
        this.dismiss();
    }

    /**
     * Posted by show for a reward whose kind is neither 1 nor 2; like dismissNow, it calls no
     * listener.
     */
    private static void dismissDelayed(ResultDialog resultDialog) {
        NullChecks.checkNotNullParameter(resultDialog, StringDecoder2.decode(""));
        resultDialog.dismiss();
    }

    private static void dismissNow(ResultDialog resultDialog) {
        NullChecks.checkNotNullParameter(resultDialog, StringDecoder2.decode(""));
        resultDialog.dismiss();
    }

    private DialogBinding2 getBinding() {
        return (DialogBinding2) this.binding.getValue();
    }

    /**
     * Closes without a reward: dismiss first, then onDismissed. It leaves clickHandled unset and
     * is used only by the kind 1 action button.
     */
    private void dismissWithCancel() {
        this.dismiss();
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    /**
     * Draws the view at its current size into a transparent ARGB_8888 bitmap, then returns a
     * filtered copy scaled by scale on both axes. The view must be laid out, because a zero width
     * or height makes createBitmap throw.
     */
    private Bitmap captureScaled(View view, float scale) {
        Bitmap source = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.drawColor(0);
        view.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return scaled;
    }

    @Override
    public void onClick(View v) {
        // Each report below is a request tagged with PaymentScheduler's max limit. It carries
        // Config's date, the current millis and the stored time-zone ID, then is enqueued.
        Integer rewardInfoKind = null;
        // The close button reports for kind 1 or 2, then still goes through completeAction, so
        // closing also animates and calls onRewarded.
        if (NullChecks.isSameView(v, this.getBinding().closeButton)) {
            SpinSlice rewardInfo = this.rewardInfo;
            if (rewardInfo != null) {
                rewardInfoKind = rewardInfo.getKind();
            }
            if (rewardInfoKind != null) {
                int event = rewardInfoKind;
                if (event == 1) {
                    QueuedTask request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                            .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                    ((QueuedTask) ((QueuedTask) request.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                            .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                            .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                } else {
                    if (event == 2) {
                        QueuedTask request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                                .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                        ((QueuedTask) ((QueuedTask) request.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                                .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                                .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                    }
                }
            }
            this.completeAction();
            if (AppLog2.isEnabled()) {
                AppLog2.debug(this.eventId, StringDecoder2.decode(""));
            }
        } else {
            SpinSlice rewardInfo;
            QueuedTask request;
            if (NullChecks.isSameView(v, this.getBinding().actionButton)) {
                if (AppLog2.isEnabled()) {
                    AppLog2.debug(this.eventId, StringDecoder2.decode("") + this.getBinding().actionButton.getText());
                }
                // Disabled at once so a second tap cannot report again; this class never
                // re-enables it.
                this.getBinding().actionButton.setEnabled(false);
                rewardInfo = this.rewardInfo;
                if (rewardInfo != null) {
                    rewardInfoKind = rewardInfo.getKind();
                }
                if (rewardInfoKind != null) {
                    int event2 = rewardInfoKind;
                    // For kind 1, whose label is cash-out, the action button reports and closes
                    // through dismissWithCancel. No animation runs, and onDismissed fires instead
                    // of onRewarded.
                    if (event2 == 1) {
                        QueuedTask request3 = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                                .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                        ((QueuedTask) ((QueuedTask) request3.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                                .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                                .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                        this.dismissWithCancel();
                        return;
                    }

                    // Kind 2 reports, then completes. Other kinds and a null reward skip the
                    // report but still complete.
                    if (event2 == 2) {
                        request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                                .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                        ((QueuedTask) ((QueuedTask) request.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                                .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                                .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                    }
                }
                this.completeAction();
            } else {
                if (!NullChecks.isSameView(v, this.getBinding().secondButton)) {
                    return;
                }
                if (AppLog2.isEnabled()) {
                    AppLog2.debug(this.eventId, StringDecoder2.decode("") + this.getBinding().secondButton.getText());
                }
                rewardInfo = this.rewardInfo;
                if (rewardInfo != null) {
                    rewardInfoKind = rewardInfo.getKind();
                }
                if (rewardInfoKind != null) {
                    int event3 = rewardInfoKind;
                    // Reports only for kind 1, the only kind show makes this button visible for,
                    // then completes like the others.
                    if (event3 == 1) {
                        QueuedTask request2 = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                                .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                        ((QueuedTask) ((QueuedTask) request2.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                                .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                                .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                    }
                }
                completeAction();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set before the window changes. Gravity FILL with MATCH_PARENT width and
        // height makes the dialog fill its window.
        this.setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        NullChecks.checkNotNullReference(window);
        window.setGravity(Gravity.FILL);
        window = this.getWindow();
        NullChecks.checkNotNullReference(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window = this.getWindow();
        NullChecks.checkNotNullReference(window);
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
        // With both off, back presses and outside taps cannot close it; only the buttons and the
        // timed dismiss in show can.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the content view is set before the views
        // below change.
        super.show();
        if (AppLog2.isEnabled()) {
            SpinSlice rewardInfo = this.rewardInfo;
            String message = "";
            String tag;
            if (rewardInfo != null) {
                int kind = rewardInfo.getKind();
                switch (kind) {
                    case 1:
                        tag = this.eventId;
                        message = "";
                        break;
                    case 2:
                        tag = this.eventId;
                        message = "";
                        break;
                    default:
                        tag = this.eventId;
                }
            } else {
                tag = this.eventId;
            }

            AppLog2.debug(tag, StringDecoder2.decode(message));
        }

        this.getBinding().closeButton.setOnClickListener(this);
        this.getBinding().secondButton.setOnClickListener(this);
        this.getBinding().actionButton.setOnClickListener(this);
        // Every optional view starts hidden, so each kind reveals only its own, even when show is
        // called again.
        View view = this.getBinding().rewardPanel;
        NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
        view.setVisibility(View.GONE);
        view = this.getBinding().receivePanel;
        NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
        view.setVisibility(View.GONE);
        view = this.getBinding().secondButton;
        NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
        view.setVisibility(View.GONE);
        view = this.getBinding().hintView;
        NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
        view.setVisibility(View.GONE);
        view = this.getBinding().extraView;
        NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
        view.setVisibility(View.GONE);
        SpinSlice rewardInfo = this.rewardInfo;
        ViewGroup root;
        Runnable runnable;
        // No reward means nothing to show, so the dialog closes itself after 100 ms without
        // calling the listener.
        if (rewardInfo == null) {
            root = this.getBinding().getRoot();
            runnable = () -> {
                dismissNow(this);
            };
        } else {
            int kind = rewardInfo.getKind();
            // Kind 1 reports the display and shows the reward panel, the value as title, the
            // cash-out label, the second button, hint and extra views. The return skips the
            // auto-dismiss, so the dialog waits for a click.
            if (kind == 1) {
                QueuedTask request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                        .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                ((QueuedTask) ((QueuedTask) request.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                        .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                        .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                view = this.getBinding().rewardPanel;
                NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
                view.setVisibility(View.VISIBLE);
                this.getBinding().titleText.setText(this.rewardInfo.getValue());
                this.getBinding()
                        .actionButton
                        .setText(this.getBinding().actionButton.getResources().getString(com.funny.play.cash.rewards.R.string.cash_out_));
                view = this.getBinding().secondButton;
                NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
                view.setVisibility(View.VISIBLE);
                view = this.getBinding().hintView;
                NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
                view.setVisibility(View.VISIBLE);
                view = this.getBinding().extraView;
                NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
                view.setVisibility(View.VISIBLE);
                return;
            }

            // Kind 2 shows only the receive panel, with the value and the receive label, and also
            // waits for a click.
            if (kind == 2) {
                QueuedTask request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                        .setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit());
                ((QueuedTask) ((QueuedTask) request.putString(StringDecoder2.decode(""), Config.instance.getTodayDate()))
                        .putNumber(StringDecoder2.decode(""), TimeKeeper.instance.getCurrentMillis()))
                        .putString(StringDecoder2.decode(""), TimeKeeper.instance.getStoredZone().getID()).enqueue();
                view = this.getBinding().receivePanel;
                NullChecks.checkNotNullValue(view, StringDecoder2.decode(""));
                view.setVisibility(View.VISIBLE);
                this.getBinding().receiveText.setText(this.rewardInfo.getValue());
                this.getBinding()
                        .actionButton
                        .setText(this.getBinding().actionButton.getResources().getString(com.funny.play.cash.rewards.R.string.receive));
                return;
            }

            root = this.getBinding().getRoot();
            runnable = () -> {
                dismissDelayed(this);
            };
        }
        root.postDelayed(runnable, 100L);
    }

    /**
     * onRewarded comes from completeAction before dismissal; onDismissed comes only from the kind
     * 1 action button, after dismissal.
     */
    public interface ResultDialogListener {
        void onRewarded();

        void onDismissed();
    }
}
