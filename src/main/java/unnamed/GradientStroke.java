/*
 * Describes a gradient-painted stroke as data in final fields. It holds the gradient's type,
 * animated colours and start and end points, plus opacity and width. It also holds cap, join,
 * miter limit, a dash pattern, a dash offset that may be null, and a hidden flag. The constructor
 * stores each value as given, and the getters return them unchanged. Drawing is left to toContent,
 * which builds a GradientStrokeContent around this object for a given drawable and layer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/** A stroke painted with a gradient: the gradient (kind, colours, two points) and the stroke's line settings. */
public class GradientStroke implements ValueResolver {
    private final String name;
    private final GradientType gradientType;
    private final GradientColorValue gradientColor;
    private final IntegerKeyframeAnimation opacity;
    private final PointFKeyframeAnimation startPoint;
    private final PointFKeyframeAnimation endPoint;
    private final FloatKeyframeAnimation width;
    private final ShapeLayer.BlendMode capType;
    private final ShapeLayer.MatteMode joinType;
    private final float miterLimit;
    /**
     * The caller's list is stored, not copied, so later changes to that list show through
     * getLineDashPattern.
     */
    private final List<FloatKeyframeAnimation> lineDashPattern;
    /**
     * May be null, as getDashOffset also declares, so readers must check it before use.
     */
    @Nullable
    private final FloatKeyframeAnimation dashOffset;
    private final boolean hidden;

    public GradientStroke(String name, GradientType gradientType, GradientColorValue gradientColor, IntegerKeyframeAnimation opacity,
            PointFKeyframeAnimation startPoint, PointFKeyframeAnimation endPoint, FloatKeyframeAnimation width,
            ShapeLayer.BlendMode capType, ShapeLayer.MatteMode joinType, float miterLimit,
            List<FloatKeyframeAnimation> lineDashPattern, @Nullable FloatKeyframeAnimation dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public GradientColorValue getGradientColor() {
        return gradientColor;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    public PointFKeyframeAnimation getStartPoint() {
        return startPoint;
    }

    public PointFKeyframeAnimation getEndPoint() {
        return endPoint;
    }

    public FloatKeyframeAnimation getWidth() {
        return width;
    }

    public ShapeLayer.BlendMode getCapType() {
        return capType;
    }

    public ShapeLayer.MatteMode getJoinType() {
        return joinType;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public List<FloatKeyframeAnimation> getLineDashPattern() {
        return lineDashPattern;
    }

    @Nullable
    public FloatKeyframeAnimation getDashOffset() {
        return dashOffset;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Each call creates a separate content object tied to the given drawable and layer; this model
     * keeps no drawing state, so one stroke can back several contents.
     */
    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return new GradientStrokeContent(drawable, layer, this);
    }
}
