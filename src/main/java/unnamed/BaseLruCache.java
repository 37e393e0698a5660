package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache that drops its least recently used entries once their total size passes the maximum. */
public class BaseLruCache<T, Y> {
    private final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public BaseLruCache(long size) {
        this.maxSize = size;
    }

    /** Size of one item; each counts 1 unless a subclass says otherwise. */
    protected int getSize(@Nullable Y item) {
        return 1;
    }

    /** Called for each item that leaves the cache to make room. */
    protected void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return cache.get(key);
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = getSize(item);
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }
        Y old = cache.put(key, item);
        if (old != null) {
            currentSize -= getSize(old);
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    protected synchronized void trimToSize(long size) {
        while (currentSize > size) {
            Map.Entry<T, Y> last = cache.entrySet().iterator().next();
            Y toRemove = last.getValue();
            currentSize -= getSize(toRemove);
            T key = last.getKey();
            cache.remove(key);
            onItemEvicted(key, toRemove);
        }
    }
}
