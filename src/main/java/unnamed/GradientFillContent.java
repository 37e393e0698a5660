/*
 * Draws a Lottie gradient fill. The paths of the path contents that follow it are merged into one
 * path under the parent matrix, and that path is filled with a linear or radial shader built from
 * an animated start point, end point and color stops. Each animation is registered on the layer
 * with this object as listener, so a value change invalidates the drawable and the next draw
 * rebuilds. Built shaders are cached per quantized animation progress, so repeated frames reuse
 * one shader. Value callbacks set through setValue can replace opacity, color filter, color stops,
 * blur and drop-shadow values at run time.
 */
package unnamed;

import com.airbnb.lottie.LottieProperty;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements MatrixRenderable, BaseKeyframeAnimation.AnimationListener, CombinedCoder {
  @NonNull
  private final String name;
  private final LottieDrawable lottieDrawable;
  private final BaseLayer layer;

  /**
   * Shader caches keyed by computeCacheKey. Each entry bakes in the points and colors at that
   * progress, so anything that changes colors outside the animations must clear them.
   */
  private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();

  private final Path path = new Path();
  private final Paint paint = new FillPaint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  /**
   * Filled by resolveOrder with the path contents that follow this fill; drawing and bounds both
   * merge these paths.
   */
  private final List<PathProvider> pathContents = new ArrayList<>();

  private final GradientType gradientType;

  /**
   * 渐变缓存数
   */
  private final int cacheSteps;

  private final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
  private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  // 渐变起始点
  private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
  // 渐变结束点
  private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
  @Nullable
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable
  private BaseKeyframeAnimation<Float, Float> blurAnimation;
  @Nullable
  private DropShadowController dropShadowAnimation;
  // This is only set if the value has been overridden.
  @Nullable
  private ConstantKeyframeAnimation colorStopsOverride;
  /**
   * Radius of the mask filter applied last, so drawWithMatrix only allocates a new BlurMaskFilter
   * when the radius changes.
   */
  float lastBlurRadius = 0F;
  private final boolean hidden;

  public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer, FillContent fill) {
    this.layer = layer;
    name = fill.getName();
    hidden = fill.isHidden();
    this.lottieDrawable = lottieDrawable;
    gradientType = fill.getShape();

    path.setFillType(fill.getFillType());

    // Lottie composition duration is in milliseconds, so this gives about one cache step per 32
    // ms: a 2000 ms composition gives 62 steps. A composition shorter than 32 ms gives 0 steps,
    // every progress then rounds to 0, and a single shader is cached.
    cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);

    // Each animation is handed to the layer and gets this object as update listener, so its
    // changes reach onValueChanged.
    colorAnimation = fill.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fill.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);

    startPointAnimation = fill.getStartHandle().createAnimation();
    startPointAnimation.addUpdateListener(this);
    layer.addAnimation(startPointAnimation);

    endPointAnimation = fill.getEndHandle().createAnimation();
    endPointAnimation.addUpdateListener(this);
    layer.addAnimation(endPointAnimation);

    // Blur is built only when the layer has a payload holder, and setValue can add it later.
    if (layer.getPayloadHolder() != null) {
      blurAnimation = layer.getPayloadHolder().getValue().createAnimation();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }

    // Drop shadow needs the slot group and cannot be added later, because setValue ignores its
    // properties while the controller is null.
    if (layer.getSlotGroup() != null) {
      dropShadowAnimation = new DropShadowController(this, layer, layer.getSlotGroup());
    }
  }

  /**
   * When an override is set, its values replace the colors. They are written into the given array
   * when the lengths match, otherwise copied into a new array of the override's length. The
   * positions array from the gradient color is not changed to match.
   */
  private int[] applyColorOverride(int[] colors) {
    if (colorStopsOverride != null) {
      Integer[] colorStopsOverrideValue = (Integer[]) colorStopsOverride.getValue();

      if (colors.length == colorStopsOverrideValue.length) {
        for (int i = 0; i < colors.length; i += 1) {
          colors[i] = colorStopsOverrideValue[i];
        }
      } else {
        colors = new int[colorStopsOverrideValue.length];
        for (int i = 0; i < colorStopsOverrideValue.length; i += 1) {
          colors[i] = colorStopsOverrideValue[i];
        }
      }
    }
    return colors;
  }

  /**
   * Returns the cached shader for the current progress key; otherwise it builds one from the
   * current start point, end point and colors and caches it.
   */
  private LinearGradient createLinearGradient() {
    int cacheKey = computeCacheKey();
    LinearGradient gradient = linearGradientCache.get(cacheKey);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientColor gradientColor = colorAnimation.getValue();
    int[] colors = applyColorOverride(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
    linearGradientCache.put(cacheKey, gradient);
    return gradient;
  }

  /**
   * Each progress is scaled to 0..cacheSteps and rounded, and every nonzero step multiplies the
   * hash by 31 times that step; zero steps leave it unchanged. With 62 steps and progress 0.16,
   * 0.32 and 0, the steps are 10, 20 and 0, giving 17*31*10 = 5270, then 5270*31*20 = 3267400.
   * Larger products wrap around in int arithmetic.
   */
  private int computeCacheKey() {
    final int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
    final int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
    final int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  @Override
  public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    Trace.beginSection(Strings2.decode(""));

    // The path is rebuilt from the child paths on every frame with parentMatrix applied, so it is
    // in canvas space.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }

    path.computeBounds(bounds, false);

    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      shader = createLinearGradient();
    } else {
      shader = createRadialGradient();
    }
    // Gradient points are in layer coordinates, so the shader gets the same parentMatrix as the
    // path to keep the gradient aligned with it.
    shader.setLocalMatrix(parentMatrix);
    paint.setShader(shader);
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    // A zero radius clears the mask filter. A nonzero radius builds a new filter only when it
    // differs from the last one; otherwise the filter already on the paint is kept.
    if (blurAnimation != null) {
      float radius = blurAnimation.getValue().floatValue();
      if (radius == 0F) {
        paint.setMaskFilter(null);
      } else if (radius != lastBlurRadius) {
        // 有效的模糊范围应该大于 0
        BlurMaskFilter blur = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blur);
      }
      lastBlurRadius = radius;
    }
    if (dropShadowAnimation != null) {
      dropShadowAnimation.applyTo(paint);
    }
    // 分别用 parentAlpha 的进度、opacityAnimation 的进度计算出最终的 alpha 值
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100) * 255);
    paint.setAlpha(MathUtils.clampInt(alpha, 0, 255));
    canvas.drawPath(path, paint);
    Trace.endSection(Strings2.decode(""));
  }

  @Override
  public void insertChild(PathMatcher keyPath, int depth, List<PathMatcher> accumulator, PathMatcher currentPartialKeyPath) {
    // Keypath matching is delegated to MathUtils.collectMatches, with this content as the match
    // target.
    MathUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Dispatches on the property by identity. Opacity, and blur when it already exists, take the
   * callback directly. Color filter and color stops remove their current animation from the layer
   * and, for a non-null callback, install a new ConstantKeyframeAnimation. Drop-shadow properties
   * are ignored when the layer had no slot group.
   */
  @Override
  public <T> void setValue(T property, @Nullable KeyframeValueCallback<T> callback) {
    if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback((KeyframeValueCallback) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ConstantKeyframeAnimation(callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    } else if (property == LottieProperty.GRADIENT_COLOR) {
      if (colorStopsOverride != null) {
        layer.removeAnimation(colorStopsOverride);
      }

      if (callback == null) {
        colorStopsOverride = null;
      } else {
        // Create a new cache because colors are going to potentially change.
        linearGradientCache.clear();
        radialGradientCache.clear();

        colorStopsOverride = new ConstantKeyframeAnimation(callback);
        colorStopsOverride.addUpdateListener(this);
        layer.addAnimation(colorStopsOverride);
      }
    } else if (property == LottieProperty.BLUR_RADIUS) {
      if (blurAnimation == null) {
        blurAnimation = new ConstantKeyframeAnimation(callback);
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);
      } else {
        blurAnimation.setValueCallback((KeyframeValueCallback) callback);
      }
    } else if (property == LottieProperty.DROP_SHADOW_COLOR && dropShadowAnimation != null) {
      dropShadowAnimation.setColorCallback((KeyframeValueCallback) callback);
    } else if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
      dropShadowAnimation.setOpacityCallback((KeyframeValueCallback) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
      dropShadowAnimation.setDirectionCallback((KeyframeValueCallback) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
      dropShadowAnimation.setDistanceCallback((KeyframeValueCallback) callback);
    } else if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadowAnimation != null) {
      dropShadowAnimation.setRadiusCallback((KeyframeValueCallback) callback);
    }
  }

  @Override
  public void resolveOrder(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
    for (final NamedNode content : contentsAfter) {
      if (content instanceof PathProvider) {
        pathContents.add((PathProvider) content);
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  private RadialGradient createRadialGradient() {
    int cacheKey = computeCacheKey();
    RadialGradient gradient = radialGradientCache.get(cacheKey);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientColor gradientColor = colorAnimation.getValue();
    int[] colors = applyColorOverride(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    float x0 = startPoint.x;
    float y0 = startPoint.y;
    float x1 = endPoint.x;
    float y1 = endPoint.y;
    // The radius is the distance from start to end: a start of (0,0) and an end of (3,4) give 5.
    float r = (float) Math.hypot(x1 - x0, y1 - y0);
    // RadialGradient rejects a radius that is not positive, so coincident points fall back to a
    // tiny radius instead of throwing.
    if (r <= 0) {
      r = 0.001f;
    }
    gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
    radialGradientCache.put(cacheKey, gradient);
    return gradient;
  }

  @Override
  public void onValueChanged() {
    // Invalidating makes the drawable redraw, and that redraw reads the new animation values.
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Rebuilds the shared path field the same way drawWithMatrix does; both reset it first, so
    // interleaved calls leave no stale segments.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Pad the bounds by one pixel on each side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }
}
