/*
 * Model loader that treats every model as already loaded. buildLoadData keys the load on the model
 * and pairs it with a fetcher that passes the same object straight to the callback. The loader and
 * its factory are each one shared instance returned by getInstance, and the factory's build
 * returns the loader instance. Because handles always returns true, this loader accepts any model.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple model loader that ignores the data of the model entirely and hands the model itself
 * back as the loaded data.
 */
public class EmptyModelLoader<Model> implements ModelLoader<Model, Model> {
  /**
   * A single instance serves every Model type because the loader keeps no per-type state;
   * getInstance narrows it with an unchecked cast.
   */
  private static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();

  @Deprecated
  public EmptyModelLoader() { }

  public static <T> EmptyModelLoader<T> getInstance() {
    @SuppressWarnings("unchecked") EmptyModelLoader<T> result =
        (EmptyModelLoader<T>) INSTANCE;
    return result;
  }

  @Override
  public ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
      @NonNull Options options) {
    // A new fetcher is created for each load and holds only the model reference.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new EmptyDataFetcher<>(model));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    return true;
  }

  /**
   * The factory class to provide {@link EmptyModelLoader}.
   *
   * @param <Model> The type of model.
   */
  @SuppressWarnings("WeakerAccess")
  public static class EmptyModelLoaderFactory<Model>
      implements ModelLoaderFactory<Model, Model> {
    private static final EmptyModelLoaderFactory<?> INSTANCE = new EmptyModelLoaderFactory<>();

    @Deprecated
    public EmptyModelLoaderFactory() { }

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public static <T> EmptyModelLoaderFactory<T> getInstance() {
      return (EmptyModelLoaderFactory<T>) INSTANCE;
    }

    @NonNull
    @Override
    public ModelLoader<Model, Model> build(ModelLoaderRegistry multiFactory) {
      return EmptyModelLoader.getInstance();
    }
  }

  private static class EmptyDataFetcher<Model> implements DataFetcher2<Model> {
    private final Model model;

    EmptyDataFetcher(Model model) {
      this.model = model;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public void cleanup() { }

    @Override
    public void cancel() { }

    @Override
    public void loadData(@NonNull LoadPriority priority, @NonNull DataFetcher2.DataCallback<? super Model> callback) {
      // Delivers the model synchronously, on the calling thread. cleanup and cancel have nothing
      // to do because no work is ever pending.
      callback.onDataReady(model);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Class<Model> getDataClass() {
      // Returns the model's runtime class, which may be a subclass of Model.
      return (Class<Model>) model.getClass();
    }
  }
}
