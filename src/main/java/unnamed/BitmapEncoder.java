/*
 * Writes a Bitmap held by a Resource to a file by compressing it, and reports whether the write
 * succeeded. validate picks the format from the options or from the bitmap's alpha, takes the
 * quality from the options, optionally wraps the file stream in PooledBufferedOutputStream, and
 * times and logs the write. load reports the encode strategy without looking at the options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapEncoder implements Loader<Bitmap> {
  private static final String TAG = StringDecoder2.decode("");
  /**
   * Defaults to 90 when the Options passed in do not set a quality.
   */
  public static final Option<Integer> QUALITY =
          Option.of(StringDecoder2.decode(""), 90);
  /**
   * Declared without a default, so the lookup in getImageFormat can come back null and must fall
   * back.
   */
  public static final Option<Bitmap.CompressFormat> COMPRESSION_FORMAT = Option.of(
          StringDecoder2.decode(""));

  /**
   * When set, the file stream is wrapped in PooledBufferedOutputStream; when null, the bitmap is
   * compressed straight into the FileOutputStream.
   */
  @Nullable private final ServiceRegistry bitmapPool;

  public BitmapEncoder(@NonNull ServiceRegistry bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  /**
   * An explicit format option always wins; otherwise a bitmap with alpha is written as PNG and an
   * opaque one as JPEG, e.g. an opaque 100x100 bitmap with no option becomes JPEG.
   */
  private Bitmap.CompressFormat getImageFormat(Bitmap bitmap, Options options) {
    Bitmap.CompressFormat extractedFormat = options.get(COMPRESSION_FORMAT);
    if (extractedFormat != null) {
      return extractedFormat;
    } else if (bitmap.hasAlpha()) {
      return Bitmap.CompressFormat.PNG;
    }
    return Bitmap.CompressFormat.JPEG;
  }

  @Override
  public boolean validate(
          @NonNull Resource<Bitmap> resource, @NonNull File file, @NonNull Options options) {
    Bitmap bitmap = resource.get();
    Bitmap.CompressFormat format = getImageFormat(bitmap, options);
    DebugLog.logValues(StringDecoder2.decode(""), bitmap.getWidth(), bitmap.getHeight(), format);
    try {
      long start = ElapsedTimer.nowNanos();
      int quality = options.get(QUALITY);
      boolean success = false;
      OutputStream os = null;
      try {
        os = new FileOutputStream(file);
        if (bitmapPool != null) {
          os = new PooledBufferedOutputStream(os, bitmapPool);
        }
        bitmap.compress(format, quality, os);
        // Closing inside the try means an IOException from close also leaves success false.
        os.close();
        success = true;
      } catch (IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, StringDecoder2.decode(""), e);
        }
      } finally {
        // Runs when opening, compressing or closing fails, so the stream is released on every
        // path; errors from this second close are ignored.
        if (os != null) {
          try {
            os.close();
          } catch (IOException e) {
            // Ignored.
          }
        }
      }
      // Verbose log of the chosen format, the bitmap's byte count, elapsed milliseconds, the
      // requested format option and whether the bitmap has alpha.
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(
                TAG,
                StringDecoder2.decode("")
                        + format
                        + StringDecoder2.decode("")
                        + Utils.getBitmapByteCount(bitmap)
                        + StringDecoder2.decode("")
                        + ElapsedTimer.elapsedMillis(start)
                        + StringDecoder2.decode("")
                        + String.valueOf((Object) options.get(COMPRESSION_FORMAT))
                        + StringDecoder2.decode("")
                        + bitmap.hasAlpha());
      }
      return success;
    } finally {
      // Ends the debug section on every exit, including a runtime exception thrown by compress.
      DebugLog.endSection();
    }
  }

  @NonNull
  @Override
  public EncodeStrategy load(@NonNull Options options) {
    return EncodeStrategy.TRANSFORMED;
  }
}
