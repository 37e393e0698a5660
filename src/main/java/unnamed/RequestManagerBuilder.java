/*
 * Collects image-loading components and, in build, fills each unset one with a Glide default
 * before handing them all to ImageLoaderHost. The MemorySizeCalculator is made first because its
 * sizes set up the bitmap pool, the array pool and the resource cache. The Engine is put together
 * from that cache, the disk cache factory and the executors, so they must exist before it. The
 * factory given to setRequestManagerFactory reaches the RequestManagerRetriever that build
 * creates.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestManagerBuilder {
  /**
   * Passed to ImageLoaderHost as this same map; build does not copy it.
   */
  private final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> transcoderFactories = new ArrayMap<>();
  private com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool memoryCache;
  private com.bumptech.glide.load.engine.cache.MemoryCache arrayPool;
  private com.bumptech.glide.load.engine.cache.DiskCache.Factory bitmapPool;
  private com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool decodeFormat;
  private com.bumptech.glide.manager.ConnectivityMonitorFactory connectivityFactory;
  /**
   * Defaults to 4 and is passed unchanged to ImageLoaderHost.
   */
  private int threadCount = 4;
  /**
   * build passes the result of lock() on this builder to the host, not the builder itself.
   */
  private ImageRequestBuilder requestOptionsFactory = new ImageRequestBuilder();
  @Nullable
  private RequestManagerRetriever.RequestManagerFactory requestListenerFactory;
  @Nullable
  private List<com.bumptech.glide.request.RequestListener<Object>> requestListeners;
  private com.bumptech.glide.load.engine.executor.GlideExecutor diskExecutor;
  private com.bumptech.glide.load.engine.executor.GlideExecutor sourceExecutor;
  private com.bumptech.glide.load.engine.executor.GlideExecutor animationExecutor;
  private com.bumptech.glide.load.engine.Engine engine;
  private com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator;
  private boolean skipMemoryCache;
  private boolean logRequestOrigins;

  void setRequestManagerFactory(@Nullable RequestManagerRetriever.RequestManagerFactory factory) {
    this.requestListenerFactory = factory;
  }

  /**
   * Every null check keeps a component already present, so a second call reuses the executors,
   * pools, caches and engine made by the first.
   */
  @NonNull
  ImageLoaderHost build(@NonNull Context context) {
    if (this.diskExecutor == null) {
      this.diskExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor.newDiskCacheExecutor();
    }

    if (this.sourceExecutor == null) {
      this.sourceExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor.newSourceExecutor();
    }

    if (this.animationExecutor == null) {
      this.animationExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor.newAnimationExecutor();
    }

    if (this.calculator == null) {
      this.calculator = (new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context)).build();
    }

    if (this.connectivityFactory == null) {
      this.connectivityFactory = new com.bumptech.glide.manager.DefaultConnectivityMonitorFactory();
    }

    // The pool is chosen by the calculator's bitmap-pool size: a positive size, say 4194304 bytes,
    // gives an LruBitmapPool of that size, while 0 gives a BitmapPoolAdapter.
    if (this.decodeFormat == null) {
      int size = this.calculator.getBitmapPoolSize();
      if (size > 0) {
        this.decodeFormat = new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(size);
      } else {
        this.decodeFormat = new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter();
      }
    }

    if (this.memoryCache == null) {
      this.memoryCache = new com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool(this.calculator.getArrayPoolSizeInBytes());
    }

    if (this.arrayPool == null) {
      this.arrayPool = new com.bumptech.glide.load.engine.cache.LruResourceCache(this.calculator.getMemoryCacheSize());
    }

    if (this.bitmapPool == null) {
      this.bitmapPool = new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context);
    }

    if (this.engine == null) {
      // Besides the stored disk and source executors, the Engine gets an unlimited source executor
      // and an animation executor created fresh at this point, along with the skipMemoryCache
      // flag.
      this.engine = new com.bumptech.glide.load.engine.Engine(this.arrayPool, this.bitmapPool, this.diskExecutor, this.sourceExecutor, com.bumptech.glide.load.engine.executor.GlideExecutor.newUnlimitedSourceExecutor(), com.bumptech.glide.load.engine.executor.GlideExecutor.newAnimationExecutor(), this.skipMemoryCache);
    }

    List<com.bumptech.glide.request.RequestListener<Object>> list2 = this.requestListeners;
    // A null list becomes an empty list. Otherwise the field now holds an unmodifiable view, so
    // later changes to the wrapped list still show through it.
    this.requestListeners = list2 == null ? Collections.emptyList() : Collections.unmodifiableList(list2);
    // The factory may be null and is handed to the retriever as it is.
    RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this.requestListenerFactory);
    // Arguments go in the order of the ImageLoaderHost constructor: arrayPool as the resource
    // cache, decodeFormat as the bitmap pool and memoryCache as the array pool.
    return new ImageLoaderHost(context, this.engine, this.arrayPool, this.decodeFormat, this.memoryCache, requestManagerRetriever, this.connectivityFactory, this.threadCount, this.requestOptionsFactory.lock(), this.transcoderFactories, this.requestListeners, this.logRequestOrigins);
  }
}
