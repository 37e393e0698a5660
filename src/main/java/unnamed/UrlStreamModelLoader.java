package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * Translates {@link URL} models into {@link InputStream} data by delegating to a loader
 * that handles {@link CacheableUrl} models.
 */
public class UrlStreamModelLoader implements rZ<URL, InputStream> {
  private final rZ<CacheableUrl, InputStream> modelLoader;

  public UrlStreamModelLoader(rZ<CacheableUrl, InputStream> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public boolean v1uBHa_y(@NonNull URL url) {
    return true;
  }

  @Override
  public rZ.v1uBHa_y<InputStream> kC_6N43(@NonNull URL url, int width, int height,
      @NonNull Fz_2iqD options) {
    return modelLoader.kC_6N43(new CacheableUrl(url), width, height, options);
  }

  public static class Factory implements sm<URL, InputStream> {

    @Override
    @NonNull
    public rZ<URL, InputStream> kC_6N43(O78t1_5 multiFactory) {
      return new UrlStreamModelLoader(multiFactory.OQW(CacheableUrl.class, InputStream.class));
    }
  }
}
