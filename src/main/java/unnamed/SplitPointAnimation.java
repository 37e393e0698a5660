/*
 * Keyframe animation yielding a PointF from two Float animations, one per axis. setProgress drives
 * both sub-animations, caches their values in point, then notifies listeners. getValue builds the
 * result from the cached point, letting an optional per-axis value callback replace the value for
 * its axis. The returned PointF is a reused field, so the next getValue call overwrites it.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitPointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    /**
     * Holds the raw x and y values from the last setProgress; result below is the mutable object
     * returned to callers.
     */
    private final PointF point = new PointF();
    private final PointF result = new PointF();
    private final BaseKeyframeAnimation<Float, Float> xAnimation;
    private final BaseKeyframeAnimation<Float, Float> yAnimation;
    @Nullable
    protected KeyframeValueCallback<Float> xValueCallback;
    @Nullable
    protected KeyframeValueCallback<Float> yValueCallback;

    public SplitPointAnimation(BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
        // No keyframes of its own; the values come from the x and y animations.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Pushes the starting progress into both sub-animations so point holds real values before
        // the first getValue.
        this.setProgress(this.getProgress());
    }

    @Override
    public void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        this.point.set(this.xAnimation.getValue().floatValue(), this.yAnimation.getValue().floatValue());

        // Listeners are notified only after point is updated, so they read the new coordinates.
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }

    }

    @Override
    public PointF getValue() {
        // Passes no keyframe and progress 0, so callbacks receive 0 as both keyframe progress
        // arguments.
        return this.getValue(null, 0.0F);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Float xValue = null;
        Keyframe<Float> xKeyframe;
        // A callback applies only while its animation has a current keyframe; a null endFrame
        // falls back to startFrame, and the sub-animation's own keyframe progress goes last.
        if (this.xValueCallback != null && (xKeyframe = this.xAnimation.getCurrentKeyframe()) != null) {
            float xProgress = this.xAnimation.getKeyframeProgress();
            Float xEndFrame = xKeyframe.endFrame;
            float xStartFrame = xKeyframe.startFrame;
            xValue = this.xValueCallback.getInterpolatedValue(xStartFrame, xEndFrame == null ? xStartFrame : xEndFrame.floatValue(), xKeyframe.startValue, xKeyframe.endValue, keyframeProgress, keyframeProgress, xProgress);
        }

        Float yValue = null;
        Keyframe<Float> yKeyframe;
        if (this.yValueCallback != null && (yKeyframe = this.yAnimation.getCurrentKeyframe()) != null) {
            float yProgress = this.yAnimation.getKeyframeProgress();
            Float yEndFrame = yKeyframe.endFrame;
            float yStartFrame = yKeyframe.startFrame;
            yValue = this.yValueCallback.getInterpolatedValue(yStartFrame, yEndFrame == null ? yStartFrame : yEndFrame.floatValue(), yKeyframe.startValue, yKeyframe.endValue, keyframeProgress, keyframeProgress, yProgress);
        }

        // x is set first with y temporarily 0, then the next statement fills in y; each axis takes
        // the callback value when non-null, otherwise the cached point.
        if (xValue == null) {
            this.result.set(this.point.x, 0.0F);
        }
        else {
            this.result.set(xValue.floatValue(), 0.0F);
        }

        this.result.set(this.result.x, yValue == null ? this.point.y : yValue.floatValue());
        return this.result;
    }

    public void setXValueCallback(@Nullable KeyframeValueCallback<Float> xValueCallback) {
        // The replaced callback is detached from this animation before the new one is attached;
        // passing null only detaches.
        if (this.xValueCallback != null) {
            this.xValueCallback.setAnimation(null);
        }

        this.xValueCallback = xValueCallback;
        if (xValueCallback != null) {
            xValueCallback.setAnimation(this);
        }

    }

    public void setYValueCallback(@Nullable KeyframeValueCallback<Float> yValueCallback) {
        // Same detach-then-attach order as for x, so the old y callback no longer points at this
        // animation.
        if (this.yValueCallback != null) {
            this.yValueCallback.setAnimation(null);
        }

        this.yValueCallback = yValueCallback;
        if (yValueCallback != null) {
            yValueCallback.setAnimation(this);
        }

    }
}
