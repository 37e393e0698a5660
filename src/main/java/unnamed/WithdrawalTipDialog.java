/*
 * Full-screen, non-cancelable tip dialog with one OK button that dismisses it and then runs
 * onConfirm. A static flag shared by every instance is set in show and cleared in dismiss, and
 * Companion.showDialog checks it so that no second dialog opens while one is up. The binding is
 * inflated from the constructor's context, and in onCreate its root becomes the content view
 * before the window is sized and the texts are filled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.funny.play.cash.rewards.R;

/**
 * Withdrawal Tip Dialog.
 */
public final class WithdrawalTipDialog extends BaseDialog {

  private final ValueSupplier binding;
  private WithdrawalTipBinding getBinding() { return (WithdrawalTipBinding) binding.getValue(); }

  /** Global showing flag. */
  private static boolean showing = false;

  private final String title;
  private ResultSupplier<Sentinel> onShow;
  private ResultSupplier<Sentinel> onConfirm;

  public WithdrawalTipDialog(final Context context,
                         String message,
                         ResultSupplier<Sentinel> onShow,
                         ResultSupplier<Sentinel> onConfirm) {
    super(context, R.style.transparent_dialog);
    this.title = message;
    this.onShow = onShow;
    this.onConfirm = onConfirm;
    // Inflated with no parent and attachToRoot false; onCreate then makes its root the dialog's
    // content.
    this.binding = ConfigFactory.create(new ResultSupplier<WithdrawalTipBinding>() {
      @Override public WithdrawalTipBinding invoke() {
        return WithdrawalTipBinding.inflate(LayoutInflater.from(context), null, false);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(getBinding().getRoot());
    initController();
    super.onCreate(savedInstanceState);
    // With both cancel paths off, back presses and outside taps leave the dialog open, so users
    // close it with OK, which keeps the static flag in step.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    initView();
    initListener();
  }

  @Override
  public void show() { super.show();
    // onShow runs right after the window is shown and before the flag is set, so isShowingNow() is
    // still false while the callback runs.
    if (onShow != null) onShow.invoke();
    showing = true; }

  @Override
  public void dismiss() {
    super.dismiss();
    showing = false;
  }

  private void initController() {
    Window w = getWindow();
    Intrinsics.checkNotNull(w);
    // FILL gravity plus MATCH_PARENT width and height stretch the window over the screen; the null
    // check throws if there is no window.
    w.setGravity(Gravity.FILL);
    WindowManager.LayoutParams lp = w.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    w.setAttributes(lp);
  }

  private void initView() {
    getBinding().btnOk.setText(getContext().getResources().getString(R.string.ok));

    // The caller's message goes to tvReward1 through setTitle, while the resource title goes to
    // tvTitle through setMessage and the resource content goes to tvMsg.
    setTitle(title);
    String defTitle = getContext().getString(R.string.dialog_withdrawal_tip_title);
    Intrinsics.checkNotNullExpressionValue(defTitle, StringDecoder2.decode(""));
    setMessage(defTitle);

    String defMsg = getContext().getString(R.string.dialog_withdrawal_tip_content);
    Intrinsics.checkNotNullExpressionValue(defMsg, StringDecoder2.decode(""));
    setContentText(defMsg);
  }

  private void initListener() {
    View.OnClickListener l = v -> { if (Intrinsics.areEqual(v, getBinding().btnOk)) {
        // dismiss runs before onConfirm, so the flag is already false and the callback can open a
        // new dialog through Companion.
        dismiss();
        if (onConfirm != null) onConfirm.invoke();
    } };
    getBinding().btnOk.setOnClickListener(l);
  }

  public void setMessage(String text)   { Intrinsics.checkNotNullParameter(text, StringDecoder2.decode("")); getBinding().tvTitle.setText(text); }
  public void setContentText(String text){ Intrinsics.checkNotNullParameter(text, StringDecoder2.decode("")); getBinding().tvMsg.setText(text); }
  public void setTitle(String text)      { Intrinsics.checkNotNullParameter(text, StringDecoder2.decode("")); getBinding().tvReward1.setText(text); }

  public static boolean isShowingNow() { return showing; }

  public static final class Companion {
    public boolean isDialogShowing() { return WithdrawalTipDialog.isShowingNow(); }

    public void showDialog(Context context,
                           String title,
                           ResultSupplier<Sentinel> onShow,
                           ResultSupplier<Sentinel> onConfirm) {
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(title, StringDecoder2.decode(""));
      // Returns without building a dialog while any instance is showing.
      if (isDialogShowing()) return;
      WithdrawalTipDialog dialog = new WithdrawalTipDialog(context, title, onShow, onConfirm);
      dialog.show();
    }
  }

  public static final Companion Companion = new Companion();
}
