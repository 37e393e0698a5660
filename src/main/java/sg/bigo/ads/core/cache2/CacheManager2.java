package sg.bigo.ads.core.cache2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.api.core.AdInstance;

/**
 * The store of unsent trackers that {@link CacheManager} retries: entries saved with their time,
 * loaded by age. It keeps them for the life of the process.
 */
public final class CacheManager2 {
    private final Map<AdCacheEntry, Long> saved = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final CacheManager2 INSTANCE = new CacheManager2();
    }

    private CacheManager2() {
    }

    public void save(AdCacheEntry entry) {
        saved.put(entry, System.currentTimeMillis());
    }

    public void remove(AdCacheEntry entry) {
        saved.remove(entry);
    }

    /** The entries saved at least minAgeMillis ago, within the last day. */
    public List<AdCacheEntry> load(long minAgeMillis, AdInstance adInstance) {
        long now = System.currentTimeMillis();
        List<AdCacheEntry> entries = new ArrayList<>();
        for (Map.Entry<AdCacheEntry, Long> e : saved.entrySet()) {
            long age = now - e.getValue();
            if (age > 24L * 3600 * 1000) {
                saved.remove(e.getKey());
            } else if (age >= minAgeMillis) {
                entries.add(e.getKey());
            }
        }
        return entries;
    }
}
