/*
 * Binds one task item row and routes its button clicks. bindData sets the action button label, the
 * not-installed text and the step text from string resources. The label depends on usage-stats
 * permission and on the inherited isChecked flag. onClick then reads the button's own label to
 * decide what happens, so bindData must run before any click is handled. The two open_earn labels
 * show the install prompt; any other label calls notifyMainActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class ActionViewHolder extends RemovableViewHolder implements View.OnClickListener {

    /**
     * Holds the item binding; getBinding casts its value, so the supplier must yield an
     * ItemAppTaskBinding built from this holder's itemView.
     */
    private final ValueSupplier binding;

    public ActionViewHolder(View view, ActionCallbacks callbacks) {
        super(view, callbacks);
        NullChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(callbacks, StringDecoder2.decode(""));
        // Binds the item view lazily on first access.
        final class BindingSupplier extends LambdaBase<ItemAppTaskBinding> implements ResultSupplier<ItemAppTaskBinding> {

	@Override
	public final ItemAppTaskBinding invoke() {
	    ItemAppTaskBinding itemBinding = ItemAppTaskBinding.bind(itemView);
	    NullChecks.checkNotNull(itemBinding, StringDecoder2.decode(""));
	    return itemBinding;
	}

	BindingSupplier() {
	    super(0);
	}
}

        binding = ConfigFactory.create(new BindingSupplier());
    }

    private ItemAppTaskBinding getBinding() {
        return (ItemAppTaskBinding) binding.getValue();
    }

    @Override
    public void bindData(UsageSession session) {
        NullChecks.checkNotNullParameter(session, StringDecoder2.decode(""));
        // Set on every bind so that clicks on the current button reach this holder's onClick.
        getBinding().actionButton.setOnClickListener(this);
        Context context = getBinding().getRoot().getContext();
        TextView button;
        Resources resources;
        int resId;
        // With permission the label is install_earn_ or play_earn; without it, open_earn_ or
        // open_earn, and those last two are exactly the labels onClick tests for.
        if (UsageStatsHelper.INSTANCE.hasUsageStatsPermission()) {
            button = getBinding().actionButton;
            resources = context.getResources();
            resId = isChecked() ? R.string.install_earn_ : R.string.play_earn;
            button.setText(resources.getString(resId));
        } else {
            button = getBinding().actionButton;
            resources = context.getResources();
            resId = isChecked() ? R.string.open_earn_ : R.string.open_earn;
            button.setText(resources.getString(resId));
        }
        getBinding().noInstalledText.setText(context.getString(isChecked() ? R.string.no_installed_ : R.string.no_installed));
        getBinding().stepText.setText(context.getString(isChecked() ? R.string.step_2_2_ : R.string.step_2_2));
    }

    @Override
    public void onClick(View view) {
        if (NullChecks.areEqual(view, getBinding().actionButton)) {
            TextView actionButton = getBinding().actionButton;
            NullChecks.checkNotNull(actionButton, StringDecoder2.decode(""));
            CharSequence text = actionButton.getText();
            // The comparison uses strings loaded from the same context's resources as bindData, so
            // it matches only labels that bindData set.
            boolean isInstall = NullChecks.areEqual(text, actionButton.getContext().getString(R.string.open_earn))
                    || NullChecks.areEqual(text, actionButton.getContext().getString(R.string.open_earn_));

            if (isInstall) {
                PermissionDialog.PermissionDialogCompanion dialogCompanion = PermissionDialog.companion;
		Context context = actionButton.getContext();
		if (context == null) {
		    throw new NullPointerException(StringDecoder2.decode(""));
		}
		// The cast requires the button's context to be an Activity; any other Context type throws
		// ClassCastException here.
		dialogCompanion.showInstallPrompt((Activity)context);

            } else {
                notifyMainActivity();
            }
        }

    }
}
