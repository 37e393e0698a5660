/*
 * Bundles the image loader's shared components into one ContextWrapper built over the application
 * context, and hands each one back through a getter. Every component is passed once to the
 * constructor and kept in a final field, so whoever holds this object sees the same registry,
 * engines, listeners and pool for its whole life. getTranscoder is the one method with logic: it
 * resolves a transition entry for a resource class by exact key first, then by assignable key,
 * then by a static fallback.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.Engine;

import java.util.List;
import java.util.Map;

/**
 * Application-wide context holding the shared components of the image loader.
 */
public class ImageLoaderContext extends ContextWrapper {

  /** Fallback returned when no entry matches the requested class. */
  @VisibleForTesting
  static final com.bumptech.glide.TransitionOptions<?, ?> DEFAULT_FACTORY = new TranscodeRequestBuilder<>();

  private final ServiceRegistry arrayPool;
  private final Registry registry;
  private final ImageRequestBuilder imageViewTargetFactory;
  private final List<com.bumptech.glide.request.RequestListener<Object>> requestListeners;
  private final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> transcoderMap;
  private final Engine loadEngine;
  private final com.bumptech.glide.request.target.ImageViewTargetFactory engine;
  private final boolean loggingEnabled;
  private final int logLevel;

  public ImageLoaderContext(
          @NonNull Context context,
          @NonNull ServiceRegistry arrayPool,
          @NonNull Registry registry,
          @NonNull com.bumptech.glide.request.target.ImageViewTargetFactory engine,
          @NonNull ImageRequestBuilder imageViewTargetFactory,
          @NonNull Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> transcoderMap,
          @NonNull List<com.bumptech.glide.request.RequestListener<Object>> requestListeners,
          @NonNull Engine loadEngine,
          boolean loggingEnabled,
          int logLevel) {
    // Wrapping getApplicationContext() instead of the passed context means this object keeps the
    // application context, not the caller's Activity or Service.
    super(context.getApplicationContext());

    this.arrayPool = arrayPool;
    this.registry = registry;
    this.engine = engine;
    this.imageViewTargetFactory = imageViewTargetFactory;
    this.requestListeners = requestListeners;
    this.transcoderMap = transcoderMap;
    this.loadEngine = loadEngine;
    this.loggingEnabled = loggingEnabled;
    this.logLevel = logLevel;
  }

  /**
   * Returns the Glide {@link Registry} instance.
   */
  @NonNull
  public Registry getRegistry() {
    return registry;
  }

  /**
   * Returns the entry registered for the given class; otherwise the last entry whose key is
   * assignable from it; otherwise {@link #DEFAULT_FACTORY}.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public <T> com.bumptech.glide.TransitionOptions<?, T> getTranscoder(@NonNull Class<T> resourceClass) {
    // Exact key lookup comes first; when the map has no value for resourceClass this gives null
    // and the scan below runs.
    com.bumptech.glide.TransitionOptions<?, ?> result = transcoderMap.get(resourceClass);
    if (result == null) {
      for (Map.Entry<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> entry : transcoderMap.entrySet()) {
        // A key matches when it is a supertype of resourceClass, and the loop has no break, so
        // with several matches the last one in the map's iteration order wins; for example, keys
        // Object and Drawable both match BitmapDrawable, and whichever is visited later is
        // returned.
        if (entry.getKey().isAssignableFrom(resourceClass)) {
          result = entry.getValue();
        }
      }
    }

    // An empty map or no match leaves result null, so DEFAULT_FACTORY is returned; both casts are
    // unchecked.
    return result == null ? (com.bumptech.glide.TransitionOptions<?, T>) DEFAULT_FACTORY : (com.bumptech.glide.TransitionOptions<?, T>) result;
  }

  public int getLogLevel() {
    return logLevel;
  }

  public boolean isLoggingEnabled() {
    return loggingEnabled;
  }

  @NonNull
  public Engine getLoadEngine() {
    return loadEngine;
  }

  public ImageRequestBuilder getImageViewTargetFactory() {
    return imageViewTargetFactory;
  }

  public List<com.bumptech.glide.request.RequestListener<Object>> getRequestListeners() {
    return requestListeners;
  }

  @NonNull
  public ServiceRegistry getArrayPool() {
    return arrayPool;
  }
}
