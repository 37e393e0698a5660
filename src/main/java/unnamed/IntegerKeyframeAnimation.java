/*
 * Animates an Integer across keyframes. createAnimation returns a combiner whose getValue turns
 * one keyframe and the progress within it into a whole number. A value callback, when set, may
 * supply the result. Otherwise the start and end values are interpolated linearly.
 */
package unnamed;

import java.util.List;

/** An animated whole number of the document (an opacity in percent). */
public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new AbstractCombiner<Integer>(keyframes) {
            @Override
            Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                // Both ends are required; a keyframe missing either one fails instead of falling
                // back.
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                if (valueCallback != null) {
                    Integer value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
                            keyframe.startValue, keyframe.endValue, keyframeProgress, getMinProgress(), getMaxProgress());
                    // A null from the callback falls through to linear interpolation. For example,
                    // start 0, end 100 and progress 0.25 give 25.
                    if (value != null) {
                        return value;
                    }
                }
                return MathUtils.lerpInt(keyframe.startValue, keyframe.endValue, keyframeProgress);
            }
        };
    }
}
