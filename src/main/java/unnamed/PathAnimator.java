/*
 * Animates a point along the path of each PathKeyframe. A value callback may supply the result;
 * otherwise the keyframe's path is measured and sampled at the progress fraction of its length.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathAnimator extends AbstractCombiner<PointF> {
    /**
     * The keyframe whose path pathMeasure currently holds, so setPath is skipped when the same
     * keyframe is asked again.
     */
    private PathKeyframe pathKeyframe;
    private final PathMeasure pathMeasure = new PathMeasure();
    private final float[] pos = new float[2];
    private final PointF point = new PointF();

    public PathAnimator(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe2 = (PathKeyframe) keyframe;
        Path path = pathKeyframe2.getPath();
        if (path == null) {
            // With no path, the keyframe's start point is used.
            return keyframe.startValue;
        }
        PointF value;
        if (this.valueCallback != null && (value = this.valueCallback.getInterpolatedValue(pathKeyframe2.startFrame, pathKeyframe2.endFrame, pathKeyframe2.startValue, pathKeyframe2.endValue, getMinProgress(), keyframeProgress, getMaxProgress())) != null) {
            return value;
        }
        if (this.pathKeyframe != pathKeyframe2) {
            this.pathMeasure.setPath(path, false);
            this.pathKeyframe = pathKeyframe2;
        }
        // Example: a path of length 200 at progress 0.25 gives the point 50 units along; no
        // tangent is requested.
        this.pathMeasure.getPosTan(keyframeProgress * this.pathMeasure.getLength(), this.pos, null);
        this.point.set(this.pos[0], this.pos[1]);
        // The same PointF is reused on every call, so a caller that keeps it must copy it before
        // the next getValue.
        return this.point;
    }
}
