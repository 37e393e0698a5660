/*
 * Combines several model loaders into one. buildLoadData collects the fetcher of every loader that
 * handles the model and returns data, then wraps them in a MultiFetcher. MultiFetcher tries those
 * fetchers one at a time in list order, moving on when a fetcher delivers null or fails, and
 * records failures in a list taken from the shared pool. When the last fetcher also gives nothing,
 * the callback gets a GlideException holding a copy of that list. cleanup hands the list back to
 * the pool and cleans up every fetcher.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
  /**
   * 多路加载所用的 loader 列表，其 fetcher 由 MultiFetcher 包装成单个 DataFetcher2 对外输出
   */
  private final List<ModelLoader<Model, Data>> loaders;
  /**
   * 用于复用 List<Throwable> 的对象池
   */
  private final Pools.Pool<List<Throwable>> listPool;

  MultiModelLoader(
      @NonNull List<ModelLoader<Model, Data>> loaders, @NonNull Pools.Pool<List<Throwable>> listPool) {
    this.loaders = loaders;
    this.listPool = listPool;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    // 当前LoadData包含的组件
    CacheKey3 sourceKey = null;
    // 执行查询的过程中记录有效的fetchers
    List<DataFetcher2<Data>> fetchers = new ArrayList<>(loaders.size());
    int size = loaders.size();
    for (int i = 0, z = size; i < z; i++) {
      ModelLoader<Model, Data> modelLoader = loaders.get(i);
      // 查询loader本身是否支持当前model的载入
      if (!modelLoader.handles(model)) {
        continue;
      }
      LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
      if (loadData != null) {
        // This is overwritten on each hit, while fetchers keep loader order. For example, if
        // loaders A and B both return data, the result uses B's key with fetchers [A, B].
        sourceKey = loadData.sourceKey;
        fetchers.add(loadData.fetcher);
      }
    }
    // Yields null when no loader handles the model, or when every handling loader returned null or
    // a null key.
    return fetchers.isEmpty() || sourceKey == null
        ? null
        : new LoadData<Data>(sourceKey, new MultiFetcher<>(fetchers, listPool));
  }

  @Override
  public String toString() {
    return StringDecoder2.decode("") + Arrays.toString(loaders.toArray()) + '}';
  }

  @Override
  public boolean handles(@NonNull Model model) {
    // 循环检查当前的multi loader是否支持对应model的处理
    for (ModelLoader<Model, Data> loader : loaders) {
      if (loader.handles(model)) {
        return true;
      }
    }

    return false;
  }

  static class MultiFetcher<Data> implements DataFetcher2<Data>, DataFetcher2.DataCallback<Data> {
    private final List<DataFetcher2<Data>> fetchers;
    private final Pools.Pool<List<Throwable>> listPool;

    private int currentIndex;
    private LoadPriority priority;
    private DataCallback<? super Data> callback;
    @Nullable private List<Throwable> exceptions;
    private boolean isCancelled;

    MultiFetcher(
        @NonNull List<DataFetcher2<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> listPool) {
      this.listPool = listPool;
      Checks.checkNotEmpty(fetchers);
      this.fetchers = fetchers;
      currentIndex = 0;
    }

    @Override
    public void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super Data> callback) {
      this.priority = priority;
      this.callback = callback;
      exceptions = listPool.acquire();
      // Passes this object as the callback, so the current fetcher's result comes back through
      // onDataReady or onLoadFailed.
      fetchers.get(currentIndex).loadData(priority, this);
      // 如果加载过程中，状态已经被置为了停止加载，则直接调用cancel操作
      if (isCancelled) {
        cancel();
      }
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      // Reports the first fetcher's class, whichever fetcher is running; getDataSource below does
      // the same.
      return fetchers.get(0).getDataClass();
    }

    @Override
    public void cleanup() {
      if (exceptions != null) {
        listPool.release(exceptions);
      }
      exceptions = null;
      for (DataFetcher2<Data> fetcher : fetchers) {
        fetcher.cleanup();
      }
    }

    @Override
    public void cancel() {
      // Cancels every fetcher, not only the current one. The flag also stops startNextOrFail from
      // starting another fetcher.
      isCancelled = true;
      for (DataFetcher2<Data> fetcher : fetchers) {
        fetcher.cancel();
      }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return fetchers.get(0).getDataSource();
    }

    @Override
    public void onDataReady(@Nullable Data data) {
      // 如果目标数据获取成功，则继续通知回调响应的接口
      if (data != null) {
        callback.onDataReady(data);
      } else {
        startNextOrFail();
      }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
      Checks.checkNotNull(exceptions).add(e);
      // 尝试获取下一个数据
      startNextOrFail();
    }

    private void startNextOrFail() {
      if (isCancelled) {
        return;
      }

      // For example, with three fetchers, failures at index 0 and 1 start fetchers 1 and 2 through
      // loadData. A failure at index 2 goes to the callback instead.
      if (currentIndex < fetchers.size() - 1) {
        currentIndex++;
        loadData(priority, callback);
      } else {
        Checks.checkNotNull(exceptions);
        callback.onLoadFailed(new GlideException(StringDecoder2.decode(""), new ArrayList<>(exceptions)));
      }
    }
  }
}
