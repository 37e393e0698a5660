/*
 * Shows a two-button alert on the given activity and routes its show, dismiss and confirm-close
 * events to one listener.
 */
package sg.bigo.ads.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks whether a rewarded ad shall close before its reward is earned. */
final class RewardAdDialog {

    interface DialogListener {
        void onShow();

        void onDismiss();

        void onConfirmClose();
    }

    private final Activity activity;

    RewardAdDialog(Activity activity) {
        this.activity = activity;
    }

    void show(final DialogListener listener) {
        // A finishing activity gets no dialog, and the listener hears nothing.
        if (activity.isFinishing()) {
            return;
        }
        // Continue has no handler and only dismisses the dialog; either button ends in onDismiss.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("Close", (d, which) -> listener.onConfirmClose())
                .setNegativeButton("Continue", null)
                .create();
        dialog.setOnShowListener(d -> listener.onShow());
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }
}
