/*
 * Holds a gradient's keyframes; createAnimation hands the same list to a new
 * GradientKeyframeAnimation that blends between them.
 */
package unnamed;

import java.util.List;

public class GradientColorValue extends KeyframeAnimation<GradientColor, GradientColor> {
    public GradientColorValue(List<Keyframe<GradientColor>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientKeyframeAnimation(this.keyframes);
    }
}
