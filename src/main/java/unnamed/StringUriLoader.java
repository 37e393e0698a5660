/*
 * Adapts String models to a Uri-based ModelLoader. buildLoadData converts the string to a Uri and
 * hands it to the wrapped loader. It returns null when the string is empty or the wrapped loader
 * does not handle that Uri. The nested factories each build this adapter around the registry's Uri
 * loader for InputStream, ParcelFileDescriptor or AssetFileDescriptor data.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
  private final ModelLoader<Uri, Data> uriLoader;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  private static Uri toFileUri(String path) {
    return Uri.fromFile(new File(path));
  }

  // Absolute paths and strings without a scheme are treated as files.
  @Nullable
  private static Uri parseUri(String model) {
    Uri uri;
    // A null or empty model yields no Uri, which makes buildLoadData return null.
    if (TextUtils.isEmpty(model)) {
      return null;
    }

    // A leading '/' marks an absolute path, so "/sdcard/a.png" becomes a file Uri without being
    // parsed.
    if (model.charAt(0) == '/') {
      return toFileUri(model);
    }

    uri = Uri.parse(model);
    String scheme = uri.getScheme();
    // A string with no scheme, such as "images/a.png", is treated as a file path as well.
    if (scheme == null) {
      uri = toFileUri(model);
    }

    return uri;
  }

  @Override
  public boolean handles(@NonNull String model) {
    // Every string is accepted here; rejection happens later, when buildLoadData returns null.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
      @NonNull Options options) {
    Uri uri = parseUri(model);
    // The wrapped loader's handles check runs on the converted Uri, so unsupported schemes produce
    // null rather than a call into the wrapped loader.
    if (uri == null || !uriLoader.handles(uri)) {
      return null;
    }

    return uriLoader.buildLoadData(uri, width, height, options);
  }

  /**
   * Loads {@link InputStream}s from {@link String}s.
   */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
      // The registry supplies the loader for Uri to InputStream, which this adapter then wraps.
      return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }
  }

  /**
   * Loads {@link ParcelFileDescriptor}s from {@link String}s.
   */
  public static class ParcelFileDescriptorFactory implements
      ModelLoaderFactory<String, ParcelFileDescriptor> {
    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(
        @NonNull ModelLoaderRegistry multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }
  }

  /**
   * Loads {@link AssetFileDescriptor}s from {@link String}s.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(
        @NonNull ModelLoaderRegistry multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }
  }
}
