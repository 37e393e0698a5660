/*
 * Non-cancelable, full-window dialog with a confirm button. onCreate sets the layout and window
 * size, marks the dialog non-cancelable, attaches itself as the button's click listener and sends
 * a request. Clicking the button dismisses the dialog, sends another request and runs onConfirm.
 * The button is looked up through confirmButtonLazy with findViewById, so getConfirmButton is only
 * usable after setContentView; before that, the lookup can return null and fail the not-null
 * check.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class UnsupportedAreaDialog extends BaseDialog implements View.OnClickListener {
   /**
    * Runs last on a confirm click, after dismiss and the request.
    */
   private final Runnable onConfirm;
   private final ValueSupplier confirmButtonLazy;

   public UnsupportedAreaDialog(Context context, Runnable onConfirm) {
      super(context, com.funny.play.cash.rewards.R.style.transparent_dialog);
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(onConfirm, StringDecoder2.decode(""));
      this.onConfirm = onConfirm;
      // As an inner local class, the provider searches this dialog's content view.
      final class ConfirmButtonProvider extends LambdaBase<View> implements ResultSupplier<View> {
         ConfirmButtonProvider() {
            super(0);
         }

         @Override
         public final View invoke() {
            return UnsupportedAreaDialog.this.findViewById(com.funny.play.cash.rewards.R.id.btn);
         }
      }
      this.confirmButtonLazy = ConfigFactory.create(new ConfirmButtonProvider());
   }

   private final View getConfirmButton() {
      Object button = this.confirmButtonLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(button, StringDecoder2.decode(""));
      return (View)button;
   }

   @Override
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
      // Only the confirm button reacts; clicks from any other view are ignored.
      if (view == this.getConfirmButton()) {
         this.dismiss();
         RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).send();
         this.onConfirm.run();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      this.setContentView(com.funny.play.cash.rewards.R.layout.dialog_unsupported_area);
      Window window = this.getWindow();
      Intrinsics.checkNotNull(window);
      // 17 is Gravity.CENTER, the center-horizontal flag 1 combined with center-vertical 16.
      window.setGravity(17);
      window = this.getWindow();
      Intrinsics.checkNotNull(window);
      WindowManager.LayoutParams attributes = window.getAttributes();
      // -1 is MATCH_PARENT for both sizes, and the changed attributes take effect only through the
      // setAttributes call below.
      attributes.width = -1;
      attributes.height = -1;
      window = this.getWindow();
      Intrinsics.checkNotNull(window);
      window.setAttributes(attributes);
      super.onCreate(savedInstanceState);
      // With cancelable off, neither back nor an outside touch cancels the dialog, so the confirm
      // button is the only way out.
      this.setCancelable(false);
      this.getConfirmButton().setOnClickListener(this);
      RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).send();
   }
}
