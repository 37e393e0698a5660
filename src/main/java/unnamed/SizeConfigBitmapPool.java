/*
 * Pools reusable Bitmaps by byte size and config, so a request can be served by a larger
 * compatible bitmap reconfigured in place. put stores a bitmap under a pooled Key in a linked
 * multimap and raises a per-config count of bitmaps at that size. get computes the needed size,
 * findKey picks a fitting stored size, and a hit lowers that count. removeLast evicts in the
 * multimap's order and keeps the counts in step. Keys are recycled through KeyPool, so lookups
 * don't allocate a new key each time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

@RequiresApi(19)
public class SizeConfigBitmapPool implements LruPoolStrategy {
    private static final Bitmap.Config[] alpha8Configs;
    private static final Bitmap.Config[] argb4444Configs;
    private static final Bitmap.Config[] argb8888Configs;
    private static final Bitmap.Config[] fallbackConfigs;
    private static final Bitmap.Config[] rgb565Configs;
    private final LinkedMultiMap<Key, Bitmap> bitmapStore = new LinkedMultiMap<>();
    private final KeyPool keyPool = new KeyPool();
    private final Map<Bitmap.Config, NavigableMap<Integer, Integer>> sizeMaps = new HashMap();

    static {
        // ARGB_8888 requests may also take a null-config bitmap. From API 26 the array grows to
        // three slots and RGBA_F16 is added, and the configs are searched in that order.
        Bitmap.Config[] configArr = {Bitmap.Config.ARGB_8888, null};
        if (Build.VERSION.SDK_INT >= 26) {
            configArr = (Bitmap.Config[]) Arrays.copyOf(configArr, 3);
            configArr[configArr.length - 1] = Bitmap.Config.RGBA_F16;
        }
        argb8888Configs = configArr;
        // RGBA_F16 requests share this same list, so they can be served by an ARGB_8888 bitmap
        // that fits.
        fallbackConfigs = argb8888Configs;
        rgb565Configs = new Bitmap.Config[]{Bitmap.Config.RGB_565};
        argb4444Configs = new Bitmap.Config[]{Bitmap.Config.ARGB_4444};
        alpha8Configs = new Bitmap.Config[]{Bitmap.Config.ALPHA_8};
    }

    // Picks the smallest pooled size that fits, at most 8 times the requested size, in a compatible config.
    private Key findKey(int i, Bitmap.Config config) {
        Key key = this.keyPool.get(i, config);
        Bitmap.Config[] allowedConfigs = getAllowedConfigs(config);
        for (Bitmap.Config config2 : allowedConfigs) {
            // ceilingKey gives the smallest stored size at or above i. For a 1000-byte request
            // with 800 and 4000 stored, 4000 is picked because it is within 8000. With only 9000
            // stored, this config is skipped and the next one is tried.
            Integer ceilingKey = getSizeMap(config2).ceilingKey(Integer.valueOf(i));
            if (ceilingKey != null && ceilingKey.intValue() <= i * 8) {
                // The first key is kept only when both size and config match exactly. Otherwise it
                // goes back to the pool and is replaced by a key for the found size and config.
                if (ceilingKey.intValue() != i || (config2 == null ? config != null : !config2.equals(config))) {
                    this.keyPool.release(key);
                    key = this.keyPool.get(ceilingKey.intValue(), config2);
                }
                return key;
            }
        }
        // When nothing fits, the key for the exact requested size and config is returned
        // unchanged.
        return key;
    }

    private static Bitmap.Config[] getAllowedConfigs(Bitmap.Config config) {
        // This check comes before the switch because RGBA_F16 exists only from API 26; any config
        // not listed below matches only itself.
        if (Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(config)) {
            return fallbackConfigs;
        }
        switch (config) {
            case ARGB_8888:
                return argb8888Configs;
            case RGB_565:
                return rgb565Configs;
            case ARGB_4444:
                return argb4444Configs;
            case ALPHA_8:
                return alpha8Configs;
            default:
                Bitmap.Config[] configArr = new Bitmap.Config[1];
                configArr[0] = config;
                return configArr;
        }
    }

    private void decrementCount(Integer num, Bitmap bitmap) {
        NavigableMap<Integer, Integer> sizeMap = getSizeMap(bitmap.getConfig());
        Integer num2 = sizeMap.get(num);
        // A missing count means the counts and stored bitmaps disagree, so this throws with the
        // size, the bitmap and the pool state. A count of 1 removes the entry, so ceilingKey never
        // lands on a size with no bitmaps left.
        if (num2 == null) {
            throw new NullPointerException(StringDecoder2.decode("") + num + StringDecoder2.decode("") + logBitmap(bitmap) + StringDecoder2.decode("") + this);
        } else if (num2.intValue() == 1) {
            sizeMap.remove(num);
        } else {
            sizeMap.put(num, Integer.valueOf(num2.intValue() - 1));
        }
    }

    static String describeKey(int i, Bitmap.Config config) {
        return StringDecoder2.decode("") + i + StringDecoder2.decode("") + config + StringDecoder2.decode("");
    }

    private NavigableMap<Integer, Integer> getSizeMap(Bitmap.Config config) {
        NavigableMap<Integer, Integer> navigableMap = this.sizeMaps.get(config);
        if (navigableMap == null) {
            NavigableMap<Integer, Integer> navigableMap2 = new TreeMap<>();
            this.sizeMaps.put(config, navigableMap2);
            return navigableMap2;
        }
        return navigableMap;
    }

    @Override // unnamed.LruPoolStrategy
    public void put(Bitmap bitmap) {
        // Stored by the bitmap's own byte count from Utils, not by width and height, so later
        // requests match on bytes.
        int bitmapByteCount = Utils.getBitmapByteCount(bitmap);
        Key key = this.keyPool.get(bitmapByteCount, bitmap.getConfig());
        this.bitmapStore.put(key, bitmap);
        NavigableMap<Integer, Integer> sizeMap = getSizeMap(bitmap.getConfig());
        Integer num = sizeMap.get(Integer.valueOf(key.size));
        // Increments the count for this size, starting at 1 when absent; two 4000-byte ARGB_8888
        // bitmaps give {4000=2}.
        sizeMap.put(Integer.valueOf(key.size), Integer.valueOf(num != null ? 1 + num.intValue() : 1));
    }

    @Override // unnamed.LruPoolStrategy
    public String logBitmap(Bitmap bitmap) {
        return describeKey(Utils.getBitmapByteCount(bitmap), bitmap.getConfig());
    }

    @Override // unnamed.LruPoolStrategy
    @Nullable
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        int bitmapSize = Utils.getBitmapSize(i, i2, config);
        Key findKey = findKey(bitmapSize, config);
        Bitmap bitmap = this.bitmapStore.get(findKey);
        if (bitmap != null) {
            // The count is lowered under the found key's size, which is the size put recorded for
            // that bitmap.
            decrementCount(Integer.valueOf(findKey.size), bitmap);
            // Reuses the larger allocation for the requested dimensions and config; a 4000-byte
            // bitmap can serve a request needing 1000 bytes.
            bitmap.reconfigure(i, i2, config);
        }
        return bitmap;
    }

    @Override // unnamed.LruPoolStrategy
    public int size(Bitmap bitmap) {
        return Utils.getBitmapByteCount(bitmap);
    }

    @Override // unnamed.LruPoolStrategy
    @Nullable
    public Bitmap removeLast() {
        Bitmap removeLast = this.bitmapStore.removeLast();
        if (removeLast != null) {
            // No key is at hand here, so the count is found by recomputing the evicted bitmap's
            // byte count.
            decrementCount(Integer.valueOf(Utils.getBitmapByteCount(removeLast)), removeLast);
        }
        return removeLast;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder2.decode(""));
        sb.append(this.bitmapStore);
        sb.append(StringDecoder2.decode(""));
        for (Map.Entry<Bitmap.Config, NavigableMap<Integer, Integer>> entry : this.sizeMaps.entrySet()) {
            sb.append(entry.getKey());
            sb.append('[');
            sb.append(entry.getValue());
            sb.append(StringDecoder2.decode(""));
        }
        if (!this.sizeMaps.isEmpty()) {
            // When any config was listed, the last two characters appended after the final entry
            // are dropped.
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        sb.append(StringDecoder2.decode(""));
        return sb.toString();
    }

    @Override // unnamed.LruPoolStrategy
    public String logKey(int i, int i2, Bitmap.Config config) {
        int bitmapSize = Utils.getBitmapSize(i, i2, config);
        return describeKey(bitmapSize, config);
    }

    @VisibleForTesting
    static class KeyPool extends ObjectPool<Key> {
        public Key get(int i, Bitmap.Config config) {
            Key acquire = acquire();
            acquire.init(i, config);
            return acquire;
        }

        @Override // unnamed.ObjectPool
        protected Key create() {
            return new Key(this);
        }
    }

    @VisibleForTesting
    static final class Key implements Poolable {
        private Bitmap.Config config;
        int size;
        private final KeyPool pool;

        public Key(KeyPool keyPool) {
            this.pool = keyPool;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Key) {
                Key key = (Key) obj;
                return this.size == key.size && Utils.objectsEqual(this.config, key.config);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            int i2 = this.size * 31;
            Bitmap.Config config = this.config;
            if (config != null) {
                i = config.hashCode();
            } else {
                i = 0;
            }
            return i2 + i;
        }

        public void init(int i, Bitmap.Config config) {
            this.size = i;
            this.config = config;
        }

        @Override
        public String toString() {
            return SizeConfigBitmapPool.describeKey(this.size, this.config);
        }

        @Override // unnamed.Poolable
        public void perform() {
            // Returns this key to its pool; KeyPool.get may reinitialise it afterwards, so it
            // should not be read after release.
            this.pool.release(this);
        }
    }
}
