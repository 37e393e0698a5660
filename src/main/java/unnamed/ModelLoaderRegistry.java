/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a
 * ModelLoaderFactory, and builds loaders on demand by calling every matching factory with this
 * registry. A factory may call back into the registry to build its own delegates. entriesInUse
 * marks the entries whose build is in progress, so a nested call skips them instead of recursing
 * forever. The lookup methods and append are synchronized; the lock is re-entrant, so such nested
 * calls on the same thread proceed. The private add is reached only through append.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds model loaders from registered factories, keyed by model and data class.
 */
public class ModelLoaderRegistry {

  /**
   * Kept as a separate object so the package-visible constructor can change how several matching
   * loaders are combined.
   */
  static class MultiLoaderFactory {
    @NonNull
    public <Model, Data> MultiModelLoader<Model, Data> build(@NonNull
                                                             List<ModelLoader<Model, Data>> modelLoaders, @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
      return new MultiModelLoader<>(modelLoaders, exceptionListPool);
    }
  }

  @NonNull
  private static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
    // One shared instance serves every type pair. EmptyLoader handles no model and returns null
    // load data, so it never produces a Model or Data value.
    return (ModelLoader<Model, Data>) EMPTY_LOADER;
  }

  private static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory();
  private static final ModelLoader<Object, Object> EMPTY_LOADER = new EmptyLoader();

  private final MultiLoaderFactory factory;
  /**
   * LoaderEntry does not override equals or hashCode, so membership here is by instance identity.
   */
  private final Set<LoaderEntry<?, ?>> entriesInUse = new HashSet<>();
  /**
   * Order matters: both lookups walk this list from the start, so earlier entries come first among
   * the combined loaders.
   */
  private final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
  private final Pools.Pool<List<Throwable>> listPool;

  private static class LoaderEntry<Model, Data> {
    private final Class<Model> modelClass;
    final Class<Data> dataClass;
    final ModelLoaderFactory<? extends Model, ? extends Data> loaderFactory;

    public LoaderEntry(
        @NonNull Class<Model> modelClass,
        @NonNull Class<Data> dataClass,
        @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.loaderFactory = factory;
    }

    public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
      // Both checks use assignability. An entry registered for (Object, InputStream) handles a
      // request for (String, InputStream), because the requested model must be a subtype of the
      // entry's model class.
      return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }

    public boolean handlesModel(@NonNull Class<?> modelClass) {
      return this.modelClass.isAssignableFrom(modelClass);
    }
  }

  private static class EmptyLoader implements ModelLoader<Object, Object> {
    EmptyLoader() { }

    @Nullable
    @Override
    public ModelLoader.LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
      return null;
    }

    @Override
    public boolean handles(@NonNull Object model) {
      return false;
    }
  }

  public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    // Uses the shared DEFAULT_FACTORY, which wraps several loaders in a MultiModelLoader.
    this(throwableListPool, DEFAULT_FACTORY);
  }

  @VisibleForTesting
  ModelLoaderRegistry(
      @NonNull Pools.Pool<List<Throwable>> throwableListPool, @NonNull MultiLoaderFactory factory) {
    this.listPool = throwableListPool;
    this.factory = factory;
  }

  @NonNull
  public synchronized <Model, Data> ModelLoader<Model, Data> build(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      // Records whether a match was skipped, which separates "nothing registered", which throws,
      // from "only in-progress entries match", which returns the empty loader.
      boolean ignoredAnyEntries = false;
      for (LoaderEntry<?, ?> entry : entries) {
        // Skip entries that are already being built further up the call chain.
        if (entriesInUse.contains(entry)) {
          ignoredAnyEntries = true;
          continue;
        }
        if (entry.handles(modelClass, dataClass)) {
          // The entry is marked before its factory runs and unmarked afterwards, so any nested
          // build issued by that factory skips it. If the factory throws, the removal is skipped
          // and the catch below clears the whole set.
          entriesInUse.add(entry);
          loaders.add(this.<Model, Data>build(entry));
          entriesInUse.remove(entry);
        }
      }

      final ModelLoader<Model, Data> result;
      // For example, three matching entries yield one MultiModelLoader that wraps their loaders in
      // list order and shares listPool.
      if (loaders.size() > 1) {
        result = factory.build(loaders, listPool);
      } else if (loaders.size() == 1) {
        result = loaders.get(0);
      } else if (ignoredAnyEntries) {
        // Only in-use entries matched, so hand back a placeholder loader.
        result = emptyModelLoader();
      } else {
        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
      }
      return result;
    } catch (Throwable t) {
      // Reset so a failed build does not leave entries marked as in use.
      entriesInUse.clear();
      throw t;
    }
  }

  @NonNull
  private <Model, Data> ModelLoader<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
    // A factory that returns null fails here at build time, not later when the loader is used.
    return (ModelLoader<Model, Data>) Checks.checkNotNull(entry.loaderFactory.build(this));
  }

  private <Model, Data> void add(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
      boolean append) {
    LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
    // append=true puts the entry at the end, so earlier registrations keep priority; false would
    // insert it at the front.
    entries.add(append ? entries.size() : 0, entry);
  }

  @NonNull
  synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (LoaderEntry<?, ?> entry : entries) {
      // Avoid duplicates.
      if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  @NonNull
  synchronized <Model> List<ModelLoader<Model, ?>> getAllModelLoaders(@NonNull Class<Model> modelClass) {
    try {
      // Unlike build, finding no match returns an empty list instead of throwing, and skipped
      // entries are simply left out.
      List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
      for (LoaderEntry<?, ?> entry : entries) {
        // Skip entries that are already being built further up the call chain.
        if (entriesInUse.contains(entry)) {
          continue;
        }
        if (entry.handlesModel(modelClass)) {
          entriesInUse.add(entry);
          loaders.add(this.<Model, Object>build(entry));
          entriesInUse.remove(entry);
        }
      }
      return loaders;
    } catch (Throwable t) {
      // Reset so a failed build does not leave entries marked as in use.
      entriesInUse.clear();
      throw t;
    }
  }

  synchronized <Model, Data> void append(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    add(modelClass, dataClass, factory, true /*append*/);
  }
}
