package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Drawing helpers of the animation layers. */
public final class DensityHelper {
    private DensityHelper() {
    }

    /** Starts an offscreen layer over {@code rect} that {@code paint} (its alpha) composes back. */
    public static void saveLayer(Canvas canvas, RectF rect, Paint paint) {
        canvas.saveLayer(rect, paint);
    }
}
