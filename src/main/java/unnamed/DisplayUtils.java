/*
 * Reports system bar geometry: whether a navigation bar is shown, and the status bar and
 * navigation bar heights in pixels. On API 30 and later it reads navigation bar insets from the
 * current window metrics; on earlier releases it compares the display's usable size with its real
 * size or reads a dimension resource. It keeps no state, and callers reach it through INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public final boolean hasNavigationBar(@NonNull Context context) {
        Object v = context.getSystemService(StringDecoder2.decode(""));
        if (v == null) throw new NullPointerException(StringDecoder2.decode(""));
        else {
            WindowManager windowManager = (WindowManager)v;
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsets insets = windowManager.getCurrentWindowMetrics().getWindowInsets();

                Insets insets2 = insets.getInsets(WindowInsets.Type.navigationBars());
                // Only the bottom inset is checked, so a navigation bar placed on a side edge
                // yields false.
                return insets2.bottom != 0;
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                Point realPoint = new Point();
                display.getSize(point);
                display.getRealSize(realPoint);
                // getSize leaves out system decoration and getRealSize includes it, so any
                // difference means a bar is present; for example, 1080x2280 against 1080x2400
                // returns true.
                return !(point.y == realPoint.y && point.x == realPoint.x);
            }
        }
    }

    public final int getStatusBarHeight(@NonNull Context context) {
        int height = 0;
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
            // An unknown name makes getIdentifier return 0, which makes this call throw; the catch
            // below turns that case into a height of 0.
            height = resources.getDimensionPixelSize(id);
            return height;
        } catch (Resources.NotFoundException ignored) {
            return height;
        }
    }

    public final int getNavigationBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
        int size;
        // Checking the identifier first avoids the exception that an id of 0 would cause.
        if (identifier > 0) size = resources.getDimensionPixelSize(identifier);
        else size = 0;

        int result = size;
        // The window insets are consulted only when the resource gives 0, and before API 30 the
        // result stays 0.
        if (size == 0) {
            if (Build.VERSION.SDK_INT >= 30) {
                Object v = context.getSystemService(StringDecoder2.decode(""));
                if (v == null) throw new NullPointerException(StringDecoder2.decode(""));

                WindowManager windowManager = (WindowManager)v;
                WindowInsets insets = windowManager.getCurrentWindowMetrics().getWindowInsets();

                Insets insets2 = insets.getInsets(WindowInsets.Type.navigationBars());

                size = insets2.bottom;
            } else {
                size = 0;
            }

            result = size;
        }
        return result;
    }
}
