/*
 * captureStart copies the target's scale into currentX and currentY, and applyProgress sets
 * current + delta × progress on each axis. update calls computeOffsets, which is empty here, so
 * the deltas stay 0 unless a subclass sets them. For example, start 1, delta 0.5 and progress 0.4
 * give 1.2.
 */
package unnamed;

/** Tween of a layer's scale from its start value to (targetX, targetY). */
public class ScaleAnimator extends Tweener {
    float targetX = 1f;
    float targetY = 1f;
    float currentX = 1f;
    float currentY = 1f;
    float deltaX = 0f;
    float deltaY = 0f;

    @Override
    protected void captureStart() {
        this.currentX = target.transform.scaleX;
        this.currentY = target.transform.scaleY;
    }

    @Override
    public void update() {
        computeOffsets();
    }

    public void computeOffsets() {
    }

    @Override
    protected void applyProgress(float progress) {
        target.setScale(currentX + deltaX * progress, currentY + deltaY * progress);
    }
}
