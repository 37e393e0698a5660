/*
 * Supplies a value for an animated property. getInterpolatedValue packs the current keyframe data
 * into one reused FrameInfo and passes it to getValue. The base getValue ignores that data and
 * returns the fixed value given at construction; subclasses can override it to compute a value per
 * frame.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class KeyframeValueCallback<T> {
    @Nullable
    private BaseKeyframeAnimation<?, ?> animation;
    /**
     * One instance is reused on every call instead of a new one per frame.
     */
    private final FrameInfo<T> keyframe = new FrameInfo<>();
    @Nullable
    protected T value;

    public KeyframeValueCallback() {
        this.value = null;
    }

    public KeyframeValueCallback(@Nullable T value) {
        this.value = value;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        // The FrameInfo returned by set is what getValue receives, so overrides see this call's
        // frames and progress values.
        return getValue(this.keyframe.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    @Nullable
    public T getValue(FrameInfo<T> keyframe) {
        return this.value;
    }
}
