package unnamed;

import android.app.Dialog;

/** Tracks the outcome of the redeem method dialog. */
public final class RewardsFragment$RedeemDialogCallback implements RedeemDialog.Callback {
    final boolean firstTime;

    RewardsFragment$RedeemDialogCallback(boolean firstTime) {
        this.firstTime = firstTime;
    }

    @Override
    public void onDismiss(Dialog dialog) {
        RedeemDialog.Callback.DefaultImpls.onDismiss(this, dialog);
        RedeemHelper.trackDialogDismissed(firstTime);
    }

    @Override
    public void onSelected(RedeemOption option) {
        RedeemDialog.Callback.DefaultImpls.onSelected(this, option);
        boolean first = firstTime;
        RedeemMethod method = option.getMethod();
        String name;
        if (method == null || (name = method.getName()) == null) {
            name = "";
        }
        RedeemHelper.trackMethodSelected(first, name);
    }

    @Override
    public void onCancel() {
        RedeemDialog.Callback.DefaultImpls.onCancel(this);
    }
}
