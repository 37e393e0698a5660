/*
 * Accepts a Uri only when its scheme is in a fixed set of two strings, and loads it by wrapping
 * uri.toString() in a CacheableUrl and handing it to a loader for that type. Factory obtains that
 * delegate from the registry, so loading a Uri reuses whatever the CacheableUrl loader does.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriStreamLoader2 implements ModelLoader<Uri, InputStream> {
    private final ModelLoader<CacheableUrl, InputStream> urlLoader;
    private static final Set<String> supportedSchemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            l9P_N.v1uBHa_y(""),
            l9P_N.v1uBHa_y(""))));

    public UriStreamLoader2(ModelLoader<CacheableUrl, InputStream> loader) {
        this.urlLoader = loader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return supportedSchemes.contains(uri.getScheme());
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Width, height and options pass through to the delegate unchanged.
        return urlLoader.buildLoadData(new CacheableUrl(uri.toString()), width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new UriStreamLoader2(multiFactory.build(CacheableUrl.class, InputStream.class));
        }

    }
}
