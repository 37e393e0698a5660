/*
 * Static entry point for the download cache, built on CacheStore. It turns cache entries, given
 * singly or as a list, into stored CacheEntry wrappers that each own a DownloadTask and start in
 * IDLE. It also registers listeners per key, and it starts or removes downloads by key. An entry
 * must be added before start is called for its key, because start on an unknown key only logs.
 * Inputs of the wrong type are logged and otherwise ignored.
 */
package sg.bigo.ads.common.d.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sg.bigo.ads.common.cache.cache.CacheEvents;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class AdCache {

    /**
     * Returns the wrapped info of the stored entry, or null when no entry exists for the key.
     */
    public static sg.bigo.ads.common.cache.CacheEntry getResource(String key) {
        CacheEntry entry = CacheStore.get(key);
        return entry != null ? entry.info : null;
    }

    /**
     * Clears only DownloadQueue; entries in CacheStore and their listeners are kept.
     */
    public static void clearAll() {
        DownloadQueue.clear();
    }

    /**
     * The class check uses getClass equality, so subclasses of CacheEntry are rejected. For a
     * list, only the first element's class is checked, and an empty list is logged and skipped.
     */
    public static <T> void addResource(T t) {
        if (t == null) {
            return;
        }
        if (t.getClass() == sg.bigo.ads.common.cache.CacheEntry.class) {
            saveResource((sg.bigo.ads.common.cache.CacheEntry) t);
        } else if (!(t instanceof List)) {
            AdLogger.log(0, StringDecoder2.decrypt(""), StringDecoder2.decrypt(""));
        } else {
            List list = (List) t;
            if (list.size() <= 0 || list.get(0).getClass() != sg.bigo.ads.common.cache.CacheEntry.class) {
                AdLogger.log(0, StringDecoder2.decrypt(""), StringDecoder2.decrypt(""));
                return;
            }
            for (sg.bigo.ads.common.cache.CacheEntry info : (List<sg.bigo.ads.common.cache.CacheEntry>) list) {
                saveResource(info);
            }
        }
    }

    /**
     * The list is written back to the registry only when a new listener is added. A key mapped to
     * null therefore gets a fresh list, and adding the same listener twice is a no-op.
     */
    public static void addListener(String key, CacheEvents cacheListener) {
        ListenerRegistry instance = ListenerRegistry.getInstance();
        CopyOnWriteArrayList copyOnWriteArrayList;
        if (instance.listeners.containsKey(key)) {
            copyOnWriteArrayList = instance.listeners.get(key);
            if (copyOnWriteArrayList == null) {
                copyOnWriteArrayList = new CopyOnWriteArrayList();
            }
        } else {
            copyOnWriteArrayList = new CopyOnWriteArrayList();
        }
        if (!copyOnWriteArrayList.contains(cacheListener)) {
            copyOnWriteArrayList.add(cacheListener);
            instance.listeners.put(key, copyOnWriteArrayList);
        }
    }

    /**
     * Has three cases. An unknown key gets a new IDLE entry without a notification. Equal info
     * reuses the entry, copies fileSize as progress and expectedSize as size, resets it to IDLE
     * and notifies. Different info first removes the old entry, which stops its task and drops its
     * listeners, and then stores a new one.
     */
    public static void saveResource(sg.bigo.ads.common.cache.CacheEntry info) {
        CacheEntry entry = CacheStore.get(info.key);
        if (entry == null) {
            entry = new CacheEntry(info);
            entry.task = new DownloadTask(entry);
            entry.state = CacheState.IDLE;
            CacheStore.put(entry);
            return;
        } else if (entry.info.equals(info)) {
            entry.setProgress(info.fileSize);
            entry.setSize(info.expectedSize);
            entry.state = CacheState.IDLE;
            ListenerRegistry.getInstance().notifyState(info.key);
            return;
        } else {
            // The removal must come first, because CacheStore.put never overwrites an existing
            // key.
            remove(info.key);
            CacheEntry entry2 = new CacheEntry(info);
            entry2.task = new DownloadTask(entry2);
            entry2.state = CacheState.IDLE;
            CacheStore.put(entry2);
        }
    }

    /**
     * Each entry is stopped before the map is cleared, so its task is cancelled and its listeners
     * are dropped.
     */
    public static void removeAll() {
        for (CacheEntry cacheEntry : CacheStore.values()) {
            CacheStore.stop(cacheEntry);
        }
        CacheStore.clear();
    }

    /**
     * Only String keys are accepted; any other type is logged.
     */
    public static <T> void remove(T t) {
        if (t == null) {
            return;
        }
        if (t.getClass() == String.class) {
            CacheStore.remove((String) t);
        } else {
            AdLogger.log(0, StringDecoder2.decrypt(""), StringDecoder2.decrypt(""));
        }
    }

    public static <T> void start(T t) {
        if (t == null) {
            return;
        }
        if (t.getClass() == String.class) {
            CacheStore.start((String) t);
        } else {
            AdLogger.log(0, StringDecoder2.decrypt(""), StringDecoder2.decrypt(""));
        }
    }
}
