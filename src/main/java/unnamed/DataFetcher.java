package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides data of type {@code T} and releases it once it is no longer needed.
 */
public interface DataFetcher<T> {

  /**
   * Factory for building a {@link DataFetcher} for a particular data type.
   *
   * @param <Data> The data type the built {@link DataFetcher} returns.
   */
  interface Factory<Data> {

    /**
     * The class of data handled by fetchers built by this {@link Factory}.
     */
    @NonNull
    Class<Data> getDataClass();

    /**
     * Returns a {@link DataFetcher} for the given model.
     *
     * @param model The model to fetch data for.
     */
    @NonNull
    DataFetcher<Data> build(@NonNull Data model);
  }

  /**
   * Returns the data, never {@code null}.
   *
   * @throws IOException if the data can't be obtained.
   */
  @NonNull
  T loadData() throws IOException;

  /**
   * Releases the data returned by {@link #loadData()} and any internal state.
   */
  void cleanup();
}
