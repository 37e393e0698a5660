/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation, and
 * returns the first answer that is not the unknown result (UNKNOWN or -1). Stream input is wrapped
 * when needed so it can be marked, then rewound after each parser, so every parser reads from the
 * same start. The orientation path also lends the parsers a ServiceRegistry through an ArrayPool
 * adapter.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.MarkableBufferedInputStream;
import unnamed.ServiceRegistry;

public final class ImageTypeUtils {

  @NonNull
  public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list,
      @Nullable ByteBuffer byteBuffer) throws IOException {
    // A null buffer gives UNKNOWN without asking any parser. An empty list also ends in UNKNOWN.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @NonNull
  public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list,
      @Nullable InputStream inputStream, @NonNull ServiceRegistry serviceRegistry)
      throws IOException {
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // The mark and reset calls below need a stream that supports them, so an unsupported stream is
    // wrapped first.
    if (!inputStream.markSupported()) {
      inputStream = new MarkableBufferedInputStream(inputStream, serviceRegistry);
    }
    // 5242880 bytes is 5 MiB. reset is only sure to return here if a parser reads no further than
    // that.
    inputStream.mark(5242880);
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser imageHeaderParser = list.get(i);
      try {
        ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Runs on a found type and on exceptions too, so the next parser, or the caller after a
        // hit, sees the stream from the marked start.
        inputStream.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static int getOrientation(@NonNull List<ImageHeaderParser> list,
      @Nullable InputStream inputStream, @NonNull ServiceRegistry serviceRegistry)
      throws IOException {
    if (inputStream == null) {
      return -1;
    }
    if (!inputStream.markSupported()) {
      inputStream = new MarkableBufferedInputStream(inputStream, serviceRegistry);
    }
    inputStream.mark(5242880);
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser imageHeaderParser = list.get(i);
      try {
        // A new adapter over the same registry is built for each parser call.
        int orientation = imageHeaderParser.getOrientation(inputStream, asArrayPool(serviceRegistry));
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        inputStream.reset();
      }
    }
    return -1;
  }

  // The real parsers take Glide's ArrayPool: this one lends them the arrays of the given pool.
  private static com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool asArrayPool(
      final ServiceRegistry pool) {
    // Both put overloads register the array alone and ignore the class. get maps to findService,
    // getExact to getService, and trimMemory passes its level to unregister.
    return new com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool() {
      @Override
      public <T> void put(T array) {
        pool.register(array);
      }

      @Override
      public <T> void put(T array, Class<T> arrayClass) {
        pool.register(array);
      }

      @Override
      public <T> T get(int size, Class<T> arrayClass) {
        return pool.findService(size, arrayClass);
      }

      @Override
      public <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getService(size, arrayClass);
      }

      @Override
      public void clearMemory() {
        pool.clearAll();
      }

      @Override
      public void trimMemory(int level) {
        pool.unregister(level);
      }
    };
  }
}
