/*
 * Gates startup on the privacy consent checkbox, and isEnabled reports whether the box is checked.
 * Unchecking the box opens a UserAgreementDialog. Its decline action records the refusal in
 * ConsentStore and finishes the StartActivity, and its other action checks the box again. onStop
 * disables the box through the main-thread dispatcher, while onStart, onEvent and canHandle defer
 * to EventHandlers.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.callevex.resea.splash.StartActivity;

public final class PrivacyCheckPresenter implements LoadGate {
    private final StartActivity activity;

    private final CheckBox checkBox;

    private final ConsentStore consentStore;

    public PrivacyCheckPresenter(StartActivity activity, CheckBox checkBox, ConsentStore consentStore) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(checkBox, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(consentStore, StringDecoder2.decode(""));
        this.activity = activity;
        this.checkBox = checkBox;
        this.consentStore = consentStore;
        PrivacyCheckPresenter presenter = this;
        // The listener is attached in the constructor, so the box reacts as soon as the presenter
        // exists.
        checkBox.setOnCheckedChangeListener(
            (buttonView, isChecked) -> onCheckedChanged(presenter, buttonView, isChecked)
        );
    }

    private static final void onCheckedChanged(PrivacyCheckPresenter presenter, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder2.decode(""));
        // unchecking asks the user to confirm declining
        if (!isChecked) {
            // Checking the box does nothing here, which is why KeepCheckedAction's
            // setChecked(true) does not reopen the dialog.
            presenter.showDeclineDialog();
        }
    }

    private static final void disableCheckBox(PrivacyCheckPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder2.decode(""));
        presenter.checkBox.setEnabled(false);
    }

    @Override
    public void onStop() {
        PrivacyCheckPresenter presenter = this;
        // Disabling goes through ThreadDispatcher.postToMain instead of touching the view
        // directly.
        ThreadDispatcher.postToMain(() -> disableCheckBox(presenter));
    }

    @Override
    public boolean isEnabled() {
        return this.checkBox.isChecked();
    }

    private final void showDeclineDialog() {
        final class DeclineAction extends Lambda implements Function0 {
            DeclineAction() {
                super(0);
            }

            public final void perform() {
                // The refusal is stored before the activity finishes.
                PrivacyCheckPresenter.this.getConsentStore().decline();
                PrivacyCheckPresenter.this.getActivity().finish();
            }

            @Override
            public Object invoke() {
                this.perform();
                // Returns Unit.INSTANCE to satisfy the Function0 contract.
                return Unit.INSTANCE;
            }
        }
        final class KeepCheckedAction extends Lambda implements Function0 {
            KeepCheckedAction() {
                super(0);
            }

            public final void perform() {
                // Restores the checked state when the user backs out of declining, so isEnabled
                // reports true again.
                PrivacyCheckPresenter.this.getCheckBox().setChecked(true);
            }

            @Override
            public Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }
        }
        (new UserAgreementDialog(
            this.activity,
            new DeclineAction(),
            new KeepCheckedAction()
        )).show();
    }

    @Override
    public void onStart() {
        EventHandlers.onStart(this);
    }

    @Override
    public void onEvent() {
        EventHandlers.onEvent(this);
    }

    @Override
    public boolean canHandle() {
        return EventHandlers.canHandle(this);
    }

    public final StartActivity getActivity() {
        return activity;
    }

    public final CheckBox getCheckBox() {
        return checkBox;
    }

    public final ConsentStore getConsentStore() {
        return consentStore;
    }
}
