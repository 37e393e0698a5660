package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CacheController {
  void setResourceListener(@NonNull ResourceListener listener);

  @Nullable
  mg<?> loadResource(@NonNull p9_ key);

  @Nullable
  mg<?> putResource(@NonNull p9_ key, @Nullable mg<?> resource);

  void clear();

  void trimMemory(int level);

  interface ResourceListener {
    void onResourceRemoved(@NonNull mg<?> removed);
  }
}
