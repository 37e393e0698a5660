package unnamed;

import android.app.Dialog;

/**
 * Listener for reward dialog events in the list context.
 * Manages dialog lifecycle and withdraw operations when user interacts with dialog.
 */
public final class DialogListener implements WithdrawDialog.WithdrawListener {

    final PriceRule rule;
    final ItemViewHolder holder;

    DialogListener(PriceRule rule, ItemViewHolder holder) {
        this.rule = rule;
        this.holder = holder;
    }

    @Override
    public void onShow(Dialog dialog) {
        PaymentEventReporter.reportStateOnly(this.rule);
    }

    @Override
    public void onConfirm(WithdrawRequest fill) {
        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, fill);
        WithdrawConfirmDialog.launcher.verifyIdentity(this.holder.itemView.getContext(), this.rule, fill, new RewardResultHandler(this.rule, fill, this.holder));
    }

    @Override
    public void onCancel() {
        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
    }
}
