/*
 * Converts dp values to whole pixels with the system display density, which is read lazily on the
 * first conversion.
 */
package unnamed;

import android.content.res.Resources;

public class Dimens {

    private static float density;
    private static boolean initialized;

    private static synchronized void initDensity() {
        density = Resources.getSystem().getDisplayMetrics().density;
        initialized = true;
    }

    public static int dp(float px) {
        return dpToPx(px);
    }

    public static int dpToPx(float px) {
        if (!initialized) {
            initDensity();
        }
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (px * density + 0.5F);
    }
}
