/*
 * Turns a File model into loadable data. A factory builds a FileLoader around a FileOpener. The
 * loader accepts every file and pairs an ObjectKey on that file with a new FileFetcher. The
 * fetcher opens the file in loadData and closes it in cleanup. Two stock openers exist: one for
 * InputStream via FileInputStream and one for a read-only ParcelFileDescriptor. The opener decides
 * both the data type and how that data is released, so the same fetcher code serves both.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for loading data from {@link File Files}.
 *
 * @param <Data>  The type of data to load (one of {@link java.io.InputStream} or {@link
 *                android.os.ParcelFileDescriptor}).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  private static final String TAG = StringDecoder2.decode("");

  private final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts any File without checking that it exists; a missing file only shows up later as a
    // FileNotFoundException in loadData.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull File model, int width, int height, @NonNull Options options) {
    // The cache key is built from the File alone, so width, height and options never change it;
    // each call gets a fresh fetcher that has not opened anything yet.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, opener));
  }

  /** Opens and closes data of a specific type for reading. */
  public interface FileOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /** Factory for loading {@link InputStream}s from {@link File}s. */
  public static class InputStreamFactory extends FileLoaderFactory<InputStream> {
    public InputStreamFactory() {
      super(
          new FileOpener<InputStream>() {
            @Override
            public void close(InputStream inputStream) throws IOException {
              inputStream.close();
            }

            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
          });
    }
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from {@link File}s. */
  public static class ParcelFileDescriptorFactory
      extends FileLoaderFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory() {
      super(
          new FileOpener<ParcelFileDescriptor>() {
            @Override
            public void close(ParcelFileDescriptor parcelFileDescriptor)
                throws IOException {
              parcelFileDescriptor.close();
            }

            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              // Opened read-only; ParcelFileDescriptor.open throws FileNotFoundException when the
              // file cannot be opened, which loadData turns into onLoadFailed.
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }
          });
    }
  }

  /** Base factory for {@link FileLoader FileLoaders}. */
  public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> opener;

    public FileLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> build(@NonNull ModelLoaderRegistry registry) {
      // Each build returns a new loader sharing this factory's single opener instance.
      return new FileLoader<>(opener);
    }
  }

  private static final class FileFetcher<Data> implements DataFetcher2<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    /**
     * Set by loadData when opening succeeds and read by cleanup to release it; stays null if the
     * open failed before anything was assigned.
     */
    private Data data;

    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(
        @NonNull LoadPriority priority, @NonNull DataCallback<? super Data> callback) {
      // On FileNotFoundException only onLoadFailed is called and the method returns early;
      // otherwise onDataReady receives the freshly opened data.
      try {
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        // The exception is logged only when debug logging is enabled for the tag, but the failure
        // callback fires either way.
        if (Log.isLoggable(StringDecoder2.decode(""), Log.DEBUG)) {
          Log.d(StringDecoder2.decode(""), StringDecoder2.decode(""), e);
        }
        callback.onLoadFailed(e);
        return;
      }
      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      // Reads the field into a local before the null check; any IOException from close is
      // swallowed, so cleanup never throws it.
      Data current = data;
      if (current != null) {
        try {
          opener.close(current);
        } catch (IOException e) {
          // Ignored
        }
      }
    }

    /**
     * Opening happens synchronously inside loadData, so there is no pending work here to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Reported as LOCAL because the bytes come straight from a file on the device.
      return DataSource.LOCAL;
    }
  }
}
