/*
 * Draws a Lottie stroke. The constructor sets up a STROKE paint and registers the opacity, width,
 * dash and dash-offset animations, so that any value change invalidates the drawable. resolveOrder
 * takes the trim from the contents before this one and collects the path providers from the
 * contents after it. draw scales the width and dashes by the matrix's length scale, sets alpha and
 * colour filter, merges every collected path under the matrix, trims the result and strokes it.
 * getBounds rebuilds the same path and pads it by half the stroke width plus one pixel.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A stroke drawn along the paths listed before it in its group: width, opacity, caps, joins, miter limit and dash
 * pattern, scaled with the drawing matrix; a trim before it cuts the outline down first. Subclasses give the paint its
 * colour or shader and then draw through {@link #draw}.
 */
public abstract class BaseStrokeContent implements MatrixRenderable, CombinedCoder, BaseKeyframeAnimation.AnimationListener {
    final LottieDrawable lottieDrawable;
    final BaseLayer layer;
    /**
     * Starts as an anti-aliased FillPaint; the constructor switches it to STROKE style.
     */
    final Paint paint = new FillPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Scratch buffer that scaleOf refills on each call instead of allocating a new one.
     */
    private final float[] unitPoints = new float[4];
    private final List<PathProvider> paths = new ArrayList<>();
    @Nullable
    private RangeContent trim;
    private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    private final BaseKeyframeAnimation<?, Float> widthAnimation;
    private final List<BaseKeyframeAnimation<?, Float>> dashAnimations = new ArrayList<>();
    @Nullable
    private final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    /**
     * Has one slot per dash animation and is refilled on each draw before being passed to
     * DashPathEffect.
     */
    private final float[] dashValues;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            IntegerKeyframeAnimation opacity, FloatKeyframeAnimation width, List<FloatKeyframeAnimation> dashPattern,
            @Nullable FloatKeyframeAnimation dashOffset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = watch(opacity.createAnimation());
        widthAnimation = watch(width.createAnimation());
        for (FloatKeyframeAnimation dash : dashPattern) {
            dashAnimations.add(watch(dash.createAnimation()));
        }
        dashValues = new float[dashPattern.size()];
        dashOffsetAnimation = dashOffset == null ? null : watch(dashOffset.createAnimation());
    }

    /**
     * Registers this as the update listener, so every value change reaches onValueChanged and
     * invalidates the drawable. The animation is also handed to the layer.
     */
    private <K, A> BaseKeyframeAnimation<K, A> watch(BaseKeyframeAnimation<K, A> animation) {
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
        return animation;
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveOrder(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // If several RangeContents come before this one, the last of them is kept.
        for (NamedNode content : contentsBefore) {
            if (content instanceof RangeContent) {
                trim = (RangeContent) content;
            }
        }
        for (NamedNode content : contentsAfter) {
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    /** How much the matrix scales a length (its scale along the diagonal). */
    private float scaleOf(Matrix matrix) {
        unitPoints[0] = 0f;
        unitPoints[1] = 0f;
        // The point (√0.5, √0.5) lies one unit from the origin. Under a uniform scale of 2 it maps
        // to about (1.414, 1.414), a distance of 2. Subtracting the mapped origin cancels any
        // translation.
        unitPoints[2] = (float) Math.sqrt(0.5);
        unitPoints[3] = (float) Math.sqrt(0.5);
        matrix.mapPoints(unitPoints);
        return (float) Math.hypot(unitPoints[2] - unitPoints[0], unitPoints[3] - unitPoints[1]);
    }

    /**
     * draw and getBounds both build the path through here. Each provider's path is added already
     * transformed, and the trim, which may be null, is applied to the merged path.
     */
    private void buildPath(Matrix parentMatrix) {
        path.reset();
        for (PathProvider content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
        DensityHelper.applyTrim(path, trim);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float scale = scaleOf(parentMatrix);
        // Opacity is a percentage from 0 to 100. For example, parentAlpha 255 with opacity 50
        // gives 255/255·50/100·255 = 127.5, truncated to 127.
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
        paint.setAlpha(MathUtils.clampInt(alpha, 0, 255));
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        // A zero or negative width draws nothing and returns before the path is built.
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        if (dashAnimations.isEmpty()) {
            paint.setPathEffect(null);
        } else {
            // Example: a dash value of 4 at scale 2 becomes 8, while a value of 0 becomes 0.1.
            for (int i = 0; i < dashValues.length; i++) {
                // a zero dash or gap still has to have a length for the path effect
                dashValues[i] = Math.max(dashAnimations.get(i).getValue() * scale, 0.1f);
            }
            // The offset is scaled like the dashes, so the pattern keeps its position when the
            // drawing is scaled.
            float offset = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(dashValues, offset));
        }
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        buildPath(parentMatrix);
        canvas.drawPath(path, paint);
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix);
        path.computeBounds(rect, false);
        // Half the width is added on each side because the stroke straddles the outline, plus one
        // more pixel. Example: bounds 0..10, width 4 and scale 1 give -3..13.
        float halfWidth = widthAnimation.getValue() * scaleOf(parentMatrix) / 2f;
        outBounds.set(rect.left - halfWidth - 1, rect.top - halfWidth - 1, rect.right + halfWidth + 1, rect.bottom + halfWidth + 1);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
        draw(canvas, matrix, alpha);
    }

    @Override
    public void applyBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        getBounds(bounds, matrix, applyParents);
    }

    @Override
    public void insertChild(PathMatcher keyPath, int depth, List<PathMatcher> accumulator, PathMatcher currentPartialKeyPath) {
        MathUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void setValue(T property, @Nullable KeyframeValueCallback<T> callback) {
        addValueCallback(property, callback);
    }

    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable KeyframeValueCallback<T> callback) {
        // Only opacity, stroke width and colour filter are handled; any other property is ignored.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((KeyframeValueCallback) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((KeyframeValueCallback) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is removed from the layer first, so the layer stops
            // updating it once it has been replaced or cleared.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // Wraps the callback as a constant animation and watches it, so a change to its
                // value redraws the stroke.
                colorFilterAnimation = watch(new ConstantKeyframeAnimation<>((KeyframeValueCallback<ColorFilter>) callback));
            }
        }
    }
}
