/*
 * Animator whose offsets are the distance from the current position to a fixed target point.
 */
package unnamed;

public class OffsetAnimator extends ScaleAnimator {
   public OffsetAnimator(float startX, float targetX, float targetY) {
      // The first argument is stored as the duration, not as a position.
      this.duration = startX;
      this.targetX = targetX;
      this.targetY = targetY;
   }

   @Override
   public void computeOffsets() {
      this.deltaX = this.targetX - this.currentX;
      this.deltaY = this.targetY - this.currentY;
   }
}
