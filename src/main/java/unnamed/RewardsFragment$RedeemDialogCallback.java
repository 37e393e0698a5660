/*
 * Reports the redeem method dialog's events through PaymentEventReporter. Showing it reports the
 * first-time flag, and confirming reports that flag with the chosen method's name. Cancelling only
 * runs the listener's default behaviour.
 */
package unnamed;

import android.app.Dialog;

/** Tracks the outcome of the redeem method dialog (WithdrawDialog; the same listener as DialogResultListener). */
public final class RewardsFragment$RedeemDialogCallback implements WithdrawDialog.WithdrawListener {
    /**
     * True when the user had no required redemptions when the dialog was opened; set once per
     * dialog by RewardsFragment.onClick.
     */
    final boolean firstTime;

    RewardsFragment$RedeemDialogCallback(boolean firstTime) {
        this.firstTime = firstTime;
    }

    @Override
    public void onShow(Dialog dialog) {
        WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
        PaymentEventReporter.reportFlag(firstTime);
    }

    @Override
    public void onConfirm(WithdrawRequest option) {
        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, option);
        boolean first = firstTime;
        Tag method = option.getExtra();
        // A missing method or a method without a name falls back to an empty name, so the report
        // never receives null.
        String name;
        if (method == null || (name = method.getName()) == null) {
            name = "";
        }
        PaymentEventReporter.reportBooleanNotice(first, name);
    }

    @Override
    public void onCancel() {
        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
    }
}
