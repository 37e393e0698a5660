/*
 * Static helpers that each build one OverlayLayer, so callers can compose animations without
 * naming the concrete classes; sequence wraps the given layers in one AnimationSequence.
 */
package unnamed;

/**
 * Factory for common overlay action configurations.
 */
public class ActionFactory {

    public static OverlayLayer sequence(OverlayLayer... actions) {
        return new AnimationSequence(actions);
    }

    public static OverlayLayer createWithInterpolator(float duration, float peakValue, float endValue, Easing interpolator) {
        return new PositionTracker(duration, peakValue, endValue).withInterpolator(interpolator);
    }

    /**
     * Passes peakScale for both of OffsetAnimator's value arguments.
     */
    public static OverlayLayer createScale(float duration, float peakScale) {
        return new OffsetAnimator(duration, peakScale, peakScale);
    }

    public static OverlayLayer createDelay(float duration) {
        return new DelayAnimator(duration);
    }

    /**
     * Same as createDelayedCallback with a delay of 0.0f.
     */
    public static OverlayLayer createCallback(Runnable action) {
        return new DelayedAction(0.0f, action);
    }

    public static OverlayLayer createDelayedCallback(float delay, Runnable action) {
        return new DelayedAction(delay, action);
    }

    public static OverlayLayer createMove(float distance, float direction) {
        return new RelativeOffset(distance, direction);
    }
}
