/*
 * Decodes GIF bytes from a ByteBuffer into a GifDrawable wrapped in an AnimationResource. handles
 * rejects input when animation is disabled or the header parsers do not sniff a GIF. decode
 * borrows a GifHeaderParser from a pool and parses the header. It then picks a power-of-two sample
 * size from the header and the requested size, and builds a StandardGifDecoder whose bitmaps and
 * arrays come from a GifBitmapProvider. The first frame is decoded eagerly, so a drawable is
 * returned only when that frame is produced, and the parser goes back to the pool whether decoding
 * succeeds or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Queue;

/**
 * Decodes GIF data held in a {@link ByteBuffer} into an animated drawable resource.
 */
public class ByteBufferGifDecoder implements ResourceDecoder<ByteBuffer, GifDrawable> {
  private static final String TAG = StringDecoder2.decode("");
  /**
   * Static, so every instance built through the public constructor shares this one factory.
   */
  private static final GifDecoderFactory defaultFactory = new GifDecoderFactory();
  /**
   * Also shared by those instances; its methods synchronize on the pool, so concurrent decodes can
   * borrow from it.
   */
  private static final ParserPool defaultParserPool = new ParserPool();

  private final Context appContext;
  private final List<ImageHeaderParser> parsers;
  private final ParserPool parserPool;
  private final GifDecoderFactory factory;
  private final GifBitmapProvider provider;

  public ByteBufferGifDecoder(
      Context context, List<ImageHeaderParser> parsers, BitmapPool bitmapPool,
      ServiceRegistry serviceRegistry) {
    this(context, parsers, bitmapPool, serviceRegistry, defaultParserPool, defaultFactory);
  }

