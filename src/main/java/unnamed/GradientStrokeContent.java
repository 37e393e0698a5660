/*
 * Draws an animated stroke whose paint uses a linear or radial gradient shader built from three
 * keyframe animations: the gradient colors, the start point and the end point. The constructor
 * passes the stroke style to the base class. It registers this object as an update listener on
 * each animation and adds each animation to the layer. On each draw, the current animation
 * progress is turned into an int key, and the shader for that key is taken from a per-type cache
 * or built and stored. Frames that round to the same step therefore reuse one shader. A value
 * callback on the gradient color property can replace the colors through a separate constant
 * animation.
 */
package unnamed;

import com.airbnb.lottie.LottieProperty;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;

public class GradientStrokeContent extends BaseStrokeContent {
   private final String gradientName;
   private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
   private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
   private final RectF boundsRect = new RectF();
   private final GradientType gradientType;
   /**
    * Number of cache steps across the animation: the composition duration divided by 32,
    * truncated. A duration of 3200 gives 100 steps. Any duration under 32 gives 0, so every
    * progress rounds to 0 and one shader serves the whole animation.
    */
   private final int cacheSteps;
   private final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
   private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
   private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
   @Nullable
   private ConstantKeyframeAnimation colorFilterAnimation;
   private final boolean hidden;

   public GradientStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientStroke stroke) {
      super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
      this.gradientName = stroke.getName();
      this.gradientType = stroke.getGradientType();
      this.hidden = stroke.isHidden();
      this.cacheSteps = (int)(lottieDrawable.getComposition().getDuration() / 32.0F);
      this.colorAnimation = stroke.getGradientColor().createAnimation();
      this.colorAnimation.addUpdateListener(this);
      layer.addAnimation(this.colorAnimation);
      this.startPointAnimation = stroke.getStartPoint().createAnimation();
      this.startPointAnimation.addUpdateListener(this);
      layer.addAnimation(this.startPointAnimation);
      this.endPointAnimation = stroke.getEndPoint().createAnimation();
      this.endPointAnimation.addUpdateListener(this);
      layer.addAnimation(this.endPointAnimation);
   }

   /**
    * Because the key comes from rounded progress, a shader built at one moment is reused for every
    * later frame that rounds to the same key, even when the exact points or colors differ
    * slightly.
    */
   private LinearGradient createLinearGradient() {
      int gradientHash = this.getCacheKey();
      LinearGradient gradient = this.linearGradientCache.get((long)gradientHash);
      if (gradient != null) {
         return gradient;
      } else {
         PointF startPoint = this.startPointAnimation.getValue();
         PointF endPoint = this.endPointAnimation.getValue();
         GradientColor gradientColor = this.colorAnimation.getValue();
         int[] colors = this.resolveColors(gradientColor.getColors());
         float[] positions = gradientColor.getPositions();
         gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
         this.linearGradientCache.put((long)gradientHash, gradient);
         return gradient;
      }
   }

   /**
    * Without an override, the input is returned as is. With one, the Integer values are written
    * into the given array in place when the lengths match, and otherwise into a new array of the
    * override's length. Positions are read separately by the callers, so an override is paired
    * with the original positions array.
    */
   private int[] resolveColors(int[] colors) {
      ConstantKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
      if (colorFilterAnimation != null) {
         Integer[] filterColors = (Integer[])colorFilterAnimation.getValue();
         int i = 0;
         if (colors.length == filterColors.length) {
            for(; i < colors.length; ++i) {
               colors[i] = filterColors[i];
            }
         } else {
            colors = new int[filterColors.length];

            for(; i < filterColors.length; ++i) {
               colors[i] = filterColors[i];
            }
         }
      }

      return colors;
   }

   private RadialGradient createRadialGradient() {
      int gradientHash = this.getCacheKey();
      RadialGradient gradient = this.radialGradientCache.get((long)gradientHash);
      if (gradient != null) {
         return gradient;
      } else {
         PointF startPoint = this.startPointAnimation.getValue();
         PointF endPoint = this.endPointAnimation.getValue();
         GradientColor gradientColor = this.colorAnimation.getValue();
         int[] colors = this.resolveColors(gradientColor.getColors());
         float[] positions = gradientColor.getPositions();
         float x0 = startPoint.x;
         float y0 = startPoint.y;
         float x1 = endPoint.x;
         float y1 = endPoint.y;
         // The radius is the distance from the start point to the end point; for example, start
         // (0,0) and end (3,4) give radius 5.
         gradient = new RadialGradient(x0, y0, (float)Math.hypot(x1 - x0, y1 - y0), colors, positions, Shader.TileMode.CLAMP);
         this.radialGradientCache.put((long)gradientHash, gradient);
         return gradient;
      }
   }

   /**
    * Each progress is scaled by cacheSteps and rounded, and the non-zero terms are multiplied into
    * the hash. A zero term is skipped so it cannot zero the key. Example with 100 steps and
    * progress 0.5, 0, 0.25: the terms are 50, 0 and 25, giving 17*31*50 = 26350 and then
    * 26350*31*25 = 20421250. Because the terms multiply, different combinations can produce equal
    * keys and then share one cached shader.
    */
   private int getCacheKey() {
      int startPointProgress = Math.round(this.startPointAnimation.getProgress() * (float)this.cacheSteps);
      int endPointProgress = Math.round(this.endPointAnimation.getProgress() * (float)this.cacheSteps);
      int colorProgress = Math.round(this.colorAnimation.getProgress() * (float)this.cacheSteps);
      int hash = 17;
      if (startPointProgress != 0) {
         hash = 17 * 31 * startPointProgress;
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
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // A hidden stroke draws nothing and builds no shader.
      if (!this.hidden) {
         this.getBounds(this.boundsRect, parentMatrix, false);
         Shader shader = null;
         if (this.gradientType == GradientType.LINEAR) {
            shader = this.createLinearGradient();
         } else {
            shader = this.createRadialGradient();
         }

         // Cached shaders are reused across frames, so the local matrix is set on every draw to
         // follow the current parent matrix that is also passed to super.draw.
         shader.setLocalMatrix(parentMatrix);
         this.paint.setShader(shader);
         super.draw(canvas, parentMatrix, parentAlpha);
      }
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable KeyframeValueCallback<T> callback) {
      super.addValueCallback(property, callback);
      if (property == LottieProperty.GRADIENT_COLOR) {
         if (this.colorFilterAnimation != null) {
            this.layer.removeAnimation(this.colorFilterAnimation);
         }

         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new ConstantKeyframeAnimation<>(callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
         }
      }

   }

   @Override
   public String getName() {
      return this.gradientName;
   }
}
