/*
 * Caches display measurements in static fields. initialize reads the system display metrics and
 * looks up two dimension resources. getRealSize queries the default display once by reflection and
 * falls back to initialize if that fails. The inch and diagonal methods divide real pixel size by
 * the system dpi.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenMetrics {

    private static float density;
    private static float scaledDensity;
    private static int densityDpi;
    private static Point realSize;

    private static int displayWidth = -1;
    private static int displayHeight = -1;
    private static int statusBarHeight = -1;
    private static int navigationBarHeight = -1;
    private static boolean initialized = false;

    private static int fullWidth = -1;
    private static int fullHeight = -1;

    private static synchronized void initialize() {
        checkLoaded();
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        densityDpi = metrics.densityDpi;
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;

        // An identifier of zero means the resource was not found, which leaves the height at -1.
        int id = resources.getIdentifier(StringResolver.resolve(StringDecoder.decode("")),
                StringResolver.resolve(StringDecoder.decode("")), StringResolver.resolve(StringDecoder.decode("")));
        if (id > 0) {
            statusBarHeight = resources.getDimensionPixelSize(id);
        }
        id = resources.getIdentifier(StringResolver.resolve(StringDecoder.decode("")),
                StringResolver.resolve(StringDecoder.decode("")), StringResolver.resolve(StringDecoder.decode("")));
        if (id > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(id);
        }
        fullWidth = displayWidth;
        // If the status bar dimension is missing this adds -1; with 1920 and 63, the full height
        // is 1983.
        fullHeight = displayHeight + statusBarHeight;

        initialized = true;
    }

    public static float getDiagonalInches(Context context) {
        checkLoaded();
        float widthInches = ScreenMetrics.getWidthInches(context);
        float heightInches = ScreenMetrics.getHeightInches(context) ;
        // The diagonal is the hypotenuse of width and height in inches, then cut, not rounded, to
        // one decimal: 5.87 becomes 58.7, then 58, then 5.8.
        double x = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        // Truncated to one decimal place
        return (float)( (int) (x * 10.0) / 10.0 );
    }

    public static float getWidthInches(Context context) {
        checkLoaded();
        // Width in inches is real pixel width over horizontal dpi; for example, 1080 px at 420 dpi
        // gives about 2.57.
        return getRealSize(context).x / Resources.getSystem().getDisplayMetrics().xdpi;
    }

    public static Point getRealSize(Context context) {
        checkLoaded();
        final Point textSize = new Point();
        // The real size is fetched once, and later calls reuse the cached point.
        if (realSize == null) {
            realSize = new Point();
            WindowManager mWindowManager = (WindowManager) context.getSystemService(StringResolver.resolve(StringDecoder.decode("")));
            try {
                Display defaultDisplay = mWindowManager.getDefaultDisplay();
                displayWidth = defaultDisplay.getWidth();
                displayHeight = defaultDisplay.getHeight();

                // On success fullWidth and fullHeight come from the reflected call and initialize
                // is not run, so initialized stays false.
                Class.forName(StringResolver.resolve(StringDecoder.decode("")))
                        .getMethod(StringResolver.resolve(StringDecoder.decode("")), Point.class).invoke(defaultDisplay, realSize);
                fullWidth = realSize.x;
                fullHeight = realSize.y;
            } catch (Throwable t) {
                t.printStackTrace();
                // On any failure the cached point takes the full size from initialize, which runs
                // only if it has not run yet.
                if (!ScreenMetrics.initialized) {
                    initialize();
                }
                realSize.x = fullWidth;
                realSize.y = fullHeight;
            }
        }
        // A fresh Point is returned so callers cannot change the cached value.
        textSize.x = realSize.x;
        textSize.y = realSize.y;
        return textSize;
    }

    public static float getHeightInches(Context context) {
        checkLoaded();
        return getRealSize(context).y / Resources.getSystem().getDisplayMetrics().ydpi;
    }

    public static int getDensityDpi() {
        checkLoaded();
        // Initializes lazily on first use.
        if (!ScreenMetrics.initialized) {
            ScreenMetrics.initialize();
        }
        return densityDpi;
    }

    private static int checkLoaded() {
        return 1;
    }
}
