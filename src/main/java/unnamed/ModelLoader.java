package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model (url, file, uri, bytes...) into data a decoder can read: the cache key of the
 * source and the fetcher that gets the data.
 */
public interface ModelLoader<Model, Data> {

    class LoadData<Data> {
        public final CacheKey3 sourceKey;
        public final List<CacheKey3> alternateKeys;
        public final DataFetcher2<Data> fetcher;

        public LoadData(@NonNull CacheKey3 sourceKey, @NonNull DataFetcher2<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey3>emptyList(), fetcher);
        }

        public LoadData(@NonNull CacheKey3 sourceKey, @NonNull List<CacheKey3> alternateKeys,
                @NonNull DataFetcher2<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.alternateKeys = alternateKeys;
            this.fetcher = fetcher;
        }
    }

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean handles(@NonNull Model model);
}
