package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

/** A position keyframe that moves along a curve: the path from its start to its end point through its control points. */
public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    private Path path;

    public PathKeyframe(AnimationComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame,
                keyframe.endFrame);
        pathCp1 = keyframe.pathCp1;
        pathCp2 = keyframe.pathCp2;
        createPath();
    }

    /** Builds the path once the end value is known; none when start and end are the same point. */
    public void createPath() {
        boolean equalPoints = endValue != null && startValue != null
                && startValue.equals(endValue.x, endValue.y);
        if (startValue != null && endValue != null && !equalPoints) {
            Path p = new Path();
            p.moveTo(startValue.x, startValue.y);
            if (pathCp1 != null && pathCp2 != null && (pathCp1.length() != 0 || pathCp2.length() != 0)) {
                p.cubicTo(startValue.x + pathCp1.x, startValue.y + pathCp1.y,
                        endValue.x + pathCp2.x, endValue.y + pathCp2.y, endValue.x, endValue.y);
            } else {
                p.lineTo(endValue.x, endValue.y);
            }
            path = p;
        } else {
            path = null;
        }
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
