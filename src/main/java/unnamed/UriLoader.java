/*
 * Model loader that accepts a Uri only when its scheme is in a fixed set. It rebuilds the Uri as a
 * CacheableUrl from its full string and hands loading to a wrapped loader for CacheableUrl. The
 * nested Factory gets that wrapped loader from the registry for InputStream data, so the chain
 * yields streams.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * The scheme set is immutable and shared by all instances. Matching is exact String equality,
     * so it is case-sensitive.
     */
    private static final Set<String> schemes = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    Strings2.decode(""),
                    Strings2.decode("")
            ))
    );

    private final ModelLoader<CacheableUrl, Data> modelLoader;

    public UriLoader(ModelLoader<CacheableUrl, Data> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return schemes.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                           @NonNull Options options) {
        CacheableUrl url;
        url = new CacheableUrl(uri.toString());
        // Width, height and options pass through unchanged to the wrapped loader.
        return this.modelLoader.buildLoadData(url, width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // The registry supplies whichever loader it has for CacheableUrl to InputStream.
            return new UriLoader<>(multiFactory.build(CacheableUrl.class, InputStream.class));
        }

    }
}
