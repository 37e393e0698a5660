/*
 * Keeps decoded bitmaps in a process-wide LRU cache whose capacity is counted in bytes of bitmap
 * data. The single instance is created lazily through Holder. get, put and remove go straight to
 * the LruCache, and put skips recycled bitmaps.
 */
package sg.bigo.ads.common.image;

import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.common.BitmapHolder;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.SystemStats;

import unnamed.StringDecoder2;

// 不带磁盘存储，只通过内存来做缓存
public final class BitmapMemoryCache {

    @NonNull public final LruCache<String, BitmapHolder> cache;

    /**
     * This is a byte budget, and it must use the same unit that sizeOf returns.
     */
    private final int maxSize =
            SystemStats.getMemoryCacheLimit(AppContext.context);

    private BitmapMemoryCache() {
        AdLogger.print(
                0,
                Log.DEBUG,
                StringDecoder2.decode(""),
                StringDecoder2.decode("").concat(String.valueOf(maxSize))
        );
        cache = new LruCache<String, BitmapHolder>(maxSize) {
            @Override
            protected final int sizeOf(@NonNull String key, @NonNull BitmapHolder value) {
                // Each entry weighs its bitmap's byte count, so eviction starts once the sum
                // passes maxSize.
                return value.bitmap.getByteCount();
            }
        };
    }

    @Nullable
    final BitmapHolder get(@NonNull String key) {
        return cache.get(key);
    }

    final void put(@NonNull String key, @NonNull BitmapHolder holder) {
        // A recycled bitmap can no longer be drawn, so it is not cached.
        if (holder.bitmap.isRecycled()) {
            return;
        }
        cache.put(key, holder);
        // Logs the remaining budget. With maxSize 8,000,000 and one 100x100 ARGB_8888 bitmap of
        // 40,000 bytes cached, the logged value is 7,960,000.
        AdLogger.print(
                0,
                Log.DEBUG,
                StringDecoder2.decode(""),
                StringDecoder2.decode("").concat(String.valueOf(maxSize - cache.size()))
        );
    }

    final void remove(@NonNull String key) {
        cache.remove(key);
    }

    public static final class Holder {
        /**
         * Created when Holder is first initialized, that is, on the first getInstance call. JVM
         * class initialization makes this single creation thread-safe.
         */
        private static final BitmapMemoryCache instance = new BitmapMemoryCache();

        public static BitmapMemoryCache getInstance() {
            return instance;
        }
    }

}
