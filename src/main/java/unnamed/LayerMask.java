package unnamed;

/** A mask of a layer: how it combines, its outline, its opacity and whether it is inverted. */
public class LayerMask {
    public enum Mode {
        ADD, SUBTRACT, INTERSECT, NONE
    }

    private final Mode mode;
    private final PathKeyframeAnimation path;
    private final IntegerKeyframeAnimation opacity;
    private final boolean inverted;

    public LayerMask(Mode mode, PathKeyframeAnimation path, IntegerKeyframeAnimation opacity, boolean inverted) {
        this.mode = mode;
        this.path = path;
        this.opacity = opacity;
        this.inverted = inverted;
    }

    public Mode getMode() {
        return mode;
    }

    public PathKeyframeAnimation getPath() {
        return path;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    public boolean isInverted() {
        return inverted;
    }
}
