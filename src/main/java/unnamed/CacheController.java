/*
 * Declares a cache of resources keyed by CacheKey3, with load, put, clear and level-based
 * trimming, plus a listener told about removed resources.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CacheController {
  void setResourceListener(@NonNull ResourceListener listener);

  @Nullable
  Resource<?> loadResource(@NonNull CacheKey3 key);

  @Nullable
  Resource<?> putResource(@NonNull CacheKey3 key, @Nullable Resource<?> resource);

  void clear();

  void trimMemory(int level);

  interface ResourceListener {
    void onResourceRemoved(@NonNull Resource<?> removed);
  }
}
