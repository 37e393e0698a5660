/*
 * Decodes a single video frame into a Bitmap from any source a DataSourceSetter can feed to
 * MediaMetadataRetriever, with factories for parcel and asset file descriptors. decode() reads the
 * frame time, seek option and scale strategy from Options, creates a retriever and sets its
 * source. It then extracts a frame, releases the retriever on every path and wraps the bitmap with
 * the pool. Where the platform allows, a scaled frame is tried first and an unscaled frame is the
 * fallback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VideoFrameDecoder<T> implements ResourceDecoder<T, Bitmap> {
  private static final String tag = TokenPayload.decode("");

  /**
   * Frame time in microseconds, defaulting to -1; the cache key is the key bytes followed by the
   * 8-byte long, so different times give different digests.
   */
  public static final Option<Long> durationOption = Option.of(TokenPayload.decode(""),
      -1L,
      new Option.CacheKeyUpdater<Long>() {
        private final ByteBuffer buffer = ByteBuffer.allocate(8);

        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Long value, @NonNull MessageDigest messageDigest) {
          messageDigest.update(keyBytes);
          // The buffer is shared by every call, so access is synchronized and the position is
          // reset first; without the reset, a second putLong would overflow the 8-byte buffer.
          synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putLong(value).array());
          }
        }
      });

  /**
   * Seek option passed to the retriever, defaulting to OPTION_CLOSEST_SYNC; it is hashed as the
   * key bytes plus a 4-byte int.
   */
  public static final Option<Integer> frameIndexOption = Option.of(TokenPayload.decode(""),
      MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
      new Option.CacheKeyUpdater<Integer>() {
        private final ByteBuffer buffer = ByteBuffer.allocate(4);

        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Integer value, @NonNull MessageDigest messageDigest) {
          // A null value adds nothing to the digest, not even the key bytes.
          if (value == null) {
            return;
          }
          messageDigest.update(keyBytes);
          synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(value).array());
          }
        }
      });

  /**
   * One stateless factory is shared by every decoder built through the two-argument constructor.
   */
  private static final RetrieverFactory defaultFactory = new RetrieverFactory();

  static final class FileDescriptorDataSource implements DataSourceSetter<ParcelFileDescriptor> {
    @Override
    public void setDataSource(MediaMetadataRetriever retriever, ParcelFileDescriptor data) {
      // Passes the bare descriptor, with no offset or length, to the retriever.
      retriever.setDataSource(data.getFileDescriptor());
    }
  }

  private final BitmapPool bitmapPool;
  private final DataSourceSetter<T> dataSourceSetter;
  private final RetrieverFactory retrieverFactory;

  VideoFrameDecoder(BitmapPool bitmapPool, DataSourceSetter<T> dataSourceSetter) {
    this(bitmapPool, dataSourceSetter, defaultFactory);
  }

  @VisibleForTesting
  VideoFrameDecoder(
      BitmapPool bitmapPool,
      DataSourceSetter<T> dataSourceSetter,
      RetrieverFactory retrieverFactory) {
    this.bitmapPool = bitmapPool;
    this.dataSourceSetter = dataSourceSetter;
    this.retrieverFactory = retrieverFactory;
  }

  public static ResourceDecoder<ParcelFileDescriptor, Bitmap> createForFileDescriptor(
      BitmapPool bitmapPool) {
    return new VideoFrameDecoder<>(bitmapPool, new FileDescriptorDataSource());
  }

  /**
   * Every source is accepted here; an unreadable one is reported only when decode() fails.
   */
  @Override
  public boolean handles(@NonNull T source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull T resource, int outWidth, int outHeight, @NonNull Options options) throws IOException {

    long frameTimeMicros = options.get(durationOption);
    // Only -1 is allowed as a negative time. For example, 0 and -1 pass, while -5 throws
    // IllegalArgumentException.
    if (frameTimeMicros < 0 && frameTimeMicros != -1) {
      throw new IllegalArgumentException(
          TokenPayload.decode("") + frameTimeMicros);
    }

    Integer frameOption = options.get(frameIndexOption);
    if (frameOption == null) {
      frameOption = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
    }

    ScaleStrategy strategy = options.get(ScaleStrategy.OPTION);
    if (strategy == null) {
      strategy = ScaleStrategy.DEFAULT;
    }

    // A new retriever is created for each call and is released in the finally block, even when
    // setting the source or extracting throws.
    MediaMetadataRetriever retriever = retrieverFactory.createRetriever();
    Bitmap result;
    try {
      dataSourceSetter.setDataSource(retriever, resource);
      result = decodeFrame(retriever, frameTimeMicros, frameOption, outWidth, outHeight, strategy);
    } catch (RuntimeException e) {
      throw new IOException(e);
    } finally {
      retriever.release();
    }
    return BitmapResource.create(result, bitmapPool);
  }

  @Nullable
  private static Bitmap decodeFrame(
      MediaMetadataRetriever mediaMetadataRetriever,
      long frameTimeMicros,
      int frameOption,
      int outWidth,
      int outHeight,
      ScaleStrategy strategy) {
    Bitmap result = null;
    // Scaled extraction requires API 27 (O_MR1), neither target dimension equal to
    // Integer.MIN_VALUE, and a strategy other than NONE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
        && outWidth != Integer.MIN_VALUE
        && outHeight != Integer.MIN_VALUE
        && strategy != ScaleStrategy.NONE) {
      result =
          getScaledFrameAtTime(
              mediaMetadataRetriever, frameTimeMicros, frameOption, outWidth, outHeight, strategy);
    }

    // This also covers a scaled attempt that failed and returned null.
    if (result == null) {
      result = getFrameAtTime(mediaMetadataRetriever, frameTimeMicros, frameOption);
    }

    return result;
  }

  @TargetApi(Build.VERSION_CODES.O_MR1)
  private static Bitmap getScaledFrameAtTime(
      MediaMetadataRetriever mediaMetadataRetriever,
      long frameTimeMicros,
      int frameOption,
      int outWidth,
      int outHeight,
      ScaleStrategy strategy) {
    try {
      int originalWidth =
          Integer.parseInt(
              mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      int originalHeight =
          Integer.parseInt(
              mediaMetadataRetriever.extractMetadata(
                  MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      int orientation =
          Integer.parseInt(
              mediaMetadataRetriever.extractMetadata(
                  MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

      // For rotated video the dimensions are swapped so scaling matches the displayed frame; for
      // example, 1920x1080 at 90 degrees becomes 1080x1920.
      if (orientation == 90 || orientation == 270) {
        int temp = originalWidth;
        originalWidth = originalHeight;
        originalHeight = temp;
      }

      // For example, a 1080x1920 frame with a strategy scale of 0.5 yields a 540x960 target after
      // rounding.
      float scaleFactor = strategy.getScale(originalWidth, originalHeight, outWidth, outHeight);
      int targetWidth = Math.round(scaleFactor * originalWidth);
      int targetHeight = Math.round(scaleFactor * originalHeight);

      return mediaMetadataRetriever.getScaledFrameAtTime(
          frameTimeMicros, frameOption, targetWidth, targetHeight);
    } catch (Throwable t) {
      if (Log.isLoggable(tag, Log.DEBUG)) {
        Log.d(tag, TokenPayload.decode(""), t);
      }
      return null;
    }
  }

  /**
   * Unscaled extraction at the requested time and seek option; it is used when scaling is skipped
   * or fails.
   */
  private static Bitmap getFrameAtTime(
      MediaMetadataRetriever mediaMetadataRetriever, long frameTimeMicros, int frameOption) {
    return mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
  }

  public static ResourceDecoder<AssetFileDescriptor, Bitmap> createForAssetFileDescriptor(
      BitmapPool bitmapPool) {
    return new VideoFrameDecoder<>(bitmapPool, new AssetFileDescriptorDataSource());
  }

  private static final class AssetFileDescriptorDataSource
      implements DataSourceSetter<AssetFileDescriptor> {
    @Override
    public void setDataSource(MediaMetadataRetriever retriever, AssetFileDescriptor data) {
      // Offset and length restrict the retriever to this asset's byte range within the file behind
      // the descriptor.
      retriever.setDataSource(data.getFileDescriptor(), data.getStartOffset(), data.getLength());
    }
  }

  /**
   * Creates retrievers; a different factory can be supplied through the three-argument
   * constructor.
   */
  @VisibleForTesting
  static class RetrieverFactory {
    public MediaMetadataRetriever createRetriever() {
      return new MediaMetadataRetriever();
    }
  }

  /**
   * Adapts a source of type T to the retriever; decode() calls it once for each new retriever,
   * before any frame is extracted.
   */
  @VisibleForTesting
  interface DataSourceSetter<T> {
    void setDataSource(MediaMetadataRetriever retriever, T data);
  }
}
