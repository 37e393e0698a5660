/*
 * Turns shape keyframes into a Path by blending the keyframe's start and end ShapeData at fraction
 * point into one reused ShapeData, then filling one reused Path through MathUtils.createPath. The
 * returned Path is the same object on every call, so the next call overwrites it.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends BaseKeyframeAnimation<ShapeData, Path> {
    private final ShapeData interpolatedValue;
    private final Path path = new Path();

    public PathKeyframeAnimator(List<Keyframe<ShapeData>> vararg) {
        super(vararg);
        interpolatedValue = new ShapeData();
    }

    @Override
    public Path getValue(Keyframe<ShapeData> value, float point) {
        ShapeData startData = value.startValue;
        ShapeData endData = value.endValue;
        this.interpolatedValue.interpolate(startData, endData, point);
        MathUtils.createPath(this.interpolatedValue, this.path);
        return this.path;
    }
}
