/*
 * Keeps animation progress, frame, value and speed settings in a shared TransformState, reusing
 * its fields under other meanings. rotation and skewX hold start and end progress, visible the
 * active flag, cornerRadius the frame, elevation the current value, translationX/Y the min and
 * max, and scaleX/Y the speed bounds. Most setters bump state.count only when a value really
 * changes, and some call the empty onValueChanged or onSpeedChanged hooks for subclasses.
 * Cancelling happens only once and notifies the update listener.
 */
package unnamed;

import androidx.annotation.FloatRange;

import java.util.HashMap;

public class ProgressAnimator {

    public interface UpdateListener {
        void onUpdate(ProgressAnimator state);
    }

    public HashMap<Long, OverlayLayer> frameCache = null;
    public int repeatCount = 1;
    public TransformState state = new TransformState();
    /**
     * When positive, maxValue caps setCurrentValue and maxFrame caps setFrame; zero or below turns
     * the cap off.
     */
    float maxValue;
    float maxFrame;
    protected float timeScale;
    public boolean enabled;
    private boolean cancelled;
    private UpdateListener updateListener;

    public float getStartProgress() {
        return state.rotation;
    }

    public void setSpeedBounds(float minSpeed, float maxSpeed) {
        if (state.scaleX != minSpeed || state.scaleY != maxSpeed) {
            state.scaleX = minSpeed;
            state.scaleY = maxSpeed;
            // Changing the speed bounds bumps the count but, unlike setMinMax, calls no hook.
            state.count++;
        }
    }

    public void setFrame(float frame) {
        // For example, with maxFrame 30, setFrame(45) stores 30 and fires onValueChanged if the
        // frame was not already 30.
        if (maxFrame > 0 && frame > maxFrame) frame = maxFrame;
        if (state.cornerRadius != frame) {
            state.cornerRadius = frame;
            state.count++;
            onValueChanged();
        }
    }

    protected void onValueChanged() {
    }

    public float getSpeedMin() {
        return state.scaleX;
    }

    public float getEndProgress() {
        // Reports 0 while inactive, whatever skewX holds; getEndValue returns the raw value
        // instead.
        return state.visible ? state.skewX : 0f;
    }

    public void onSpeedChanged() {
    }

    public ProgressAnimator() {
        this.timeScale = 1.0F;
        this.enabled = true;
        this.cancelled = false;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public float getProgressOffset() {
        return state.pivotY;
    }

    public void setRange(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float start, @FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float end, boolean active) {
        this.setStartAndEnd(start, end);
        this.setActive(active);
    }

    public float getFrame() {
        return state.cornerRadius;
    }

    public void setStartAndEnd(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float start, @FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float end) {
        // Negative inputs are mirrored before clamping, so start -0.3 stores 0.3 and 1.5 stores
        // 1.0. The count is bumped even when nothing changes.
        this.state.rotation = Math.abs(start) > 1.0F ? 1.0F : Math.abs(start);
        this.state.skewX = Math.abs(end) > 1.0F ? 1.0F : Math.abs(end);
        this.state.count = this.state.count + 1;
    }

    public float getEndValue() {
        return state.skewX;
    }

    public float getTimeScale() {
        return this.timeScale;
    }

    public void setActive(boolean active) {
        if (state.visible != active) {
            state.visible = active;
            state.count++;
        }
    }

    public float getMinAnchor() {
        return state.translationX;
    }

    public float getStartValue() {
        return state.visible ? state.rotation : 0.0F;
    }

    public float getCurrentValue() {
        return state.elevation;
    }

    public void setTimeScale(float timeScale) {
        // Clamps to the range 0 to 1, so 2.0 becomes 1.0; unlike the state setters, this touches
        // neither state nor count.
        if (timeScale < 0.0F) {
            timeScale = 0.0F;
        }

        if (timeScale > 1.0F) {
            timeScale = 1.0F;
        }

        if (this.timeScale != timeScale) {
            this.timeScale = timeScale;
        }
    }

    public void cancel() {
        // Only the first cancel notifies the listener; nothing shown resets cancelled.
        if (!this.cancelled) {
            this.cancelled = true;
            UpdateListener updateListener = this.updateListener;

            if (updateListener != null) {
                updateListener.onUpdate(this);
            }
        }
    }

    public void setMinMax(float min, float max) {
        if (state.translationX != min || state.translationY != max) {
            state.translationX = min;
            state.translationY = max;
            state.count++;
            this.onSpeedChanged();
        }
    }

    public float getSpeed() {
        return state.translationY;
    }

    public void setCurrentValue(float value) {
        if (maxValue > 0f && value > maxValue) {
            value = maxValue;
        }

        if (state.elevation != value) {
            state.elevation = value;
            state.count++;
            onValueChanged();
        }
    }

    public void setListener(UpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * Returns the same scaleX field as getSpeedMin.
     */
    public float getValue() {
        return this.state.scaleX;
    }
}
