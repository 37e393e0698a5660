/*
 * Holds one proxied resource: its cache entry, the response built from it, a reference count and
 * retry timing. ensureLoaded parses key-value pairs from the URL, looks up the cache with two of
 * them and wraps a found entry in an HttpResponse. release drops one reference and, when none
 * remain, stops the response loader and clears it, so a later ensureLoaded builds a fresh one.
 * Both methods lock this object, so loading and releasing never interleave.
 */
package sg.bigo.ads.core.player.proxy;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.cache.CacheEntry;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.player.PlayerManager;

import static unnamed.StringDecoder2.decode;

/**
 * Represents a resource. Implicitly initialized when it is first referenced (by some request).
 */
final class ResourceEntry {

    private final String key;

    // Cache entry found for this resource; null if the lookup failed.
    volatile CacheEntry source;
    // Created from the cache entry on first load; null after release.
    volatile HttpResponse response;
    /**
     * Number of requests currently streaming this resource.
     */
    final AtomicInteger refCount = new AtomicInteger(0);
    /**
     * Starting at 0, the first retry's 15-second gap is measured from boot.
     */
    volatile long lastRetryTime = 0;
    /**
     * Set at creation, so the first retry-count reset comes 300 s after the entry is made.
     */
    volatile long lastRefreshTime = SystemClock.elapsedRealtime();
    final AtomicInteger retryCount = new AtomicInteger(0);

    public ResourceEntry(String key) {
        this.key = StringUtils.urlDecode(key);
    }

    final boolean ensureLoaded() {
        synchronized (this) {
            if (response == null) {
				// 解析键值参数
                final Map<String, String> params = new HashMap<>();
                // Takes the text after the first separator; if it is absent indexOf gives -1, so
                // the whole key is parsed.
                final String substring = key.substring(key.indexOf(decode("")) + 1);
                final String[] split = substring.split(decode(""));
                for (String s : split) {
                    final String[] split2 = s.split(decode(""));
                    // Pieces that do not split into exactly two parts are skipped; a repeated name
                    // keeps its last value.
                    if (split2.length == 2) {
                        params.put(split2[0], split2[1]);
                    }
                }
                source = PlayerManager.getInstance().cache.getEntry(params.get(decode("")), params.get(decode("")));
				// 加载不到缓存返回空
                if (source == null) {
                    AdLogger.log(0, decode(""), decode(""));
                    response = null;
                } else {
                    response = new HttpResponse(source);
                }
            }
            return response != null;
        }
    }

    final synchronized void release() {
        // Stops only at zero or below and only when a response exists; the response lock keeps the
        // stop from racing with its own writers.
        if (refCount.decrementAndGet() <= 0 && response != null) {
            HttpResponse current = response;
            synchronized (current.lock) {
                AdLogger.print(0, 3, decode(""), decode(""));
                current.stopped = true;
                current.loader.stop();
            }
            // Cleared so the next ensureLoaded creates a new response instead of reusing the
            // stopped one.
            response = null;
        }
    }
}
