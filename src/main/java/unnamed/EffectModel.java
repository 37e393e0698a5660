/*
 * Holds an anchor and four float keyframe animations, one per edge, all set once in the
 * constructor and only read afterwards.
 */
package unnamed;

public class EffectModel {
    private final FloatKeyframeAnimation leftSlot, topSlot, rightSlot, bottomSlot;
    private final Anchor anchor;

    /**
     * Parameters come in the order top, left, right, bottom, not in field declaration order, so
     * callers must pass top first.
     */
    EffectModel(Anchor anchor,
                FloatKeyframeAnimation top, FloatKeyframeAnimation left,
                FloatKeyframeAnimation right, FloatKeyframeAnimation bottom) {
        this.anchor = anchor;
        this.topSlot = top;
        this.leftSlot = left;
        this.rightSlot = right;
        this.bottomSlot = bottom;
    }

    public FloatKeyframeAnimation getTop() {
        return topSlot;
    }

    public FloatKeyframeAnimation getBottom() {
        return bottomSlot;
    }

    public FloatKeyframeAnimation getRight() {
        return rightSlot;
    }

    public FloatKeyframeAnimation getLeft() {
        return leftSlot;
    }

    public Anchor getAnchor() {
        return anchor;
    }
}
