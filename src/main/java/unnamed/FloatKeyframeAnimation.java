/*
 * Wraps float keyframes and, on each createAnimation call, builds a new FloatAnimation over the
 * inherited keyframes.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframe2s) {
        super(keyframe2s);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatAnimation(this.keyframes);
    }
}
