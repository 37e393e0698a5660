package unnamed;

/**
 * Overlay action that tweens a property of its drawn layer ({@link ActionTarget}) over its
 * duration: takes the start value when it starts (onStart / captureStart), works out the change
 * (update), then applies eased progress each frame (onUpdate / applyProgress).
 */
public class Tweener extends OverlayLayer {
    protected ActionTarget target;

    @Override
    protected void onStart() {
        this.target = interpolator instanceof ActionTarget ? (ActionTarget) interpolator : null;
        if (target == null) {
            return;
        }
        captureStart();
        update();
    }

    protected void captureStart() {
    }

    /** Works out the change from the start values. */
    public void update() {
    }

    @Override
    protected void onUpdate(float progress) {
        if (target != null) {
            applyProgress(progress);
        }
    }

    protected void applyProgress(float progress) {
    }
}
