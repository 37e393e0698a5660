package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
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

    /** Density of the screen: the scale of the dp values in an animation. */
    public static float getDensity() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Cuts {@code path} down to the part that {@code trim} lets show: from start% to end% of its
     * length, moved on by offset (degrees, 360 = the whole length); a part past the end wraps round.
     */
    public static void applyTrim(Path path, RangeContent trim) {
        if (trim == null || trim.isHidden()) {
            return;
        }
        float start = trim.getStartKeyframes().getValue() / 100f;
        float end = trim.getEndKeyframes().getValue() / 100f;
        float offset = trim.getOpacityKeyframes().getValue() / 360f;
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length < 1f || Math.abs(end - start - 1f) < .01f) {
            return;
        }
        float newStart = length * Math.min(start, end) + offset * length;
        float newEnd = length * Math.max(start, end) + offset * length;
        if (newStart >= length && newEnd >= length) {
            newStart -= length * (float) Math.floor(newStart / length);
            newEnd -= length * (float) Math.floor(newEnd / length);
        }
        if (newStart < 0f) {
            newStart += length;
        }
        if (newEnd < 0f) {
            newEnd += length;
        }
        Path trimmed = new Path();
        if (newStart == newEnd) {
            path.set(trimmed);
            return;
        }
        if (newStart > newEnd) {
            newStart -= length;
        }
        if (newStart < 0f) {
            measure.getSegment(newStart + length, length, trimmed, true);
            measure.getSegment(0f, newEnd, trimmed, true);
        } else if (newEnd > length) {
            measure.getSegment(newStart, length, trimmed, true);
            measure.getSegment(0f, newEnd - length, trimmed, true);
        } else {
            measure.getSegment(newStart, newEnd, trimmed, true);
        }
        path.set(trimmed);
    }
}
