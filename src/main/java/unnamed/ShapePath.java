/*
 * Holds an immutable outline model. Through toContent, it becomes the drawable content object that
 * a layer uses.
 */
package unnamed;

/** A shape outline of the document (its name, index and animated path) that a layer draws. */
public class ShapePath implements ValueResolver {
    private final String name;
    private final int index;
    private final PathKeyframeAnimation shapePath;
    private final boolean hidden;

    public ShapePath(String name, int index, PathKeyframeAnimation shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public PathKeyframeAnimation getShapePath() {
        return shapePath;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Each call builds a new ShapePathContent bound to the given drawable, the given layer and
     * this model. Two calls therefore give two independent content objects.
     */
    @Override
    public NamedNode toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
        return new ShapePathContent(drawable, layer, this);
    }
}
