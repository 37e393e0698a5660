/*
 * Holds a list of keyframes and a progress value clamped to their span, and finds the keyframe
 * covering that progress, caching it between calls. The public getValue feeds the abstract
 * getValue with that keyframe and the interpolated fraction from getKeyframeProgress, which
 * subclasses turn into a value. A changed progress notifies every registered listener; an
 * unchanged one notifies nobody.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated property: keyframes of type K turned into a value of type A for the current
 * progress (0..1 of the composition), with listeners told of each change. A value callback, when
 * set, replaces the keyframes' value.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    final List<AnimationListener> listeners = new ArrayList<>(1);
    protected final List<? extends Keyframe<K>> keyframes;
    protected float progress = 0f;
    @Nullable
    protected KeyframeValueCallback<A> valueCallback;
    @Nullable
    private Keyframe<K> currentKeyframe;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Clamps to the keyframes' span before comparing. With keyframes covering 0.2 to 0.8, a call
     * with 0.9 stores 0.8. A later call with 0.95 also clamps to 0.8, so it returns without
     * notifying. With no keyframes the span is 0 to 1.
     */
    public void setProgress(float progress) {
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Expects at least one keyframe. The cached keyframe is reused while it still contains the
     * progress. Otherwise the search starts at the last keyframe, and only when the progress lies
     * before its start does it walk backward to the first one containing it. If none contains it,
     * the search ends on the first keyframe.
     */
    protected Keyframe<K> getCurrentKeyframe() {
        if (currentKeyframe != null && currentKeyframe.containsProgress(progress)) {
            return currentKeyframe;
        }
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        currentKeyframe = keyframe;
        return keyframe;
    }

    /** Progress through the current keyframe, before its interpolator. */
    float getMinProgress() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Linear fraction of the keyframe's span: a keyframe from 0.2 to 0.6 at progress 0.3 gives
        // 0.1 / 0.4 = 0.25.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** Progress of the whole animation. */
    float getMaxProgress() {
        return progress;
    }

    /** Progress through the current keyframe, after its interpolator. */
    protected float getKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getMinProgress());
    }

    float getStartProgress() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getKeyframeProgress());
    }

    /**
     * Detaches the previous callback from this animation before attaching the new one, so only one
     * callback is tied to it at a time. Passing null only detaches.
     */
    public void setValueCallback(@Nullable KeyframeValueCallback<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
