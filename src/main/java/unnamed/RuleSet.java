package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * The animated transform of a layer or shape group: anchor, position, scale, rotation, opacity and
 * skew. Any part may be missing; it then leaves the matrix as it is.
 */
public class RuleSet implements ValueResolver {
    @Nullable final KeyframeSource<PointF, PointF> anchorPoint;
    @Nullable final KeyframeSource<PointF, PointF> position;
    @Nullable final KeyframeSource<ScaleFactor, ScaleFactor> scale;
    @Nullable final FloatKeyframeAnimation rotation;
    @Nullable final IntegerKeyframeAnimation opacity;
    @Nullable final FloatKeyframeAnimation startOpacity;
    @Nullable final FloatKeyframeAnimation endOpacity;
    @Nullable final FloatKeyframeAnimation skew;
    @Nullable final FloatKeyframeAnimation skewAngle;

    public RuleSet() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public RuleSet(@Nullable KeyframeSource<PointF, PointF> anchorPoint,
            @Nullable KeyframeSource<PointF, PointF> position,
            @Nullable KeyframeSource<ScaleFactor, ScaleFactor> scale,
            @Nullable FloatKeyframeAnimation rotation, @Nullable IntegerKeyframeAnimation opacity,
            @Nullable FloatKeyframeAnimation startOpacity, @Nullable FloatKeyframeAnimation endOpacity,
            @Nullable FloatKeyframeAnimation skew, @Nullable FloatKeyframeAnimation skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    public TransformAnimation createAnimatableTransform() {
        return new TransformAnimation(this);
    }

    /** A transform draws nothing itself; its group applies it. */
    @Nullable
    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
