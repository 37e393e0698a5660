package unnamed;

import android.graphics.PointF;

import java.util.List;

/** An animated position of the document; its animation follows each keyframe's path. */
public class PointPathValue extends KeyframeAnimation<PointF, PointF> {
    public PointPathValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        if (keyframes.get(0).isStatic()) {
            return new PointFKeyframeAnimation.PointAnimation(keyframes);
        }
        return new PathAnimator(keyframes);
    }
}
