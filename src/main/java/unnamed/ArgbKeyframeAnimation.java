/*
 * Gives the colour of a keyframe at a progress. A value callback wins when it is set and returns
 * non-null; otherwise the start and end colours are blended.
 */
package unnamed;

import java.util.List;

public class ArgbKeyframeAnimation extends AbstractCombiner<Integer> {
    public ArgbKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getKeyframeProgress());
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both end colours are required; a keyframe missing either one throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        KeyframeValueCallback<Integer> callback = this.valueCallback;
        if (callback != null) {
            Integer value = callback.getInterpolatedValue(
                    keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getMinProgress(), getMaxProgress());
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped to 0..1 first, so an overshoot such as 1.2 is blended as 1.0.
        return ColorUtils.interpolateColor(
                MathUtils.clampFloat(keyframeProgress, 0.0f, 1.0f),
                keyframe.startValue,
                keyframe.endValue
        );
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }
}
