/*
 * Keyframe animation over ScaleFactor values whose createAnimation passes the same keyframe list
 * to a new ColorKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public  class Vec2Animator extends KeyframeAnimation<ScaleFactor, ScaleFactor> {
    public Vec2Animator(List<Keyframe<ScaleFactor>> keyframes)
    {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ScaleFactor, ScaleFactor> createAnimation() {
        return new ColorKeyframeAnimation(this.keyframes);
    }
}
