/*
 * Contract for a loader of typed data: loadData takes a priority and reports either a
 * possibly-null result or an exception through DataCallback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher2<T> {

  void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super T> callback);

  void cleanup();

  @NonNull
  Class<T> getDataClass();

  @NonNull
  DataSource getDataSource();

  void cancel();

  interface DataCallback<T> {
    void onDataReady(@Nullable T data);

    void onLoadFailed(@NonNull Exception e);
  }
}
