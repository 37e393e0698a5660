/*
 * Loads Android asset data for Uri models. handles accepts a Uri only when its scheme equals a
 * fixed value and its first path segment equals assetSegment; buildLoadData then cuts a
 * fixed-length prefix off the Uri string to get the asset path. That path and the shared
 * AssetManager go to a DataFetcherFactory, which picks the concrete fetcher. Each of the two
 * nested factories builds a loader that uses the factory itself for fetchers, one for InputStream
 * data and one for ParcelFileDescriptor data.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class AssetPathLoader<Data> implements ModelLoader<Uri, Data> {
    private static final String assetSegment = StringDecoder2.decode("");
    private static final String assetPrefix = StringDecoder2.decode("");
    /**
     * Length of the prefix that buildLoadData strips from the Uri string, computed once when the
     * class loads.
     */
    private static final int prefixLength = StringDecoder2.decode("").length();
    private final AssetManager assetManager;
    private final DataFetcherFactory<Data> fetcherFactory;

    public interface DataFetcherFactory<Data> {
        DataFetcher2<Data> createFetcher(AssetManager assetManager, String str);
    }

    public AssetPathLoader(AssetManager assetManager, DataFetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The scheme is checked first, and the segment list is checked for emptiness before
        // get(0), so a Uri with no path segments is rejected without an index error.
        return StringDecoder2.decode("").equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && assetSegment.equals(uri.getPathSegments().get(0));
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        String modelString = model.toString();
        // Relies on handles having accepted the Uri; a string shorter than prefixLength makes
        // substring throw StringIndexOutOfBoundsException.
        String assetPath = modelString.substring(prefixLength);
        // The cache key wraps the whole Uri, while the fetcher receives only the stripped path.
        return new ModelLoader.LoadData<>(new ObjectKey(model), this.fetcherFactory.createFetcher(this.assetManager, assetPath));
    }

    public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        private final AssetManager assetManager;

        public InputStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // The factory passes itself as the DataFetcherFactory, so this loader's fetchers are
            // AssetStreamLoader instances built from the AssetManager the loader passes in.
            return new AssetPathLoader<>(this.assetManager, this);
        }

        @Override
        public DataFetcher2<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new AssetStreamLoader(assetManager, path);
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        public ParcelFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new AssetPathLoader<>(this.assetManager, this);
        }

        @Override
        public DataFetcher2<ParcelFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            return new AssetDataFetcher(assetManager, path);
        }
    }
}
