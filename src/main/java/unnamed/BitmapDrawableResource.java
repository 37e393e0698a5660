/*
 * Wraps a Bitmap resource so it can be handed out as a BitmapDrawable. Size and recycling pass
 * straight through to the wrapped resource, and each get builds a new drawable around whatever
 * bitmap that resource returns. Completion notices are forwarded only when the wrapped resource is
 * itself a CompletionListener.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, CompletionListener {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  private BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = Checks.requireNonNull(resources);
    this.bitmapResource = Checks.requireNonNull(bitmapResource);
  }

  /**
   * A null bitmap resource yields null instead of a wrapper, so callers must handle a null result.
   */
  @Nullable
  public static Resource<BitmapDrawable> create(@NonNull Resources resources,
      @Nullable Resource<Bitmap> bitmapResource) {
    if (bitmapResource == null) {
      return null;
    }

    return new BitmapDrawableResource(resources, bitmapResource);
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // Each call creates a new drawable around the wrapped resource's bitmap.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    // The reported size is the bitmap's own, because the wrapper holds nothing else worth
    // counting.
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }

  @Override
  public void onComplete() {
    Resource<Bitmap> resource = bitmapResource;
    // The instanceof test lets resources that don't listen for completion be wrapped without
    // error.
    if (resource instanceof CompletionListener) {
      ((CompletionListener) bitmapResource).onComplete();
    }
  }
}
