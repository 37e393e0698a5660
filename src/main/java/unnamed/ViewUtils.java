package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers of the guide overlay (HighlightBuilder). */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Converts a point given in the coordinates of {@code from}'s parent (as View.getX/getY are)
     * into the coordinates of {@code to}.
     */
    public static Point convertPoint(View from, Point point, View to) {
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(toLocation);
        int parentX = fromLocation[0] - (int) from.getX();
        int parentY = fromLocation[1] - (int) from.getY();
        return new Point(point.x + parentX - toLocation[0], point.y + parentY - toLocation[1]);
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Puts {@code child} into {@code parent}, filling it, unless it is there already. */
    public static void attachToGroup(ViewGroup parent, View child) {
        if (parent == null || child == null || child.getParent() == parent) {
            return;
        }
        removeFromParent(child);
        parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
