/*
 * Handles the confirm dialog shown for one list item: a dismissal reports the rule's state, and a
 * withdraw runs the interface default before it starts identity verification.
 */
package unnamed;

import android.app.Dialog;

/**
 * Simple withdraw dialog listener for the default reward dialog.
 * Handles basic withdraw actions without custom validation logic.
 */
public final class DialogActionListener implements WithdrawConfirmDialog.WithdrawListener {

	final PriceRule rule;
	final ItemViewHolder holder;

	DialogActionListener(PriceRule rule, ItemViewHolder holder) {
		this.rule = rule;
		this.holder = holder;
	}

    @Override
    public void onDismissed() {
        PaymentEventReporter.reportStateOnly(this.rule);
    }

    @Override
    public void onWithdraw(Dialog dialog, WithdrawRequest request) {

        WithdrawConfirmDialog.WithdrawListener.WithdrawListenerDefaults.onWithdrawDefault(this, dialog, request);
        // The holder's view supplies the Context, and the callback keeps this dialog so the later
        // withdraw can use it once verification returns a pay time.
        WithdrawConfirmDialog.launcher.verifyIdentity(this.holder.itemView.getContext(), this.rule, request, new RewardDialogCallback(this.rule, request, this.holder, dialog));
    }

    @Override
    public void onCancel() {
        WithdrawConfirmDialog.WithdrawListener.WithdrawListenerDefaults.onCancelDefault(this);
    }
}
