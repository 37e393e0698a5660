/*
 * Holds an immutable set of five drop-shadow values that are set once in the constructor and read
 * back through the getters.
 */
package unnamed;

/** A layer's drop-shadow effect: colour, opacity (0-255), direction (degrees), distance and softness (radius). */
public class SlotGroup {
    private final Anchor color;
    private final FloatKeyframeAnimation opacity;
    private final FloatKeyframeAnimation direction;
    private final FloatKeyframeAnimation distance;
    private final FloatKeyframeAnimation radius;

    /**
     * Four of the five arguments share the same type, so mixing up their order compiles without
     * error but applies a value to the wrong shadow property.
     */
    public SlotGroup(Anchor color, FloatKeyframeAnimation opacity, FloatKeyframeAnimation direction,
            FloatKeyframeAnimation distance, FloatKeyframeAnimation radius) {
        this.color = color;
        this.opacity = opacity;
        this.direction = direction;
        this.distance = distance;
        this.radius = radius;
    }

    public Anchor getColor() {
        return color;
    }

    public FloatKeyframeAnimation getOpacity() {
        return opacity;
    }

    public FloatKeyframeAnimation getDirection() {
        return direction;
    }

    public FloatKeyframeAnimation getDistance() {
        return distance;
    }

    public FloatKeyframeAnimation getRadius() {
        return radius;
    }
}
