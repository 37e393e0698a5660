package unnamed;

import java.util.List;

public class K4m_O extends KeyframeAnimation<GradientColor, GradientColor> {
    public K4m_O(List<Keyframe2<GradientColor>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientKeyframeAnimation(this.keyframes);
    }
}
