/*
 * Keyframe animation over PointValue whose createAnimation hands the same keyframe list to a new
 * ValueKeyframeAnimator.
 */
package unnamed;

import java.util.List;

public class PathKeyframeAnimation2 extends KeyframeAnimation<PointValue, PointValue> {
    public PathKeyframeAnimation2(List<Keyframe<PointValue>> list) {
        super(list);
    }

    @Override
    public ValueKeyframeAnimator createAnimation() {
        return new ValueKeyframeAnimator(this.keyframes);
    }
}
