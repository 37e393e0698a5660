/*
 * Represents a point whose x and y are two separate float animations. Because the point exists
 * only as those two tracks, it offers no keyframe list and is used through createAnimation
 * instead.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** A position animated as separate x and y values. */
public class SplitPointAnimatableValue implements KeyframeSource<PointF, PointF> {
    private final FloatKeyframeAnimation xAnimation;
    private final FloatKeyframeAnimation yAnimation;

    public SplitPointAnimatableValue(FloatKeyframeAnimation xAnimation, FloatKeyframeAnimation yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // No keyframes of PointF exist to return, so callers must go through createAnimation.
        throw new UnsupportedOperationException("Cannot call getKeyframes on a split point value.");
    }

    @Override
    public boolean isStatic() {
        // The point is static only if both axes are static.
        return xAnimation.isStatic() && yAnimation.isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds fresh x and y animations and joins them into a new SplitPointAnimation.
        return new SplitPointAnimation(xAnimation.createAnimation(), yAnimation.createAnimation());
    }
}
