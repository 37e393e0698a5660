/*
 * Contract for transforming a Resource to a given width and height, also usable as a cache key
 * through CacheKey3.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends CacheKey3 {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int fixoutWidth, int fixoutHeight);
}
