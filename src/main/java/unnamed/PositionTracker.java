package unnamed;

public class PositionTracker extends TranslateAnimator {
    public PositionTracker(float paramFloat1, float paramFloat2, float paramFloat3) {
        this.x = paramFloat1;
        this.y = paramFloat2;
        this.z = paramFloat3;
    }

    @Override
    public void update() {
        this.tweener.apply(this.currentY, this.currentZ);
        this.deltaY = (this.y - this.currentY);
        this.deltaZ = (this.z - this.currentZ);
    }
}
