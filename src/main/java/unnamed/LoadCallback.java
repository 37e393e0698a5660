package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface LoadCallback {
  /** Called when a resource has been loaded. */
  void onResourceReady(Resource<?> resource, DataSource dataSource);

  /** Called when a load fails. */
  void onLoadFailed(GlideException e);
}
