/*
 * Holds an immutable star or polygon description as a set of animated values, plus a Type that is
 * looked up from the document's number. All fields are final and set only in the constructor.
 */
package unnamed;

import android.graphics.PointF;

/** A star or polygon of the document: its corners, radii, roundness, position and rotation. */
public class ShapeModel {

    /** Star (inner and outer corners) or polygon, in the document's numbering. */
    public enum Type {
        STAR(1),
        POLYGON(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Does a linear search over the constants. Any number other than 1 or 2 returns null
         * rather than throwing; for example, 3 gives null, so callers must handle a missing type.
         */
        public static Type fromValue(int value) {
            for (Type type : Type.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    private final String name;
    private final Type type;
    private final FloatKeyframeAnimation points;
    /**
     * The position is any KeyframeSource of points, for example a SplitPointAnimatableValue whose
     * x and y are animated separately.
     */
    private final KeyframeSource<PointF, PointF> position;
    private final FloatKeyframeAnimation rotation;
    private final FloatKeyframeAnimation innerRadius;
    private final FloatKeyframeAnimation outerRadius;
    private final FloatKeyframeAnimation innerRoundedness;
    private final FloatKeyframeAnimation outerRoundedness;
    private final boolean hidden;

    /**
     * No getters are declared, so the values are read only within this class.
     */
    public ShapeModel(String name, Type type, FloatKeyframeAnimation points, KeyframeSource<PointF, PointF> position,
            FloatKeyframeAnimation rotation, FloatKeyframeAnimation innerRadius, FloatKeyframeAnimation outerRadius,
            FloatKeyframeAnimation innerRoundedness, FloatKeyframeAnimation outerRoundedness, boolean hidden) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
        this.hidden = hidden;
    }
}
