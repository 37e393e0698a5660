/*
 * Holds the settings of a gradient fill: a name, gradient type, path fill rule, gradient colors,
 * animated opacity, start and end points, optional start and end color animations, and a hidden
 * flag. Every field is final and set once in the constructor. toContent hands this object to a new
 * GradientFillContent, which draws the fill for the given Lottie drawable and layer.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

public class FillContent implements ValueResolver {
    private final GradientType shape;
    private final Path.FillType fillType;
    private final GradientColorValue color;
    private final IntegerKeyframeAnimation opacity;
    private final PointFKeyframeAnimation startHandle;
    private final PointFKeyframeAnimation endHandle;
    private final String name;
    /**
     * May be null; the same holds for endColor.
     */
    @Nullable
    private final FloatKeyframeAnimation startColor;
    @Nullable
    private final FloatKeyframeAnimation endColor;
    private final boolean hidden;

    /**
     * name comes first among the parameters, although it is stored after the point animations;
     * callers must follow this parameter order.
     */
    public FillContent(String name, GradientType shape, Path.FillType fillType,
                GradientColorValue color,
                IntegerKeyframeAnimation opacity, PointFKeyframeAnimation startHandle, PointFKeyframeAnimation endHandle,
                FloatKeyframeAnimation startColor, FloatKeyframeAnimation endColor,
                boolean hidden) {
        this.shape = shape;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.startHandle = startHandle;
        this.endHandle = endHandle;
        this.name = name;
        this.startColor = startColor;
        this.endColor = endColor;

        this.hidden = hidden;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    public GradientColorValue getColor() {
        return color;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getName() {
        return name;
    }

    public PointFKeyframeAnimation getStartHandle() {
        return startHandle;
    }

    public GradientType getShape() {
        return shape;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public PointFKeyframeAnimation getEndHandle() {
        return endHandle;
    }

    @Override
    public NamedNode toContent(com.airbnb.lottie.LottieDrawable lottieDrawable, BaseLayer layer) {
        // A fresh GradientFillContent is built on each call, and this object is passed in so it
        // can read the settings above.
        return new GradientFillContent(lottieDrawable, layer, this);
    }

}
