/*
 * Adapts a bitmap-to-bitmap step to the resource form. The public transform unwraps the bitmap and
 * settles the target size. It then calls the subclass's protected transform with this object's
 * pool, and wraps any new result in a BitmapResource tied to that pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** A {@link ResourceTransformation} of bitmaps: subclasses turn one bitmap into another of the asked size. */
public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {
  private final BitmapPool bitmapPool = new BitmapPoolAdapter();

  @NonNull
  @Override
  public final Resource<Bitmap> transform(
      @NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE for a side means keep the source's own size, so a 640x480 bitmap asked for
    // MIN_VALUE x 200 targets 640x200.
    int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);
    // When the subclass returns a bitmap equal to its input, the original resource is handed back
    // instead of a new wrapper.
    return toTransform.equals(transformed) ? resource : new BitmapResource(transformed, bitmapPool);
  }

  protected abstract Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
