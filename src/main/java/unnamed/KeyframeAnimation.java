/*
 * Holds the keyframe list given at construction. The single-value constructor wraps that value in
 * one keyframe.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** An animatable value parsed from the document: its keyframes, from which animations are made. */
public abstract class KeyframeAnimation<V, O> implements KeyframeSource<V, O> {
    final List<Keyframe<V>> keyframes;

    KeyframeAnimation(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    KeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static when the list is empty or holds exactly one static keyframe; a list of two or
        // more keyframes is never static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        return keyframes.isEmpty() ? "" : keyframes.toString();
    }
}
