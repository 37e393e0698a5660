/*
 * Holds an immutable stroke description. The two nested enums turn the stored cap and join choices
 * into Android Paint values when the stroke is drawn. Only the name and the hidden flag have
 * getters here.
 */
package unnamed;

import java.util.List;

/** A stroke of the document's shapes: colour, opacity, width, dash pattern, line caps and joins. */
public class ShapeLayer {

    /** The ends of a stroked line, in the document's numbering (from 1). */
    public enum BlendMode {
        BUTT,
        ROUND,
        UNKNOWN;

        /**
         * Maps BUTT to BUTT and ROUND to ROUND. UNKNOWN, like any other constant, falls to the
         * default and becomes SQUARE.
         */
        public android.graphics.Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT:
                    return android.graphics.Paint.Cap.BUTT;
                case ROUND:
                    return android.graphics.Paint.Cap.ROUND;
                default:
                    return android.graphics.Paint.Cap.SQUARE;
            }
        }
    }

    /** The corners of a stroked line, in the document's numbering (from 1). */
    public enum MatteMode {
        MITER,
        ROUND,
        BEVEL;

        /**
         * Maps BEVEL and ROUND to the matching Paint join. MITER reaches Paint.Join.MITER through
         * the default branch.
         */
        public android.graphics.Paint.Join toPaintJoin() {
            switch (this) {
                case BEVEL:
                    return android.graphics.Paint.Join.BEVEL;
                case ROUND:
                    return android.graphics.Paint.Join.ROUND;
                default:
                    return android.graphics.Paint.Join.MITER;
            }
        }
    }

    private final String name;
    private final FloatKeyframeAnimation dashOffset;
    /**
     * The dash list is stored by reference, not copied.
     */
    private final List<FloatKeyframeAnimation> dashPattern;
    private final Anchor color;
    private final IntegerKeyframeAnimation opacity;
    private final FloatKeyframeAnimation width;
    private final BlendMode capType;
    private final MatteMode joinType;
    /**
     * miterLimit is a plain float, not an animation like width or opacity, so it stays the same
     * for the whole animation.
     */
    private final float miterLimit;
    private final boolean hidden;

    public ShapeLayer(String name, FloatKeyframeAnimation dashOffset, List<FloatKeyframeAnimation> dashPattern,
            Anchor color, IntegerKeyframeAnimation opacity, FloatKeyframeAnimation width, BlendMode capType,
            MatteMode joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.dashPattern = dashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }
}
