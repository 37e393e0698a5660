/*
 * Holds the animated properties of a rectangle: position, size, corner radius, a name and a hidden
 * flag. toContent builds a RoundedRectangleContent for the given drawable and layer and passes
 * this model to it.
 */
package unnamed;

import android.graphics.PointF;

public class RectShape implements ValueResolver {
    private final FloatKeyframeAnimation cornerRadius;
    /**
     * Stored and returned as given; nothing in this class acts on it.
     */
    private final boolean hidden;
    private final String name;
    private final KeyframeSource<PointF, PointF> position;
    private final KeyframeSource<PointF, PointF> size;

    public RectShape(String name2, KeyframeSource<PointF, PointF> position2, KeyframeSource<PointF, PointF> size2, FloatKeyframeAnimation cornerRadius2, boolean hidden2) {
        this.name = name2;
        this.position = position2;
        this.size = size2;
        this.cornerRadius = cornerRadius2;
        this.hidden = hidden2;
    }

    public KeyframeSource<PointF, PointF> getPosition() {
        return this.position;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public KeyframeSource<PointF, PointF> getSize() {
        return this.size;
    }

    public String getName() {
        return this.name;
    }

    public FloatKeyframeAnimation getCornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public String toString() {
        // Lists position and size between decoded label strings and a closing brace; name, corner
        // radius and hidden are left out.
        return StringDecoder2.decode("") + this.position + StringDecoder2.decode("") + this.size + '}';
    }

    @Override // unnamed.ValueResolver
    public NamedNode toContent(com.airbnb.lottie.LottieDrawable lottie, BaseLayer layerModel) {
        // A new content object on every call; the model itself is passed as the same instance.
        return new RoundedRectangleContent(lottie, layerModel, this);
    }
}
