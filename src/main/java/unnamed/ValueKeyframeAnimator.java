package unnamed;

import java.util.List;

public class ValueKeyframeAnimator extends AbstractCombiner<PointValue> {
    public ValueKeyframeAnimator(List<Keyframe2<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override // unnamed.AbstractCombiner
    PointValue getValue(Keyframe2<PointValue> keyframe, float keyframeProgress) {
        if (keyframeProgress == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        }
        return keyframe.startValue;
    }
}
