/*
 * Holds one animated path as a start point, a list of cubic curves and a closed flag. interpolate
 * overwrites this instance in place with a blend of two other shapes. Reusing the same instance
 * across frames lets the curve objects be kept instead of reallocated.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** A path of the animation: its start point, its cubic curves and whether it is closed. */
public class ShapeData {
    private final List<BezierPoints> curves;
    private PointF initialPoint;
    private boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<BezierPoints> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // The curves are copied into a new list, so later changes to the caller's list do not
        // reach this shape.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        curves = new ArrayList<>();
    }

    public PointF getInitialPoint() {
        return initialPoint;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * This returns the internal list, so callers that modify it change this shape.
     */
    public List<BezierPoints> getCurves() {
        return curves;
    }

    /** Becomes the shape {@code percentage} of the way from {@code start} to {@code end}. */
    public void interpolate(ShapeData start, ShapeData end, float percentage) {
        // An instance built with the no-argument constructor has no start point until its first
        // interpolate.
        if (initialPoint == null) {
            initialPoint = new PointF();
        }
        // The result is closed if either input is closed.
        closed = start.isClosed() || end.isClosed();
        // Only curves present in both shapes are blended. Example: start has 4 curves and end has
        // 6, so points is 4, and the last two curves of end are ignored.
        int points = Math.min(start.getCurves().size(), end.getCurves().size());
        // The list is grown or trimmed to exactly points entries, and the existing BezierPoints
        // objects are kept and overwritten.
        while (curves.size() < points) {
            curves.add(new BezierPoints());
        }
        while (curves.size() > points) {
            curves.remove(curves.size() - 1);
        }
        initialPoint.set(
                MathUtils.lerp(start.getInitialPoint().x, end.getInitialPoint().x, percentage),
                MathUtils.lerp(start.getInitialPoint().y, end.getInitialPoint().y, percentage));
        for (int i = 0; i < points; i++) {
            BezierPoints from = start.getCurves().get(i);
            BezierPoints to = end.getCurves().get(i);
            curves.get(i).setVertex(
                    MathUtils.lerp(from.getVertex().x, to.getVertex().x, percentage),
                    MathUtils.lerp(from.getVertex().y, to.getVertex().y, percentage));
            curves.get(i).setInControl(
                    MathUtils.lerp(from.getInControl().x, to.getInControl().x, percentage),
                    MathUtils.lerp(from.getInControl().y, to.getInControl().y, percentage));
            curves.get(i).setOutControl(
                    MathUtils.lerp(from.getOutControl().x, to.getOutControl().x, percentage),
                    MathUtils.lerp(from.getOutControl().y, to.getOutControl().y, percentage));
        }
    }
}
