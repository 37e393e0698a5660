/*
 * Animates the target's alpha from the value captureStart records, adding delta times progress:
 * start 1, delta -0.5 and p 0.5 give 0.75.
 */
package unnamed;

public class LinearMover extends Tweener {
    float offset = 0.0F;
    float startValue = 0.0F;
    float delta = 0.0F;


    @Override
    public void captureStart() {
        this.startValue = this.target.getAlpha();
    }

    @Override
    protected void applyProgress(float p) {
        this.target.setAlpha(startValue + delta * p);
    }
}
