/*
 * Picks a keyframe value without interpolation: the end value only when progress is exactly 1.0
 * and an end value exists, otherwise the start value. Progress 0.99 still returns the start value.
 */
package unnamed;

import java.util.List;

public class ValueKeyframeAnimator extends AbstractCombiner<PointValue> {
    public ValueKeyframeAnimator(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override // unnamed.AbstractCombiner
    PointValue getValue(Keyframe<PointValue> keyframe, float keyframeProgress) {
        if (keyframeProgress == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        }
        return keyframe.startValue;
    }
}
