/*
 * Reads the display metrics from the context's resources on each call, converts dp to pixels, and
 * gives the screen size in pixels.
 */
package sg.bigo.ads.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Screen size and density helpers. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28 px.
        return Math.round(dp * metrics(context).density);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics m = metrics(context);
        // Width and height come from one metrics object.
        return new Point(m.widthPixels, m.heightPixels);
    }
}
