/*
 * A non-cancelable dialog that shows a coin or dollar icon, chosen by the app's dollar mode, with
 * an amount taken from the callback's item. It reports showing, closing and confirming to the
 * callback's logging methods. The binding field holds a supplier that ConfigFactory builds from
 * BindingInflater, and getBinding casts its value. On confirm, the clicked view is tagged with a
 * new random id, that id is logged, the dialog is dismissed, and the click is forwarded to the
 * listener set through setClickListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.funny.play.cash.rewards.R;

public final class JumpConfirmDialog extends BaseDialog {

    private final ValueSupplier binding;

    private final AnalyticsEvent callback;

    private View.OnClickListener clickListener;

    public JumpConfirmDialog(Context context, AnalyticsEvent callback) {
        super(context, R.style.transparent_dialog);
        IntrinsicChecks.checkNotNullParameter(context, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(callback, StringDecoder2.decode(""));
        this.callback = callback;
        final class BindingInflater extends LambdaBase<JumpConfirmDialogBinding> implements ZeroArgFunction<JumpConfirmDialogBinding> {
            BindingInflater() {
                super(0);
            }

            @Override
            public final JumpConfirmDialogBinding invoke() {
                // Inflated with no parent, because onCreate hands the root to setContentView.
                return JumpConfirmDialogBinding.inflate(getLayoutInflater(), null, false);
            }
        }
        binding = ConfigFactory.create(new BindingInflater());
    }

    private final JumpConfirmDialogBinding getBinding() {
        return (JumpConfirmDialogBinding) this.binding.getValue();
    }

    public final void setClickListener(View.OnClickListener confirmListener) {
        this.clickListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().getRoot());
        // Back presses and outside touches do not dismiss the dialog, so only the close icon or
        // the start button ends it.
        this.setCancelable(false);
        int iconRes = AppConfig.INSTANCE.isDollarMode() ? R.mipmap.ic_surveys_dollar : R.mipmap.ic_surveys_coin;
        this.getBinding().ivCoin.setImageResource(iconRes);
        TrackItem item = this.callback.getItem();
        // Without an item the amount shown is 0.
        int value = item != null ? item.getRetryCount() : 0;
        // Shows the plain number followed by its currency form. By the $default convention, mask 6
        // marks both boolean arguments as left out, so the false values passed are not used.
        this.getBinding().tvCoin.setText(MoneyFormatKt.formatPlain(value) + ""
                + MoneyFormatKt.formatCurrency$default(value, false, false, 6, null));

        // The handlers are static methods, so the dialog is captured here and passed to them
        // explicitly.
        final JumpConfirmDialog dialog = this;
        this.getBinding().ivClose.setOnClickListener(view -> JumpConfirmDialog.onCloseClick(dialog, view));
        this.getBinding().btnStart.setOnClickListener(view -> JumpConfirmDialog.onConfirmClick(dialog, view));
    }

    private static final void onCloseClick(JumpConfirmDialog dialog, View it) {
        IntrinsicChecks.checkNotNullParameter(dialog, StringDecoder2.decode(""));
        // Closing logs progress and dismisses the dialog, without calling the click listener.
        dialog.callback.logProgress();
        dialog.dismiss();
    }

    private static final void onConfirmClick(JumpConfirmDialog dialog, View v) {
        IntrinsicChecks.checkNotNullParameter(dialog, StringDecoder2.decode(""));
        String id = DownloadTasksKt.newRandomId();
        // The tag is set before logError and the listener run, so the listener can read the same
        // id from v.getTag().
        v.setTag(id);
        dialog.callback.logError(id);
        dialog.dismiss();
        // The listener runs after dismiss; if none was set, confirming only logs the id and closes
        // the dialog.
        View.OnClickListener listener = dialog.clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show, once for each call to show.
        this.callback.logImpression();
    }

}
