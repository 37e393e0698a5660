/*
 * Converts a drawable resource to a byte-array resource by checking the drawable's concrete class
 * and delegating to one of two injected transcoders. A bitmap-backed drawable has its bitmap
 * wrapped in a new resource tied to the bitmap pool. A GIF drawable's own resource is passed on
 * after a cast. Any other drawable returns null, so callers must handle a missing result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Transcodes drawables into byte arrays by handing bitmap drawables and GIF drawables to
 * their own transcoders; any other drawable yields null.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  /**
   * Passed with every extracted bitmap to BitmapResource.create, so the wrapped bitmap is tied to
   * this pool.
   */
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
  private final ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> gifBytesTranscoder;

  public DrawableToBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
      @NonNull ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> gifBytesTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapBytesTranscoder = bitmapBytesTranscoder;
    this.gifBytesTranscoder = gifBytesTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap gets a new resource rather than reusing toTranscode, because the bitmap
      // transcoder expects a resource typed as Bitmap.
      return bitmapBytesTranscoder.transcode(
          BitmapResource.create(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
      // The held drawable was just checked to be a GifDrawable.
      @SuppressWarnings("unchecked")
      Resource<com.bumptech.glide.load.resource.gif.GifDrawable> castGifResource =
          (Resource<com.bumptech.glide.load.resource.gif.GifDrawable>) (Resource) toTranscode;
      return gifBytesTranscoder.transcode(castGifResource, options);
    } else {
      // Drawables of any other class have no byte encoding here, and null reports that no
      // conversion happened.
      return null;
    }
  }
}
