/*
 * Keeps every cache entry in one static HashMap keyed by entry.key, and drives an entry's task
 * lifecycle. start marks an entry QUEUED, notifies listeners and hands its task to
 * DownloadQueue.executor. stop marks it STOPPED, unregisters its listeners and cancels its task.
 * put never replaces an existing key, so callers remove an entry before storing a replacement.
 */
package sg.bigo.ads.common.d.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class CacheStore {

    private static Map<String, CacheEntry> entries = new HashMap();

    protected static void clear() {
        entries.clear();
    }

    public static void start(String key) {
        CacheEntry entry = get(key);
        if (entry != null) {
            // An entry that is DOWNLOADING or DONE is only logged, so a running or finished
            // download is never queued twice. IDLE, PREPARED, QUEUED and STOPPED entries are
            // queued again.
            if (entry.state == CacheState.DOWNLOADING || entry.state == CacheState.DONE) {
                AdLogger.print(0, 3, StringDecoder2.decrypt(""), StringDecoder2.decrypt("").concat(String.valueOf(entry)));
                return;
            }
            entry.state = CacheState.QUEUED;
            // Listeners see QUEUED before the task runs and moves the entry to PREPARED.
            ListenerRegistry.getInstance().notifyState(entry.key);
            DownloadQueue.executor.execute(entry.task);
            return;
        }
        AdLogger.log(0, StringDecoder2.decrypt(""), StringDecoder2.decrypt("") + key + StringDecoder2.decrypt(""));
    }

    protected static void stop(CacheEntry cacheEntry) {
        cacheEntry.errorMessage = StringDecoder2.decrypt("");
        // A DONE entry keeps its state, but it still loses its listeners and its task is
        // cancelled.
        if (cacheEntry.state != CacheState.DONE) {
            cacheEntry.state = CacheState.STOPPED;
            ListenerRegistry.getInstance().notifyState(cacheEntry.key);
        }
        ListenerRegistry.getInstance().remove(cacheEntry.key);
        DownloadQueue.cancel(cacheEntry.task);
    }

    protected static Collection<CacheEntry> values() {
        return entries.values();
    }

    protected static void remove(String key) {
        CacheEntry entry = get(key);
        if (entry != null) {
            stop(entry);
        } else {
            AdLogger.log(0, StringDecoder2.decrypt(""), StringDecoder2.decrypt("") + key + StringDecoder2.decrypt(""));
        }
        // The map entry is dropped even when stop was not reached, which cannot happen for a
        // present key.
        if (entries.containsKey(key)) {
            entries.remove(key);
        }
    }

    /**
     * The first entry stored for a key wins; later puts with the same key are ignored silently.
     */
    public static void put(CacheEntry cacheEntry) {
        if (!entries.containsKey(cacheEntry.key)) {
            AdLogger.print(0, 3, StringDecoder2.decrypt(""), " " + entries.keySet().size());
            entries.put(cacheEntry.key, cacheEntry);
        }
    }

    public static CacheEntry get(String key) {
        if (!entries.containsKey(key)) {
            return null;
        }
        return entries.get(key);
    }
}
