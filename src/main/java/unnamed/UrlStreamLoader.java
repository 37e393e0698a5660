/*
 * Builds LoadData for a CacheableUrl, fetched by an HttpStreamFetcher with a timeout read from the
 * request Options. When a ModelCache is present, a url equal to one already stored is replaced by
 * the stored instance, so later requests reuse that object. The factory creates one cache, built
 * with 500L, and every loader it builds shares it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/**
 * A simple model loader for loading an {@link InputStream} for a {@link CacheableUrl}.
 */
public class UrlStreamLoader implements ModelLoader<CacheableUrl, InputStream> {
  /**
   * Timeout handed to the stream fetcher, 2500 by default.
   */
  public static final Option<Integer> TIMEOUT_OPTION =
      Option.of(StringDecoder2.decode(""), 2500);

  @Nullable private final ModelCache<CacheableUrl, CacheableUrl> modelCache;

  public UrlStreamLoader(@Nullable ModelCache<CacheableUrl, CacheableUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public boolean handles(@NonNull CacheableUrl url) {
    // Accepts every url.
    return true;
  }

  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull CacheableUrl model, int width, int height, @NonNull Options options) {
    CacheableUrl result = model;

    if (modelCache != null) {
      // Width and height are passed as 0, so the cache lookup depends on the url alone.
      CacheableUrl cached = modelCache.get(model, 0, 0);
      if (cached == null) {
        // The first request for a url stores the model as its own value, so later equal urls
        // resolve to this instance.
        modelCache.put(model, 0, 0, model);
      } else {
        result = cached;
      }
    }
      int timeout = options.get(TIMEOUT_OPTION);

    return new LoadData<>(result, new HttpStreamFetcher(result, timeout));
  }

  public static class UrlStreamFactory implements
      ModelLoaderFactory<CacheableUrl, InputStream> {
    /**
     * Created once per factory and shared by every loader that factory builds.
     */
    private final ModelCache<CacheableUrl, CacheableUrl> modelCache =
        new ModelCache<>(500L);

    @NonNull
    @Override
    public ModelLoader<CacheableUrl, InputStream> build(ModelLoaderRegistry
                                                            registry) {
      return new UrlStreamLoader(modelCache);
    }
  }
}
