/*
 * Reports withdraw dialog events through PaymentEventReporter, tagging each one with the boolean
 * captured at construction. onShow reports the flag alone, onConfirm reports it along with the
 * chosen Tag's name, and onCancel only runs the interface default.
 */
package unnamed;

import android.app.Dialog;

public final class DialogResultListener implements WithdrawDialog.WithdrawListener {
   final boolean flag;

   DialogResultListener(boolean flag) {
      this.flag = flag;
   }

   @Override
   public void onShow(Dialog dlg) {
      WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dlg);
      PaymentEventReporter.reportFlag(this.flag);
   }

   @Override
   public void onConfirm(WithdrawRequest wq) {
      WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, wq);
      boolean reportFlag = this.flag;
      Tag extra = wq.getExtra();
      String name;
      // A missing extra Tag or a null name is reported as an empty string rather than skipped.
      if(extra == null || (name = extra.getName()) == null) {
         name = "";
      }
      PaymentEventReporter.reportBooleanNotice(reportFlag, name);
   }

   @Override
   public void onCancel() {
      WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
   }
}
