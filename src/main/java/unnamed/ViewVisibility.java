/*
 * Android view visibility checks: a decoded reason string for why a view is hidden, a walk up the
 * parents to test visibility, and the view's Z.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewVisibility {
    /**
     * Checks in order: detached, then VISIBLE (0) with zero alpha, INVISIBLE (4), GONE (8), and
     * any other value; it returns null only for an attached, visible view with non-zero alpha.
     */
    public static String getHiddenReason(View v) {
        String reasonKey;
        if (!v.isAttachedToWindow()) {
            reasonKey = "JSM2MREDAw0OFBM=";
        } else {
            int visibility = v.getVisibility();
            if (visibility == 0) {
                if (v.getAlpha() == 0.0f) {
                    reasonKey = "PSUnByQbEgYHKxIDJA==";
                } else {
                    return null;
                }
            } else if (visibility == 4) {
                reasonKey = "PSUnBywZFAcVGBUdLg==";
            } else if (visibility != 8) {
                reasonKey = "PSUnBysYFjgPAh4TJyk=";
            } else {
                reasonKey = "PSUnByIYDAs=";
            }
        }
        return StringDecoder2.decode(reasonKey);
    }

    public static boolean isViewVisible(View view) {
        if (!view.isAttachedToWindow() || !view.isShown()) {
            return false;
        }
        View current = view;
        while (current != null) {
            // Any ancestor with zero alpha hides the view even though isShown passed; the walk
            // ends at the first parent that is not a View.
            if (current.getAlpha() == 0.0f) {
                return false;
            }
            ViewParent parent = current.getParent();
            if (parent instanceof View) {
                current = (View) parent;
            } else {
                return true;
            }
        }
        return true;
    }

    public static float getViewZ(View view) {
        return view.getZ();
    }

}
