package unnamed;

import java.util.List;

public class K4m_O extends sS<lM6t_ItI, lM6t_ItI> {
    public K4m_O(List<Keyframe2<lM6t_ItI>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<lM6t_ItI, lM6t_ItI> createAnimatable() {
        return new GradientKeyframeAnimation(this.keyframes);
    }
}
