/*
 * Keyframe animation of float values built on AbstractCombiner. floatValue and the overridden
 * getValue both go through getValueInternal with a keyframe and the progress within it. A
 * registered valueCallback may supply the value; otherwise MathUtils.lerp blends the keyframe's
 * start and end floats.
 */
package unnamed;

import java.util.List;

public class FloatAnimation extends AbstractCombiner<Float> {

    public FloatAnimation(List<Keyframe<Float>> keyFrames) {
        super(keyFrames);
    }

    /**
     * Get the current animation value.
     */
    public float floatValue() {
        return getValueInternal(getCurrentKeyframe(), getProgress());
    }

    @SuppressWarnings("ConstantConditions")
    float getValueInternal(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both ends are required; a keyframe missing either one throws IllegalStateException
        // before any interpolation.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }

        if (valueCallback != null) {
            // The callback also receives the frame range and the overall min and max progress, so
            // it can compute its own value.
            Float value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getMinProgress(), getMaxProgress());
            // A null from the callback means no override, so the code falls through to plain
            // interpolation.
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getValueInternal(keyframe, keyframeProgress);
    }
}
