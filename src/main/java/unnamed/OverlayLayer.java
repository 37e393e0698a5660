package unnamed;

/**
 * One timed action of the overlay animations (confetti): moves, scales, fades, delays, callbacks
 * and sequences of them. A TaskScheduler keeps the running actions in a linked list and updates
 * them each frame with the seconds passed; each acts on its owner node (a ProgressAnimator, for
 * drawn layers an ActionTarget).
 */
public abstract class OverlayLayer {
    // the scheduler's list and the owner's index
    OverlayLayer prev;
    OverlayLayer next;
    long id;

    /** The node this action acts on. */
    protected ProgressAnimator interpolator;
    /** Length in seconds (tweens and delays). */
    protected float duration;
    /** Seconds since the start. */
    protected float elapsed;
    /** 1 while running, 0 when stopped. */
    protected int state;
    /** Above 0 once started. */
    protected int repeatCountLimit;
    protected Easing easing = Easing.LINEAR;

    public OverlayLayer setInterpolator(ProgressAnimator owner) {
        this.interpolator = owner;
        return this;
    }

    public OverlayLayer withInterpolator(Easing easing) {
        this.easing = easing == null ? Easing.LINEAR : easing;
        return this;
    }

    public OverlayLayer start() {
        this.elapsed = 0f;
        this.state = 1;
        this.repeatCountLimit = 1;
        onStart();
        return this;
    }

    public OverlayLayer restart() {
        return start();
    }

    /** Called once the action starts: tweens take their start values here. */
    protected void onStart() {
    }

    /** The scheduler's entry: one frame of {@code seconds}. */
    public void update(float seconds) {
        advance(seconds);
    }

    /** Steps the time and applies the eased progress. */
    public void advance(float seconds) {
        if (state == 0) {
            return;
        }
        elapsed += seconds;
        float progress = duration <= 0f ? 1f : Math.min(1f, elapsed / duration);
        onUpdate(easing.apply(progress));
    }

    /** Applies progress 0..1. */
    protected void onUpdate(float progress) {
    }

    public boolean hasRemainingRepeats() {
        return elapsed >= duration;
    }

    public boolean isDone() {
        return hasRemainingRepeats();
    }

    public void finish() {
        this.state = 0;
    }

    public void stop() {
        this.state = 0;
    }

    public void reset() {
        this.state = 0;
        this.elapsed = 0f;
        this.repeatCountLimit = 0;
    }

    /** Called when the scheduler takes the action in. */
    public void onEnqueued() {
        start();
    }

    /** Called when the scheduler lets the action go. */
    public void clear() {
        this.interpolator = null;
    }
}
