/*
 * createAnimation hands the keyframes to PointAnimation, which produces each frame's point by
 * linear interpolation unless a value callback supplies one.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** An animated point (a size, a position) of the document; its animation moves in a straight line between keyframes. */
public class PointFKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public PointFKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointAnimation(keyframes);
    }

    /** The point between a keyframe's start and end values at the keyframe's progress. */
    static class PointAnimation extends AbstractCombiner<PointF> {
        /**
         * A single PointF is reused for every frame, so callers get the same object back each
         * time. A value must be copied before the next getValue if it is to be kept.
         */
        private final PointF point = new PointF();

        PointAnimation(List<? extends Keyframe<PointF>> keyframes) {
            super(keyframes);
        }

        @Override
        PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
            PointF startPoint = keyframe.startValue;
            PointF endPoint = keyframe.endValue;
            if (startPoint == null || endPoint == null) {
                throw new IllegalStateException("Missing values for keyframe.");
            }
            if (valueCallback != null) {
                // A keyframe with no end frame passes its start frame twice. A null from the
                // callback falls back to interpolation.
                PointF value = valueCallback.getInterpolatedValue(keyframe.startFrame,
                        keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                        startPoint, endPoint, getMinProgress(), keyframeProgress, getMaxProgress());
                if (value != null) {
                    return value;
                }
            }
            // For example, start (0,10), end (100,30) and progress 0.25 give (0 + 0.25·100, 10 +
            // 0.25·20) = (25,15).
            point.set(startPoint.x + keyframeProgress * (endPoint.x - startPoint.x),
                    startPoint.y + keyframeProgress * (endPoint.y - startPoint.y));
            return point;
        }
    }
}
