/*
 * Declares a decode step yielding a ResourceResult, plus a static helper wrapping a Drawable as a
 * Resource, returning null for a null drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceFactory<R> {
  ResourceResult<R> decode(DataSource cDocumentConverter, boolean toBytes);

  /** A resource over a drawable that its caller keeps owning: recycling it does nothing. */
  @Nullable
  static Resource<Drawable> of(@Nullable Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    return new BaseDrawableResource<Drawable>(drawable) {
      @NonNull
      @SuppressWarnings("unchecked")
      @Override
      public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
      }

      @Override
      public int getSize() {
        // Estimates bytes at four per pixel, floored at 1: a 10×10 drawable gives 400, while
        // intrinsic sizes of -1 and 10 give -40, clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
      }

      @Override
      public void recycle() {
      }
    };
  }
}
