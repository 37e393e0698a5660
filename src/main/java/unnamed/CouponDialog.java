/*
 * Shows or dismisses a NoNetworkDialog2 based on the enabled state from NotificationSwitchBase,
 * and checks that state whenever isEnabled is called. isEnabled acts once per ready cycle: when
 * the dialog is hidden, ready is set and at least 3000 ms have passed since openedAt, it passes
 * the enabled value to onStateChanged and clears ready. onStateChanged posts updateDialog to the
 * main thread. There, true dismisses a showing dialog and notifies the listener, while false adds
 * to showCount and shows the dialog. Showing the dialog sets ready again, and the dialog's
 * callback resets openedAt to the current time.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class CouponDialog extends NotificationSwitchBase {
   private final Activity activity;
   private long openedAt;
   private final ValueSupplier dialog$delegate;
   private boolean ready;
   private AdLoader listener;
   private long showCount;

   /**
    * Lets OpenedAtResetter write the private openedAt field from outside the class.
    */
   public static final void access$setOpenedAt$p(CouponDialog $this, long openedAt) {
      $this.openedAt = openedAt;
   }

   public CouponDialog(Activity activity) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, StringCipher.decode(""));
      this.activity = activity;
      this.openedAt = System.currentTimeMillis();
      this.ready = true;
      // Creates the dialog on first access; its callback resets the opening time
      final class DialogFactory extends LambdaBase<NoNetworkDialog2> implements ResultSupplier<NoNetworkDialog2> {
         DialogFactory() {
            super(0);
         }

         @Override
         public final NoNetworkDialog2 invoke() {
            return new NoNetworkDialog2(CouponDialog.this.getActivity(), new OpenedAtResetter(CouponDialog.this));
         }
      }
      this.dialog$delegate = ConfigFactory.create(new DialogFactory());
      CouponDialog dialog = this;
      // Calling getDialog here obtains the dialog during construction, so the show listener is
      // installed before any updateDialog call can show it.
      this.getDialog().setOnShowListener(dialogInterface -> onDialogShown(dialog, dialogInterface));
   }

   private static final void updateDialog(boolean visible, CouponDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, StringCipher.decode(""));
      if (visible) {
         if (dialog.getDialog().isShowing()) {
            dialog.getDialog().dismiss();
            // The listener is optional; with none set, the dialog is still dismissed silently.
            AdLoader listener = dialog.listener;
            if (listener != null) {
               listener.onDialogDismissed();
            }
         }
      } else {
         // Counts every show request, including ones made while the dialog is already showing.
         dialog.showCount += 1L;
         if (!dialog.getDialog().isShowing()) {
            dialog.getDialog().show();
         }
      }
   }

   private static final void onDialogShown(CouponDialog dialog, DialogInterface dialogInterface) {
      Intrinsics.checkNotNullParameter(dialog, StringCipher.decode(""));
      dialog.ready = true;
   }

   private final NoNetworkDialog2 getDialog() {
      return (NoNetworkDialog2)this.dialog$delegate.getValue();
   }

   public final void setListener(AdLoader listener) {
      this.listener = listener;
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public final long getShowCount() {
      return this.showCount;
   }

   @Override
   public void onStateChanged(boolean visible) {
      CouponDialog dialog = this;
      ThreadDispatcher.postToMain(() -> updateDialog(visible, dialog));
   }

   @Override
   public boolean isEnabled() {
      boolean enabled = super.isEnabled();
      // Example: with openedAt at t and the clock at t+2500, elapsed is 2500 and nothing happens;
      // from t+3000 on, the branch can run.
      long elapsed = System.currentTimeMillis() - this.openedAt;
      if (!this.isDialogShowing() && this.ready && elapsed >= 3000L) {
         this.onStateChanged(enabled);
         // Clearing ready blocks further calls until the dialog's show listener sets it back to
         // true.
         this.ready = false;
      }

      return enabled;
   }

   public final boolean isDialogShowing() {
      return this.getDialog().isShowing();
   }
}
