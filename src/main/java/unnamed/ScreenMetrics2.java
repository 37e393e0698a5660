/*
 * Caches screen size, density values and system bar heights in static fields, filled by init from
 * a Context. The width, height and status-bar getters call ensureInitialized, which throws until
 * init has run. A height of 0 marks the cache as empty, so init returns early once height is
 * nonzero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenMetrics2 {
    private static int width;
    private static int height;
    private static float density;
    private static int densityDpi;
    private static float scaledDensity;
    private static int statusBarHeight;
    private static int navigationBarHeight;
    public static final ScreenMetrics2 INSTANCE = new ScreenMetrics2();

    private ScreenMetrics2() {
    }

    public final int getWidth() {
        ensureInitialized();
        return width;
    }

    public final int getHeight() {
        ensureInitialized();
        return height;
    }

    public final void init(Context paramContext) {
        Intrinsics.checkNotNullParameter(paramContext, StringDecoder2.decode(""));
        if (height != 0) return;

        DisplayMetrics displayMetrics = paramContext.getApplicationContext().getResources().getDisplayMetrics();
        int i;

        // On API 30 and above, the size comes from the WindowManager's current window bounds;
        // older versions use the DisplayMetrics pixel sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Object object = paramContext.getSystemService(StringDecoder2.decode(""));
            // A null system service throws before the cast to WindowManager.
            if (object == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }

            Rect rect = ((WindowManager) object)
                    .getCurrentWindowMetrics()
                    .getBounds();
            Intrinsics.checkNotNullExpressionValue(rect, StringDecoder2.decode(""));
            width = rect.width();
            i = rect.height();
        } else {
            width = displayMetrics.widthPixels;
            i = displayMetrics.heightPixels;
        }
        height = i;
        // The density values come from the application context's DisplayMetrics on both branches,
        // and the bar heights come from DisplayUtils.
        density = displayMetrics.density;
        densityDpi = displayMetrics.densityDpi;
        scaledDensity = displayMetrics.scaledDensity;
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        statusBarHeight = displayUtils.getStatusBarHeight(paramContext);
        navigationBarHeight = displayUtils.getNavigationBarHeight(paramContext);
    }

    public final int getStatusBarHeight() {
        ensureInitialized();
        return statusBarHeight;
    }

    public final int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public final void ensureInitialized() {
        if (height == 0) {
            throw new RuntimeException(StringDecoder2.decode(""));
        }
    }
}
