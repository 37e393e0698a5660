/*
 * Shows the no-network layout as a centered dialog that fills the screen, and the user cannot
 * dismiss it with the back key or by touching outside it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.funny.play.cash.rewards.R;

public final class NoNetworkDialog extends BaseDialog {
    public NoNetworkDialog(Context context) {
        super(context, R.style.transparent_dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.dialog_no_network_intercept);
        
        Window window = this.getWindow();
        // Intrinsics.checkNotNull throws if the dialog has no window yet, before any attribute is
        // changed.
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills both dimensions.
        attributes.width = -1;
        attributes.height = -1;
        Window updatedWindow = this.getWindow();
        Intrinsics.checkNotNull(updatedWindow);
        // setAttributes applies the changed width and height to the window.
        updatedWindow.setAttributes(attributes);

        super.onCreate(savedInstanceState);
        // setCancelable(false) blocks the back key and setCanceledOnTouchOutside(false) blocks
        // outside touches, so only code can close the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}
