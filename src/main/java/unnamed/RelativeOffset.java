/*
 * Stores a duration and an end offset, and update resets the target's alpha to startValue and sets
 * delta to the distance from startValue to offset.
 */
package unnamed;

public class RelativeOffset extends LinearMover {
    public RelativeOffset(float scale, float offset) {
        this.duration = scale;
        this.offset = offset;
    }

    @Override
    public void update() {
        target.setAlpha(startValue);
        delta = offset - startValue;
    }
}
