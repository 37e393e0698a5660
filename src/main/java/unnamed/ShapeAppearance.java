/*
 * Holds the twelve parts of a shape outline as three groups of four: RectFunction values for the
 * corners, then BoundsDrawer values and PathStep values for the sides. Corners are ordered
 * clockwise from top-left, and sides clockwise from top. Every field is final and has no setter,
 * so an instance never changes after construction. Each getter returns the stored reference as it
 * is.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * The look of a shape's outline: for each corner its size and the treatment drawn there, and for
 * each side the treatment drawn along it.
 */
public class ShapeAppearance {
    /**
     * The corner group runs top-left, top-right, bottom-right, bottom-left, which is the same
     * order the constructor takes.
     */
    private final RectFunction topLeftCorner;
    private final RectFunction topRightCorner;
    private final RectFunction bottomRightCorner;
    private final RectFunction bottomLeftCorner;
    /**
     * The side groups here and below run top, right, bottom, left.
     */
    private final BoundsDrawer topEdge;
    private final BoundsDrawer rightEdge;
    private final BoundsDrawer bottomEdge;
    private final BoundsDrawer leftEdge;
    private final PathStep topSide;
    private final PathStep rightSide;
    private final PathStep bottomSide;
    private final PathStep leftSide;

    public ShapeAppearance(@NonNull RectFunction topLeftCorner, @NonNull RectFunction topRightCorner,
            @NonNull RectFunction bottomRightCorner, @NonNull RectFunction bottomLeftCorner,
            @NonNull BoundsDrawer topEdge, @NonNull BoundsDrawer rightEdge,
            @NonNull BoundsDrawer bottomEdge, @NonNull BoundsDrawer leftEdge,
            @NonNull PathStep topSide, @NonNull PathStep rightSide,
            @NonNull PathStep bottomSide, @NonNull PathStep leftSide) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
        this.leftEdge = leftEdge;
        this.topSide = topSide;
        this.rightSide = rightSide;
        this.bottomSide = bottomSide;
        this.leftSide = leftSide;
    }

    public RectFunction getTopLeftCorner() {
        return topLeftCorner;
    }

    public RectFunction getTopRightCorner() {
        return topRightCorner;
    }

    public RectFunction getBottomRightCorner() {
        return bottomRightCorner;
    }

    public RectFunction getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public BoundsDrawer getTopEdge() {
        return topEdge;
    }

    public BoundsDrawer getRightEdge() {
        return rightEdge;
    }

    public BoundsDrawer getBottomEdge() {
        return bottomEdge;
    }

    public BoundsDrawer getLeftEdge() {
        return leftEdge;
    }

    public PathStep getTopSide() {
        return topSide;
    }

    public PathStep getRightSide() {
        return rightSide;
    }

    public PathStep getBottomSide() {
        return bottomSide;
    }

    public PathStep getLeftSide() {
        return leftSide;
    }
}
