/*
 * Draws a bitmap layer of a Lottie animation. The bitmap comes from an IMAGE value callback when
 * one is set and yields non-null, otherwise from the drawable's image asset for the layer's
 * reference id. drawLayer scales the bitmap by screen density, applies parent alpha and any
 * COLOR_FILTER callback value, and draws it under the parent matrix. getBounds reports the same
 * density-scaled rectangle, mapped through boundsMatrix.
 */
package unnamed;

import com.airbnb.lottie.LottieProperty;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageLayer extends BaseLayer {
  private final Paint paint = new FillPaint(3);
  private final Rect src = new Rect();
  private final Rect dst = new Rect();
  @Nullable private BaseKeyframeAnimation<Bitmap, Bitmap> bitmapAnimation;
  @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  ImageLayer(com.airbnb.lottie.LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Nullable
  private Bitmap getBitmap() {
    // The callback's bitmap wins; if no callback is set or it yields null, the reference id picks
    // the image asset from the drawable.
    if (bitmapAnimation != null) {
      Bitmap bitmap = bitmapAnimation.getValue();
      if (bitmap != null) {
        return bitmap;
      }
    }

    String refId = layerModel.getReferenceId();
    return lottieDrawable.getImageAsset(refId);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable KeyframeValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.COLOR_FILTER) {
      // A null callback removes the override for this property; both properties still go through
      // super.addValueCallback first.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ConstantKeyframeAnimation<>((KeyframeValueCallback<ColorFilter>) callback);
      }
    } else if (property == LottieProperty.IMAGE) {
      if (callback == null) {
        bitmapAnimation = null;
      } else {
        bitmapAnimation = new ConstantKeyframeAnimation<>((KeyframeValueCallback<Bitmap>) callback);
      }
    }
  }

  @Override public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = getBitmap();
    // Drawing is skipped when no bitmap is found or it has been recycled, since a recycled bitmap
    // cannot be drawn.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }
    float scale = DensityHelper.getDensity();

    paint.setAlpha(parentAlpha);
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    // save and restore keep the parentMatrix concatenation from carrying into later drawing on the
    // same canvas.
    canvas.save();
    canvas.concat(parentMatrix);
    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The whole bitmap is stretched by density: a 100x50 bitmap at density 2.0 is drawn into a
    // 200x100 rectangle at the origin.
    dst.set(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
    canvas.drawBitmap(bitmap, src, dst, paint);
    canvas.restore();
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    Bitmap bitmap = getBitmap();
    if (bitmap != null) {
      // The density-scaled bitmap rectangle replaces what super.getBounds put in outBounds, and
      // boundsMatrix from the base class then maps it.
      outBounds.set(0, 0, bitmap.getWidth() * DensityHelper.getDensity(), bitmap.getHeight() * DensityHelper.getDensity());
      boundsMatrix.mapRect(outBounds);
    }
  }
}
