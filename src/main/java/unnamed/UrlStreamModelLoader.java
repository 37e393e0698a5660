/*
 * Wraps each URL in a CacheableUrl and passes width, height and options unchanged to the delegate
 * loader. The Factory obtains that delegate from the registry as the loader for CacheableUrl to
 * InputStream.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * Translates {@link URL} models into {@link InputStream} data by delegating to a loader
 * that handles {@link CacheableUrl} models.
 */
public class UrlStreamModelLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<CacheableUrl, InputStream> modelLoader;

  public UrlStreamModelLoader(ModelLoader<CacheableUrl, InputStream> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public boolean handles(@NonNull URL url) {
    // Accepts every URL without inspecting it, which leaves any further decision to the delegate's
    // load data.
    return true;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height,
      @NonNull Options options) {
    return modelLoader.buildLoadData(new CacheableUrl(url), width, height, options);
  }

  public static class Factory implements ModelLoaderFactory<URL, InputStream> {

    @Override
    @NonNull
    public ModelLoader<URL, InputStream> build(ModelLoaderRegistry multiFactory) {
      return new UrlStreamModelLoader(multiFactory.build(CacheableUrl.class, InputStream.class));
    }
  }
}
