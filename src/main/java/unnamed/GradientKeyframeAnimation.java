package unnamed;

import java.util.List;

/** An animated gradient: colours and stops of the current keyframe blended by its progress. */
public class GradientKeyframeAnimation extends AbstractCombiner<GradientColor> {
    private final GradientColor gradientColor;

    public GradientKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
        // The stop count comes from the first keyframe's start value, and is 0 when that value is
        // null; an empty keyframe list throws here.
        GradientColor startValue = keyframes.get(0).startValue;
        int size = startValue == null ? 0 : startValue.getSize();
        gradientColor = new GradientColor(new float[size], new int[size]);
    }

    @Override
    GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        // One GradientColor is refilled and returned on every call, so a caller that keeps a
        // result sees it change on the next call.
        gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return gradientColor;
    }
}
