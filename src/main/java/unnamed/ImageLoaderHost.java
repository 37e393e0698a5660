/*
 * Holds the process-wide image loader built by RequestManagerBuilder, with the Glide engine,
 * memory cache, pools, connectivity monitor factory and default request settings passed in at
 * construction. get builds it lazily with double-checked locking and then always returns the same
 * instance. Of these fields, the shown code reads only the RequestManagerRetriever, which callers
 * use to get a RequestManager per context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/** The process-wide image loader (built by RequestManagerBuilder): its engine, caches, pools and the RequestManagerRetriever that hands each context its RequestManager. */
public final class ImageLoaderHost {
    /**
     * volatile, so a thread that sees a non-null instance also sees its fields fully written; the
     * check inside the lock prevents building it twice.
     */
    private static volatile ImageLoaderHost instance;

    private final Context context;
    private final RequestManagerRetriever requestManagerRetriever;

    private final com.bumptech.glide.load.engine.Engine engine;
    private final com.bumptech.glide.load.engine.cache.MemoryCache memoryCache;
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    private final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;
    private final com.bumptech.glide.manager.ConnectivityMonitorFactory connectivityMonitorFactory;
    private final int logLevel;
    private final ImageRequestBuilder defaultRequestOptions;
    private final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> defaultTransitionOptions;
    private final List<com.bumptech.glide.request.RequestListener<Object>> defaultRequestListeners;
    private final boolean logRequestOrigins;

    /**
     * Package-private: the instance is created through RequestManagerBuilder.build from get.
     */
    ImageLoaderHost(@NonNull Context context, @NonNull com.bumptech.glide.load.engine.Engine engine,
                    @NonNull com.bumptech.glide.load.engine.cache.MemoryCache memoryCache,
                    @NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
                    @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool,
                    @NonNull RequestManagerRetriever requestManagerRetriever,
                    @NonNull com.bumptech.glide.manager.ConnectivityMonitorFactory connectivityMonitorFactory,
                    int logLevel, @NonNull ImageRequestBuilder defaultRequestOptions,
                    @NonNull Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> defaultTransitionOptions,
                    @NonNull List<com.bumptech.glide.request.RequestListener<Object>> defaultRequestListeners,
                    boolean logRequestOrigins) {
        this.context = context;
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.requestManagerRetriever = requestManagerRetriever;
        this.connectivityMonitorFactory = connectivityMonitorFactory;
        this.logLevel = logLevel;
        this.defaultRequestOptions = defaultRequestOptions;
        this.defaultTransitionOptions = defaultTransitionOptions;
        this.defaultRequestListeners = defaultRequestListeners;
        this.logRequestOrigins = logRequestOrigins;
    }

    @NonNull
    public static ImageLoaderHost get(@NonNull Context context) {
        if (instance == null) {
            synchronized (ImageLoaderHost.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton does not hold on to the
                    // activity or view context passed in.
                    instance = new RequestManagerBuilder().build(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @NonNull
    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

}
