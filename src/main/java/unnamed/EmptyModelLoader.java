package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple model loader that ignores the data of the model entirely and hands the model itself
 * back as the loaded data.
 */
public class EmptyModelLoader<Model> implements rZ<Model, Model> {
  private static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();

  @Deprecated
  public EmptyModelLoader() { }

  public static <T> EmptyModelLoader<T> getInstance() {
    @SuppressWarnings("unchecked") EmptyModelLoader<T> result =
        (EmptyModelLoader<T>) INSTANCE;
    return result;
  }

  @Override
  public rZ.v1uBHa_y<Model> kC_6N43(@NonNull Model model, int width, int height,
      @NonNull Fz_2iqD options) {
    return new rZ.v1uBHa_y<>(new Hp3O_t(model), new EmptyDataFetcher<>(model));
  }

  @Override
  public boolean v1uBHa_y(@NonNull Model model) {
    return true;
  }

  /**
   * The factory class to provide {@link EmptyModelLoader}.
   *
   * @param <Model> The type of model.
   */
  @SuppressWarnings("WeakerAccess")
  public static class EmptyModelLoaderFactory<Model>
      implements sm<Model, Model> {
    private static final EmptyModelLoaderFactory<?> INSTANCE = new EmptyModelLoaderFactory<>();

    @Deprecated
    public EmptyModelLoaderFactory() { }

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public static <T> EmptyModelLoaderFactory<T> getInstance() {
      return (EmptyModelLoaderFactory<T>) INSTANCE;
    }

    @NonNull
    @Override
    public rZ<Model, Model> kC_6N43(O78t1_5 multiFactory) {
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
    public P67 W9k5J9() {
      return P67.OQW;
    }

    @Override
    public void kC_6N43() { }

    @Override
    public void cancel() { }

    @Override
    public void g_3ahy0a(@NonNull yuS_ priority, @NonNull DataFetcher2.v1uBHa_y<? super Model> callback) {
      callback.d_(model);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Class<Model> v1uBHa_y() {
      return (Class<Model>) model.getClass();
    }
  }
}
