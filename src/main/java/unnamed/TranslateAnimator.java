/*
 * Tweener that moves its target in a straight line. captureStart records the current translation,
 * and applyProgress sets start plus delta times progress, so deltaX 100 at progress 0.25 adds 25.
 */
package unnamed;

public class TranslateAnimator extends Tweener {
    float endX = 0.0f;
    float endY = 0.0f;
    float startX = 0.0f;
    float startY = 0.0f;
    float deltaX = 0.0f;
    float deltaY = 0.0f;

    @Override
    protected void captureStart() {
        TransformState ts = this.target.transform;
        this.startX = ts.translationX;
        this.startY = ts.translationY;
    }

    @Override
    protected void applyProgress(float progress) {
        this.target.setTranslation(this.startX + (this.deltaX * progress), this.startY + (this.deltaY * progress));
    }
}
