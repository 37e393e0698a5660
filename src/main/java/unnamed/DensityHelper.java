package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Drawing helpers of the animation layers. */
public final class DensityHelper {
    private DensityHelper() {
    }

    /** The bitmap scaled from {@code density} to {@code targetDensity}; the same bitmap when they agree. */
    public static Bitmap applyDensity(Bitmap bitmap, int density, int targetDensity) {
        if (density <= 0 || targetDensity <= 0 || density == targetDensity) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * targetDensity / density);
        int height = Math.max(1, bitmap.getHeight() * targetDensity / density);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Starts an offscreen layer over {@code rect} that {@code paint} (its alpha) composes back. */
    public static void saveLayer(Canvas canvas, RectF rect, Paint paint) {
        canvas.saveLayer(rect, paint);
    }
}