  @VisibleForTesting
  ByteBufferGifDecoder(
      Context context,
      List<ImageHeaderParser> parsers,
      BitmapPool bitmapPool,
      ServiceRegistry serviceRegistry,
      ParserPool parserPool,
      GifDecoderFactory gifDecoderFactory) {
    // Keeps the application context rather than the caller's, and that context is what each
    // GifDrawable later receives.
    this.appContext = context.getApplicationContext();
    this.parsers = parsers;
    this.factory = gifDecoderFactory;
    // One provider per decoder instance; every frame decoder created later draws its bitmaps and
    // scratch arrays through it.
    this.provider = new GifBitmapProvider(bitmapPool, serviceRegistry);
    this.parserPool = parserPool;
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
      throws IOException {
    // The option is checked first, so disabled animation returns false without sniffing the buffer
    // through the registered parsers.
    return !options.get(GifOptions.DISABLE_ANIMATION)
        && com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source)
            == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public AnimationResource decode(
          @NonNull ByteBuffer source, int width, int height, @NonNull Options options) {
    // The pooled parser is bound to this buffer, and releasing it in finally returns it even when
    // decodeFrame throws.
    final GifHeaderParser parser = parserPool.obtain(source);
    try {
      return decodeFrame(source, width, height, parser, options);
    } finally {
      parserPool.release(parser);
    }
  }

  @Nullable
  private AnimationResource decodeFrame(ByteBuffer source, int width, int height,
      GifHeaderParser parser, Options options) {
    long startTime = ElapsedTimer.nowNanos();
    try {
      final GifHeader viewBounds = parser.parseHeader();
      // A header with no frames or a non-OK status yields null rather than an exception.
      if (viewBounds.getNumFrames() <= 0 || viewBounds.getStatus() != GifDecoder.STATUS_OK) {
        return null;
      }
      // Only PREFER_RGB_565 selects the 16-bit config; any other value decodes to ARGB_8888.
      final Bitmap.Config bitmapConfig =
          options.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565
              ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

      int sampleSize = calculateInSampleSize(viewBounds, width, height);

      GifDecoder frameDecoder = factory.create(asBitmapProvider(provider), viewBounds, source, sampleSize);
      frameDecoder.setDefaultBitmapConfig(bitmapConfig);
      // advance moves the decoder onto the first frame and must precede getNextFrame; that frame
      // becomes the drawable's initial image.
      frameDecoder.advance();

      Bitmap firstFrame = frameDecoder.getNextFrame();
      if (firstFrame == null) {
        return null;
      }

      return new AnimationResource(
          new GifDrawable(
              appContext,
              frameDecoder,
              UnitTransformation.<Bitmap>get(),
              width,
              height,
              firstFrame));
    } finally {
      // Logging sits in finally, so early null returns and exceptions are timed too.
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, StringDecoder2.decode("") + ElapsedTimer.elapsedMillis(startTime));
      }
    }
  }

  /**
   * Example: a 400x300 GIF requested at 100x100 gives min(300/100, 400/100) = 3, rounded down to
   * the power of two 2. A GIF smaller than the target gives 0, which the floor below turns into 1,
   * meaning no downsampling.
   */
  private static int calculateInSampleSize(GifHeader viewBounds, int width, int height) {
    int targetWidth = width;
    int targetHeight = height;
    int exactSampleSize = Math.min(viewBounds.getHeight() / targetHeight, viewBounds.getWidth() / targetWidth);
    int powerOfTwoSampleSize = exactSampleSize == 0 ? 0 : Integer.highestOneBit(exactSampleSize);
    powerOfTwoSampleSize = Math.max(1, powerOfTwoSampleSize);
    // Logs only when downsampling actually happens.
    if (Log.isLoggable(TAG, Log.VERBOSE) && powerOfTwoSampleSize > 1) {
      Log.v(
          TAG,
          StringDecoder2.decode("") + powerOfTwoSampleSize
              + StringDecoder2.decode("") + width
              + StringDecoder2.decode("") + height
              + StringDecoder2.decode("") + viewBounds.getHeight()
              + StringDecoder2.decode("") + viewBounds.getWidth()
              + StringDecoder2.decode(""));
    }
    return powerOfTwoSampleSize;
  }

  // The real GIF decoder asks for its bitmaps and arrays in its own terms: this hands them from the provider's pools.
  private static GifDecoder.BitmapProvider asBitmapProvider(final FrameDecoder.BitmapPool provider) {
    // Each callback forwards to the matching provider method, so memory the frame decoder releases
    // goes back through the provider that handed it out.
    return new GifDecoder.BitmapProvider() {
      @NonNull
      @Override
      public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return provider.getBitmap(width, height, config);
      }

      @Override
      public void release(@NonNull Bitmap bitmap) {
        provider.releaseBitmap(bitmap);
      }

      @NonNull
      @Override
      public byte[] obtainByteArray(int size) {
        return provider.getByteArray(size);
      }

      @Override
      public void release(@NonNull byte[] bytes) {
        provider.putByteArray(bytes);
      }

      @NonNull
      @Override
      public int[] obtainIntArray(int size) {
        return provider.getIntArray(size);
      }

      @Override
      public void release(@NonNull int[] array) {
        provider.putIntArray(array);
      }
    };
  }

  /**
   * Creation sits behind this class so tests can pass their own factory to the package-private
   * constructor.
   */
  @VisibleForTesting
  static class GifDecoderFactory {
    GifDecoder create(GifDecoder.BitmapProvider provider, GifHeader parser,
                            ByteBuffer data, int sampleSize) {
      return new StandardGifDecoder(provider, parser, data, sampleSize);
    }
  }

  @VisibleForTesting
  static class ParserPool {
    private final Queue<GifHeaderParser> pool = Utils.newQueue(0);

    /**
     * Reuses a queued parser when one exists, otherwise creates one; either way it is bound to the
     * given buffer before being returned.
     */
    synchronized GifHeaderParser obtain(ByteBuffer byteBuffer) {
      GifHeaderParser result = pool.poll();
      if (result == null) {
        result = new GifHeaderParser();
      }

      return result.setData(byteBuffer);
    }

    /**
     * Clearing before offering drops the parser's hold on the previous buffer while it waits in
     * the queue.
     */
    synchronized void release(GifHeaderParser parser) {
      parser.clear();
      pool.offer(parser);
    }
  }
}
