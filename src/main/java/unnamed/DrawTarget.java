package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of one corner or edge of a shape, recorded as lines and arcs from a start point, so
 * that it can be drawn into a Path under any matrix.
 */
public class DrawTarget {
    private final List<Operation> operations = new ArrayList<>();
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    private interface Operation {
        void applyTo(Matrix transform, Path path);
    }

    public DrawTarget() {
        reset(0, 0);
    }

    public void reset(float startX, float startY) {
        reset(startX, startY, 0, 0);
    }

    public void setPosition(float startX, float startY) {
        reset(startX, startY);
    }

    /** Starts over at the given point; the shadow angles are not drawn here. */
    public void reset(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        operations.clear();
    }

    public void lineTo(final float x, final float y) {
        operations.add((transform, path) -> {
            float[] point = {x, y};
            transform.mapPoints(point);
            path.lineTo(point[0], point[1]);
        });
        endX = x;
        endY = y;
    }

    public void addArc(final float left, final float top, final float right, final float bottom,
            final float startAngle, final float sweepAngle) {
        operations.add((transform, path) -> {
            Path arc = new Path();
            arc.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
            arc.transform(transform);
            path.addPath(arc);
        });
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (left + right) / 2f + (right - left) / 2f * (float) Math.cos(end);
        endY = (top + bottom) / 2f + (bottom - top) / 2f * (float) Math.sin(end);
    }

    /** Draws the recorded outline into {@code path}, mapped by {@code transform}. */
    public void drawTo(Matrix transform, Path path) {
        for (Operation operation : operations) {
            operation.applyTo(transform, path);
        }
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }
}
