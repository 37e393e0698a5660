/*
 * Static helpers for interpolation, clamping, floor modulo, point addition, range tests, building
 * an android Path from shape data and collecting path matches. Only createPath uses state of the
 * class, a shared static point.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

/**
 * Basic math functions
 */
public class MathUtils {
    /**
     * Holds the end point of the previous segment during createPath; every call shares this one
     * instance.
     */
    private static final PointF tmpPoint = new PointF();

    public static float lerp(float a, float b, @FloatRange(from = 0.0, to = 1.0) float percentage) {
        return a + percentage * (b - a);
    }

    public static double lerpDouble(double a, double b, @FloatRange(from = 0.0, to = 1.0) double percentage) {
        return a + percentage * (b - a);
    }

    public static int lerpInt(int a, int b, @FloatRange(from = 0.0, to = 1.0) float percentage) {
        // The result is truncated toward zero: lerpInt(0, 3, 0.5) gives 1 and lerpInt(0, -3, 0.5)
        // gives -1.
        return (int) (a + percentage * (b - a));
    }

    /**
     * Both values are truncated to int first, so a y below 1 in magnitude becomes 0 and makes the
     * integer division throw ArithmeticException.
     */
    static int floorModFloat(float x, float y) {
        return floorMod((int) x, (int) y);
    }

    public static float clampFloat(float value, float min, float max) {
        // When min exceeds max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static void createPath(ShapeData shapeData, Path outPath) {
        outPath.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        tmpPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < shapeData.getCurves().size(); i++) {
            BezierPoints curve = (BezierPoints) shapeData.getCurves().get(i);
            PointF vertex = curve.getVertex();
            PointF controlPoint1 = curve.getInControl();
            PointF controlPoint2 = curve.getOutControl();
            // A segment whose first point equals the previous end and whose two later points
            // coincide is drawn as a straight line; otherwise a cubic uses vertex and in-control
            // as control points and ends at out-control.
            if (vertex.equals(tmpPoint) && controlPoint1.equals(controlPoint2)) {
                outPath.lineTo(controlPoint2.x, controlPoint2.y);
            } else {
                outPath.cubicTo(vertex.x, vertex.y, controlPoint1.x, controlPoint1.y,
                        controlPoint2.x, controlPoint2.y);
            }
            tmpPoint.set(controlPoint2.x, controlPoint2.y);
        }

        if (shapeData.isClosed()) {
            outPath.close();
        }
    }

    private static int floorDiv(int x, int y) {
        // For floorDiv(-7, 3): -7 / 3 truncates to -2, the signs differ, and -2 * 3 is -6 rather
        // than -7, so the result becomes -3.
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    private static int floorMod(int x, int y) {
        // floorMod(-7, 3) = -7 - 3 * -3 = 2, so the result takes the sign of y.
        return x - y * floorDiv(x, y);
    }

    public static boolean inRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    public static void collectMatches(PathMatcher matcher, int depth, List<PathMatcher> matches, PathMatcher currentPartialKey, CombinedCoder leaf) {
        // A match appends the leaf's name to the partial key and attaches the leaf as its
        // listener.
        if (matcher.matchesAtDepth(leaf.getName(), depth)) {
            matches.add(currentPartialKey.append2(leaf.getName()).withPathListener(leaf));
        }
    }
}
