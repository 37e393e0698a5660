/*
 * Shows a loading dialog that back presses and outside touches cannot cancel, and closes it on the
 * main thread after a time-out unless it is dismissed first. show schedules the time-out runnable
 * on a main-looper handler and dismiss removes it, so the two stay paired whichever runs first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.funny.play.cash.rewards.R;

/**
 * Modal loading spinner (layout dialog_collect_loading) shown while a request runs; it closes
 * itself after its time-out if nobody dismisses it first.
 */
public final class LoadingDialog extends BaseDialog {

    public static final class LoadingDialogFactory {
        /** Shows a loading dialog on {@code context} for at most {@code timeoutMillis}. */
        public static LoadingDialog create(Context context, long timeoutMillis) {
            LoadingDialog dialog = new LoadingDialog(context, timeoutMillis);
            dialog.show();
            return dialog;
        }
    }

    public static final LoadingDialogFactory factory = new LoadingDialogFactory();

    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holding the dismiss reference in one Runnable lets removeCallbacks find and cancel the exact
     * task that was posted.
     */
    private final Runnable timeout = this::dismiss;

    private LoadingDialog(Context context, long timeoutMillis) {
        super(context, R.style.transparent_dialog);
        this.timeoutMillis = timeoutMillis;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LoadingDialogBinding.inflate(LayoutInflater.from(getContext()), null, false).getRoot());
    }

    @Override
    public void show() {
        super.show();
        // Removes a pending time-out first, so calling show again restarts the timer; a time-out
        // of 0 or less never closes the dialog by itself. For example, create(context, 5000)
        // closes it after five seconds.
        handler.removeCallbacks(timeout);
        if (timeoutMillis > 0) {
            handler.postDelayed(timeout, timeoutMillis);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeout);
        // Makes a time-out that fires after the dialog is already gone do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
