package unnamed;

/** Moves a layer from where it is to (x, y) in {@code duration} seconds. */
public class PositionTracker extends TranslateAnimator {
    private final float x;
    private final float y;

    public PositionTracker(float duration, float x, float y) {
        this.duration = duration;
        this.x = x;
        this.y = y;
    }

    @Override
    public void update() {
        this.deltaX = (this.x - this.startX);
        this.deltaY = (this.y - this.startY);
    }
}
