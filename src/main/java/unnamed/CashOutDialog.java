/*
 * Full-screen dialog that cannot be cancelled by the user; it shows a title, a message and a
 * confirm text in a withdrawal-tip layout and reports OK presses to a caller-supplied listener.
 * The constructor stores the three texts and a ValueSupplier for the binding. onCreate sets the
 * content view from that binding, stretches the window, blocks back-press and outside-touch
 * dismissal, writes the texts and wires the OK button. The positive listener is read when the
 * button is clicked, so it can be set before or after the dialog is shown.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.funny.play.cash.rewards.R;

public final class CashOutDialog extends BaseDialog {

    /**
     * Supplies the WithdrawalTipBinding through getValue; every view access goes through
     * getBinding, which casts the value.
     */
    private final ValueSupplier binding;

    private final String titleText;

    private final String messageText;

    private final String confirmText;

    private android.content.DialogInterface.OnClickListener positiveListener;

    private android.content.DialogInterface.OnClickListener negativeListener;

    /**
     * Gives the window FILL gravity and MATCH_PARENT width and height. The attributes must be
     * written back with setAttributes for the new size to take effect.
     */
    private void configureWindow() {
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.FILL);
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        WindowManager.LayoutParams layoutParams = window2.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        Window window3 = getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setAttributes(layoutParams);
    }


    private WithdrawalTipBinding getBinding() {
        return (WithdrawalTipBinding) binding.getValue();
    }


    private static final void onButtonClick(CashOutDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder2.decode(""));
        // Only a click on btnOk fires a callback, and nothing happens while positiveListener is
        // null. The listener receives this dialog and BUTTON_POSITIVE.
        if (Intrinsics.areEqual(view, dialog.getBinding().btnOk)) {
            android.content.DialogInterface.OnClickListener onClickListener = dialog.positiveListener;
            if (onClickListener != null) {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getBinding().getRoot());
        configureWindow();
        super.onCreate(savedInstanceState);
        // With both flags false, neither the back key nor a tap outside dismisses the dialog; it
        // closes only through code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindContent();
        bindClickListeners();
    }

    private void bindContent() {
        // The button label always comes from the cash_out_now string resource. The caller's
        // confirmText goes to tvReward1 instead.
        getBinding().btnOk.setText(getContext().getResources().getString(R.string.cash_out_now));
        setTitleText(titleText);
        setMessageText(messageText);
        setConfirmText(confirmText);
    }

    private void bindClickListeners() {
        CashOutDialog dialog = this;
        View.OnClickListener listener = view -> onButtonClick(dialog, view);
        getBinding().btnOk.setOnClickListener(listener);
    }

    public final void setTitleText(String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder2.decode(""));
        getBinding().tvTitle.setText(text);
    }

    public final void setMessageText(String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder2.decode(""));
        getBinding().tvMsg.setText(text);
    }

    public final void setConfirmText(String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder2.decode(""));
        // The confirm text is shown in tvReward1, not on the OK button.
        getBinding().tvReward1.setText(text);
    }

    /**
     * Returns this so setters can be chained. The listener is read on each click, so replacing it
     * affects the next tap.
     */
    public final CashOutDialog setPositiveListener(android.content.DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder2.decode(""));
        positiveListener = listener;
        return this;
    }

    /**
     * Returns this so setters can be chained.
     */
    public final CashOutDialog setNegativeListener(android.content.DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder2.decode(""));
        negativeListener = listener;
        return this;
    }

    public CashOutDialog(Context context, String titleText, String messageText, String confirmText) {
        super(context, R.style.transparent_dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(titleText, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(messageText, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(confirmText, StringDecoder2.decode(""));
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        // The binding factory receives the same context that is passed to the dialog's super
        // constructor.
        binding = ConfigFactory.create(new WithdrawalTipBindingFactory(context));
    }
}
