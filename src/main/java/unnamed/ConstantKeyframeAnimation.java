/*
 * Provides an animation with no keyframes whose value always comes from its value callback, which
 * receives the same fixed value as both start and end value along with the current progress.
 * Without a callback, listeners are not notified.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ConstantKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    private final A staticValue;

    public ConstantKeyframeAnimation(KeyframeValueCallback<A> callback) {
        this(callback, null);
    }

    public ConstantKeyframeAnimation(KeyframeValueCallback<A> callback, @Nullable A value) {
        super(Collections.emptyList());
        this.setValueCallback(callback);
        this.staticValue = value;
    }

    @Override
    public void notifyListeners() {
        // Notification is skipped when no callback is set, because the value can only come from
        // one.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }

    }

    @Override
    A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return this.getValue();
    }

    @Override
    public A getValue() {
        // Passes 0 for both frame positions, staticValue as both start and end value, and the same
        // progress in all three progress slots.
        return this.valueCallback.getInterpolatedValue(0.0F, 0.0F, this.staticValue, this.staticValue, this.getProgress(), this.getProgress(), this.getProgress());
    }

    @Override
    public void setProgress(float progress) {
        // Stores the progress directly and does not call the base implementation, since there are
        // no keyframes to step through.
        this.progress = progress;
    }

    @Override
    float getEndProgress() {
        // The end is fixed at 1, the full range.
        return 1.0F;
    }
}
