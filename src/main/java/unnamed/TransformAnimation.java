package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;

/** The running animations of a {@link RuleSet}, combined into a matrix and an opacity. */
public class TransformAnimation {
    private final Matrix matrix = new Matrix();
    @Nullable private final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @Nullable private final BaseKeyframeAnimation<PointF, PointF> position;
    @Nullable private final BaseKeyframeAnimation<ScaleFactor, ScaleFactor> scale;
    @Nullable private final BaseKeyframeAnimation<Float, Float> rotation;
    @Nullable private final BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable private final BaseKeyframeAnimation<Float, Float> skew;
    @Nullable private final BaseKeyframeAnimation<Float, Float> skewAngle;

    public TransformAnimation(RuleSet transform) {
        anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        position = transform.position == null ? null : transform.position.createAnimation();
        scale = transform.scale == null ? null : transform.scale.createAnimation();
        rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        opacity = transform.opacity == null ? null : transform.opacity.createAnimation();
        skew = transform.skew == null ? null : transform.skew.createAnimation();
        skewAngle = transform.skewAngle == null ? null : transform.skewAngle.createAnimation();
    }

    /** Lets the layer drive the animations' progress. */
    public void setParent(BaseLayer layer) {
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(opacity);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        for (BaseKeyframeAnimation<?, ?> animation : new BaseKeyframeAnimation<?, ?>[] {
                anchorPoint, position, scale, rotation, opacity, skew, skewAngle}) {
            if (animation != null) {
                animation.addUpdateListener(listener);
            }
        }
    }

    @Nullable
    public BaseKeyframeAnimation<Integer, Integer> getOpacity() {
        return opacity;
    }

    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF value = position.getValue();
            matrix.preTranslate(value.x, value.y);
        }
        if (rotation != null) {
            matrix.preRotate(rotation.getValue());
        }
        if (skew != null && skew.getValue() != 0f) {
            float angle = skewAngle == null ? 0f : skewAngle.getValue();
            matrix.preRotate(angle);
            matrix.preSkew((float) Math.tan(Math.toRadians(-skew.getValue())), 0f);
            matrix.preRotate(-angle);
        }
        if (scale != null) {
            ScaleFactor value = scale.getValue();
            matrix.preScale(value.getScaleX(), value.getScaleY());
        }
        if (anchorPoint != null) {
            PointF value = anchorPoint.getValue();
            matrix.preTranslate(-value.x, -value.y);
        }
        return matrix;
    }

    /** Sets {@code callback} on the animation of {@code property}; false when it is none of the transform's. */
    @SuppressWarnings("unchecked")
    public <T> boolean setValueCallback(T property, @Nullable KeyframeValueCallback<T> callback) {
        BaseKeyframeAnimation<?, T> target;
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            target = (BaseKeyframeAnimation<?, T>) anchorPoint;
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            target = (BaseKeyframeAnimation<?, T>) position;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            target = (BaseKeyframeAnimation<?, T>) scale;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            target = (BaseKeyframeAnimation<?, T>) rotation;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            target = (BaseKeyframeAnimation<?, T>) opacity;
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            target = (BaseKeyframeAnimation<?, T>) skew;
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
            target = (BaseKeyframeAnimation<?, T>) skewAngle;
        } else {
            return false;
        }
        if (target == null) {
            return false;
        }
        target.setValueCallback(callback);
        return true;
    }
}
