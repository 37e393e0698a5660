package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** Base of the app's dialogs: an AppCompat dialog in a given theme (mostly transparent_dialog). */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
