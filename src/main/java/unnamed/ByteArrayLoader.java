/*
 * Adapts an in-memory byte array into a loadable data type. Each factory builds a ByteArrayLoader
 * with a converter that wraps the array either in a ByteArrayInputStream or in a ByteBuffer.
 * buildLoadData keys the load by the array and hands the array and converter to a fetcher. The
 * fetcher converts when asked to load and reports the result as local data. The converter is
 * shared by the loader and every fetcher it creates, and it also supplies the data class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A {@link ModelLoader} that loads byte arrays.
 *
 * @param <Data> The type of data contained in the byte array (i.e. {@link InputStream} or {@link
 *               ByteBuffer}).
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

  private final ByteConverter<Data> converter;

  public ByteArrayLoader(ByteConverter<Data> converter) {
    this.converter = converter;
  }

  @Override
  public boolean handles(@NonNull byte[] bytes) {
    // Every byte array is accepted, including an empty one.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull byte[] bytes, int width, int height,
      @NonNull Options options) {
    // The key and the fetcher get the same array reference, and width, height and options play no
    // part in the load.
    return new LoadData<>(new ObjectKey(bytes), new ByteArrayFetcher<>(bytes, converter));
  }

  public static class InputStreamLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {

    @NonNull
    @Override
    public ModelLoader<byte[], InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
      return new ByteArrayLoader<>(new ByteConverter<InputStream>() {
        @Override
        public InputStream convert(byte[] model) {
          // ByteArrayInputStream reads the given array in place rather than copying it.
          return new ByteArrayInputStream(model);
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }
      });
    }
  }

  public static class ByteBufferLoaderFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<byte[], ByteBuffer> build(@NonNull ModelLoaderRegistry multiFactory) {
      return new ByteArrayLoader<>(new ByteConverter<ByteBuffer>() {
        @Override
        public ByteBuffer convert(byte[] model) {
          // ByteBuffer.wrap shares the array, so later writes to the array show through the
          // buffer.
          return ByteBuffer.wrap(model);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
          return ByteBuffer.class;
        }
      });
    }
  }

  private static class ByteArrayFetcher<Data> implements DataFetcher2<Data> {
    private final byte[] data;
    private final ByteConverter<Data> converter;

    ByteArrayFetcher(byte[] data, ByteConverter<Data> converter) {
      this.data = data;
      this.converter = converter;
    }

    @Override
    public void loadData(@NonNull LoadPriority priority,
        @NonNull DataCallback<? super Data> callback) {
      // Conversion runs on the calling thread and the callback fires before loadData returns;
      // nothing is opened, so cleanup and cancel have nothing to release or stop.
      callback.onDataReady(converter.convert(data));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  public interface ByteConverter<Data> {
    Data convert(byte[] bytes);

    Class<Data> getDataClass();
  }
}
