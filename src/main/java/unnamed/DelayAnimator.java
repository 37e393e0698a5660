package unnamed;

/** Overlay action that only waits {@code duration} seconds (a pause in a sequence). */
public class DelayAnimator extends OverlayLayer {
    public DelayAnimator(float duration) {
        this.duration = duration;
    }
}
