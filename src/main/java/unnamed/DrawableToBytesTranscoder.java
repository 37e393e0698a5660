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
public final class DrawableToBytesTranscoder implements Transcoder<Drawable, byte[]> {
  private final BitmapCache bitmapPool;
  private final Transcoder<Bitmap, byte[]> bitmapBytesTranscoder;
  private final Transcoder<AnimatedGifDrawable, byte[]> gifBytesTranscoder;

  public DrawableToBytesTranscoder(
      @NonNull BitmapCache bitmapPool,
      @NonNull Transcoder<Bitmap, byte[]> bitmapBytesTranscoder,
      @NonNull Transcoder<AnimatedGifDrawable, byte[]> gifBytesTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapBytesTranscoder = bitmapBytesTranscoder;
    this.gifBytesTranscoder = gifBytesTranscoder;
  }

  @Nullable
  @Override
  public ResourceHandle<byte[]> transcode(@NonNull ResourceHandle<Drawable> toTranscode, @NonNull LoadOptions options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapBytesTranscoder.transcode(
          BitmapResourceHandle.wrap(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof AnimatedGifDrawable) {
      // The held drawable was just checked to be an AnimatedGifDrawable.
      @SuppressWarnings("unchecked")
      ResourceHandle<AnimatedGifDrawable> castGifResource =
          (ResourceHandle<AnimatedGifDrawable>) (ResourceHandle) toTranscode;
      return gifBytesTranscoder.transcode(castGifResource, options);
    } else {
      return null;
    }
  }
}
