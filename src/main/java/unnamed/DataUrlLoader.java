package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for parsing data out of <code>data</code> scheme urls.
 *
 * @param <Model> The type of model that represents the Uri.
 * @param <Data>  The type of data that will be parsed from the url string.
 */
public final class DataUrlLoader<Model, Data> implements ModelLoader<Model, Data> {
  private static final String DATA_PREFIX = Strings2.decode("");
  private static final String BASE64_TAG = Strings2.decode("");
  private final DataDecoder<Data> decoder;

  public DataUrlLoader(DataDecoder<Data> decoder) {
    this.decoder = decoder;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    return new LoadData<>(new ObjectKey(model), new DataUrlFetcher<>(model.toString(), decoder));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    return model.toString().startsWith(DATA_PREFIX);
  }

  /** Decodes data urls into the given data type. */
  public interface DataDecoder<Data> {
    /** Decodes the data url into the given type from the url. */
    Data decode(String dataUrl);

    /** Closes the data. */
    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /**
   * Produces an {@link InputStream} for handling <code>data</code> type Uris.
   *
   * @param <Model> The type of model that will be handled.
   */
  public static final class StreamFactory<Model> implements ModelLoaderFactory<Model, InputStream> {
    private final DataDecoder<InputStream> decoder =
        new DataDecoder<InputStream>() {
          @Override
          public InputStream decode(String dataUrl) {
            if (!dataUrl.startsWith(Strings2.decode(""))) {
              throw new IllegalArgumentException(Strings2.decode(""));
            }
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
              throw new IllegalArgumentException(Strings2.decode(""));
            }

            String metadataPart = dataUrl.substring(0, commaIndex);
            if (!metadataPart.endsWith(Strings2.decode(""))) {
              throw new IllegalArgumentException(Strings2.decode(""));
            }

            String dataPart = dataUrl.substring(commaIndex + 1);
            byte[] data = Base64.decode(dataPart, Base64.DEFAULT);
            return new ByteArrayInputStream(data);
          }

          @Override
          public void close(InputStream inputStream) throws IOException {
            inputStream.close();
          }

          @Override
          public Class<InputStream> getDataClass() {
            return InputStream.class;
          }
        };

    @NonNull
    @Override
    public ModelLoader<Model, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
      return new DataUrlLoader<>(decoder);
    }
  }

  private static final class DataUrlFetcher<Data> implements DataFetcher2<Data> {
    private final String dataUrl;
    private final DataDecoder<Data> decoder;

    private Data data;

    DataUrlFetcher(String dataUrl, DataDecoder<Data> decoder) {
      this.dataUrl = dataUrl;
      this.decoder = decoder;
    }

    @Override
    public void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super Data> callback) {
      try {
        data = decoder.decode(dataUrl);
        callback.onDataReady(data);
      } catch (IllegalArgumentException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      try {
        decoder.close(data);
      } catch (IOException e) {
        // Ignored.
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return decoder.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
