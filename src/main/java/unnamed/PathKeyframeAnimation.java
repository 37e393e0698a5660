package unnamed;

import android.graphics.Path;

import java.util.List;

/** An animated shape outline of the document; its animation morphs the outline between keyframes. */
public class PathKeyframeAnimation extends KeyframeAnimation<ShapeData, Path> {
    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new PathKeyframeAnimator(keyframes);
    }
}
