package sg.bigo.ads.common.cache.config;

import org.json.JSONObject;

/** The media cache section of the SDK config: how big the cache may grow and how long files stay. */
public final class CacheConfig {
    public long maxBytes = 200L * 1024 * 1024;
    public long keepMillis = 3L * 24 * 3600 * 1000;

    public synchronized void a(JSONObject json) {
        if (json == null) {
            return;
        }
        maxBytes = json.optLong("cache_max_bytes", maxBytes);
        keepMillis = json.optLong("cache_keep_ms", keepMillis);
    }
}
