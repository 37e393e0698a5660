package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a short tip as a Toast (WithdrawConfirmDialog). */
public final class ToastHelper {
    public static final Companion Companion = new Companion();
    /** The one way tips are shown: a plain Toast. */
    public static final int mode = 0;

    private ToastHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        // Bit 2 of the mask gives the default, short duration.
        public final void show(int mode, Context context, CharSequence text, int duration, int mask, Object marker) {
            Toast.makeText(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration).show();
        }
    }
}
