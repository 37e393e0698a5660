package unnamed;

import java.util.List;

/** An animated colour of the document: its keyframes, animated by an ArgbKeyframeAnimation. */
public class Anchor extends KeyframeAnimation<Integer, Integer> {
    public Anchor(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new ArgbKeyframeAnimation(keyframes);
    }
}
