/*
 * Counts, per activity, how many PopupDialogs are showing. show and dismiss compare isShowing
 * before and after the super call and adjust a weakly keyed map by one, so repeated show or
 * dismiss calls are not counted twice. A dialog whose context is not an Activity is never counted.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A dialog popped up over an activity; the main screen asks whether one is up
 * ({@link Companion#isShowing}) before it clears its floating guides.
 */
public class PopupDialog extends Dialog {

    public static final class Companion {
        /**
         * Weak keys let an activity's entry be dropped once nothing else references the activity.
         */
        private static final Map<Activity, Integer> SHOWING = new WeakHashMap<>();

        private Companion() {
        }

        public static boolean isShowing(Activity activity) {
            Integer count = SHOWING.get(activity);
            return count != null && count > 0;
        }

        static void changed(Context context, int delta) {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;
            Integer count = SHOWING.get(activity);
            // Clamped at 0: a stray -1 applied to a count of 0 stores 0, not -1.
            int next = Math.max(0, (count == null ? 0 : count) + delta);
            SHOWING.put(activity, next);
        }
    }

    private final Activity owner;

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.owner = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        // Counts only when this call is what made the dialog visible.
        if (!wasShowing && isShowing()) {
            Companion.changed(owner, 1);
        }
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        // Decrements only if the dialog was up before this call, so a second dismiss changes
        // nothing.
        if (wasShowing) {
            Companion.changed(owner, -1);
        }
    }
}
