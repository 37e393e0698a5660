/*
 * Builds one keyframe animation for each property the RuleSet provides and leaves absent
 * properties null. It composes their current values into a single reused Matrix, either for a
 * whole layer (getMatrix) or for the n-th copy of a repeater (getMatrixForRepeater). A layer must
 * receive the animations through setParent before their values advance. Listeners and value
 * callbacks are routed to the individual animations. Both matrix getters reset and return the same
 * Matrix instance, so a caller that keeps a result must copy it before the next call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;

/** The running animations of a {@link RuleSet}, combined into a matrix and an opacity. */
public class TransformAnimation {
    /**
     * Shared output of both matrix getters; each call overwrites what the previous call returned.
     */
    private final Matrix matrix = new Matrix();
    @Nullable private final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @Nullable private final BaseKeyframeAnimation<PointF, PointF> position;
    @Nullable private final BaseKeyframeAnimation<ScaleFactor, ScaleFactor> scale;
    @Nullable private final BaseKeyframeAnimation<Float, Float> rotation;
    @Nullable private final BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable private final BaseKeyframeAnimation<Float, Float> skew;
    @Nullable private final BaseKeyframeAnimation<Float, Float> skewAngle;
    @Nullable private final BaseKeyframeAnimation<Float, Float> startOpacity;
    @Nullable private final BaseKeyframeAnimation<Float, Float> endOpacity;

    public TransformAnimation(RuleSet transform) {
        // Each property missing from the RuleSet stays null, which is why every other method
        // checks for null before use.
        anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        position = transform.position == null ? null : transform.position.createAnimation();
        scale = transform.scale == null ? null : transform.scale.createAnimation();
        rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        opacity = transform.opacity == null ? null : transform.opacity.createAnimation();
        skew = transform.skew == null ? null : transform.skew.createAnimation();
        skewAngle = transform.skewAngle == null ? null : transform.skewAngle.createAnimation();
        startOpacity = transform.startOpacity == null ? null : transform.startOpacity.createAnimation();
        endOpacity = transform.endOpacity == null ? null : transform.endOpacity.createAnimation();
    }

    /** Lets the layer drive the animations' progress. */
    public void setParent(BaseLayer layer) {
        // Registers all nine fields with the layer in a fixed order so the layer can advance their
        // progress.
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(opacity);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        // A temporary array lets one loop skip the null animations instead of nine separate
        // checks.
        for (BaseKeyframeAnimation<?, ?> animation : new BaseKeyframeAnimation<?, ?>[] {
                anchorPoint, position, scale, rotation, opacity, skew, skewAngle, startOpacity, endOpacity}) {
            if (animation != null) {
                animation.addUpdateListener(listener);
            }
        }
    }

    @Nullable
    public BaseKeyframeAnimation<Integer, Integer> getOpacity() {
        return opacity;
    }

    /** Opacity (0..100) of a repeater's first copy; null when the transform has none. */
    @Nullable
    public BaseKeyframeAnimation<Float, Float> getStartOpacity() {
        return startOpacity;
    }

    /** Opacity (0..100) of a repeater's last copy; null when the transform has none. */
    @Nullable
    public BaseKeyframeAnimation<Float, Float> getEndOpacity() {
        return endOpacity;
    }

    /** The matrix of a repeater's copy: the transform applied {@code amount} times. */
    public Matrix getMatrixForRepeater(float amount) {
        // The copy's transform is built from position, scale, rotation and anchor only, with no
        // skew and no anchor offset. Because each pre* call acts on points before the operations
        // already in the matrix, a point is rotated first, then scaled, then translated.
        PointF positionValue = position == null ? null : position.getValue();
        ScaleFactor scaleValue = scale == null ? null : scale.getValue();
        matrix.reset();
        if (positionValue != null) {
            // The offset grows linearly with the copy index: position (10, 0) at amount 3 gives a
            // translation of (30, 0).
            matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }
        if (scaleValue != null) {
            // Scale compounds per copy rather than adding: a scale of 1.2 at amount 2 gives 1.44,
            // and 0.5 at amount 3 gives 0.125.
            matrix.preScale((float) Math.pow(scaleValue.getScaleX(), amount),
                    (float) Math.pow(scaleValue.getScaleY(), amount));
        }
        if (rotation != null) {
            float rotationValue = rotation.getValue();
            PointF anchorPointValue = anchorPoint == null ? null : anchorPoint.getValue();
            // Rotation is multiplied by amount and pivots on the anchor point, or on (0, 0) when
            // there is no anchor animation.
            matrix.preRotate(rotationValue * amount, anchorPointValue == null ? 0f : anchorPointValue.x,
                    anchorPointValue == null ? 0f : anchorPointValue.y);
        }
        return matrix;
    }

    /**
     * Points pass through the steps in reverse order of the code: shifted by minus the anchor,
     * then scaled, skewed, rotated, and finally translated by position.
     */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF value = position.getValue();
            matrix.preTranslate(value.x, value.y);
        }
        if (rotation != null) {
            // Rotates about the origin; the anchor shift applied earlier to points makes the
            // anchor act as the pivot.
            matrix.preRotate(rotation.getValue());
        }
        // A zero skew is skipped. Rotating by the skew angle, shearing along x and rotating back
        // makes the shear run along that angle.
        if (skew != null && skew.getValue() != 0f) {
            float angle = skewAngle == null ? 0f : skewAngle.getValue();
            matrix.preRotate(angle);
            // The skew value is negated before tan, so 30 degrees gives an x shear factor of about
            // -0.577.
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
        // The property is matched by reference against the LottieProperty constants, and the
        // animation is cast to the caller's value type without a check.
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
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            target = (BaseKeyframeAnimation<?, T>) startOpacity;
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            target = (BaseKeyframeAnimation<?, T>) endOpacity;
        } else {
            // Returns false for an unknown property and also for a known one whose animation is
            // absent, so the caller knows the callback was not attached.
            return false;
        }
        if (target == null) {
            return false;
        }
        target.setValueCallback(callback);
        return true;
    }
}
