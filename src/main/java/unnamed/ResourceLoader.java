/*
 * Turns an Android resource id into a Uri made of a prefix plus the package, type and entry names,
 * and hands that Uri to a wrapped Uri loader that does the loading. The nested factories pair it
 * with the registry's Uri loader for InputStream, ParcelFileDescriptor or AssetFileDescriptor.
 * UriFactory wraps EmptyModelLoader instead.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/**
 * A generic loader for loading resources by their integer id from an {@link android.content.res.Resources} instance using
 * an additional wrapped {@link ModelLoader} that handles {@link Uri}s.
 *
 * @param <Data> The type of data that will be loaded for the given resource.
 */
public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
  private static final String TAG = StringDecoder2.decode("");
  private final Resources resources;
  /**
   * Receives the Uri built from the id and produces the LoadData; each factory chooses which
   * loader this is.
   */
  private final ModelLoader<Uri, Data> uriLoader;

  public ResourceLoader(Resources resources,
                                 ModelLoader<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Nullable
  private Uri buildUri(Integer x) {
    try {
      return Uri.parse(StringDecoder2.decode("")
          + resources.getResourcePackageName(x) + '/'
          + resources.getResourceTypeName(x) + '/'
          + resources.getResourceEntryName(x));
    } catch (Resources.NotFoundException e) {
      // The warning is built and logged only when the tag is loggable at WARN.
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, StringDecoder2.decode("") + x, e);
      }
      return null;
    }
  }

  @Override
  public boolean handles(@NonNull Integer model) {
    // Accepts every Integer; an id that cannot be mapped is caught later, when buildUri returns
    // null.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Integer model, int width, int height, @NonNull Options options) {
    Uri uri = buildUri(model);
    // An id that buildUri cannot map gives a null LoadData instead of reaching uriLoader.
    return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
  }

  public static class UriFactory implements ModelLoaderFactory<Integer, Uri> {
    private final Resources resources;

    public UriFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, Uri> build(ModelLoaderRegistry
                                               registry) {
      // Uses EmptyModelLoader rather than a loader from the registry, so this factory does not
      // read registry.
      return new ResourceLoader<>(resources, EmptyModelLoader.<Uri>getInstance());
    }
  }

  /**
   * Factory for loading {@link InputStream InputStream}s from {@link Integer}s.
   */
  public static class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
    private final Resources resources;

    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, InputStream> build(ModelLoaderRegistry
                                                       registry) {
      // Asks the registry for a Uri-to-InputStream loader each time build runs.
      return new ResourceLoader<>(resources, registry.build(Uri.class, InputStream.class));
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor ParcelFileDescriptor}s from {@link Integer}s.
   */
  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    private final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(
        @NonNull ModelLoaderRegistry multiFactory) {
      // Same pattern, with a Uri-to-ParcelFileDescriptor loader from the registry.
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class,
          ParcelFileDescriptor.class));
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor AssetFileDescriptor}s from {@link Integer}s.
   */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
    private final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(ModelLoaderRegistry
                                                               registry) {
      // Same pattern, with a Uri-to-AssetFileDescriptor loader from the registry.
      return new ResourceLoader<>(resources, registry.build(Uri.class,
          AssetFileDescriptor.class));
    }
  }
}
