/*
 * Runs a download queue on top of AdCache, moving each CacheEntry through four lists: queued waits
 * for a free slot, loading is in progress, loaded is done, and cached holds failed entries
 * awaiting a timed retry. requestLoad starts or queues an entry; startLoad finishes at once when
 * the file is already on disk, reports low storage, or hands the entry to AdCache with an optional
 * expiry timer. AdCache reports back through the CacheEvents methods, and those that end a load
 * cancel the timer, move the entry and call schedule to fill the freed slot. Most listener calls
 * from these callbacks are posted with TaskDispatcher.post(1, ...).
 */
package sg.bigo.ads.common.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import sg.bigo.ads.common.d.cache.AdCache;
import sg.bigo.ads.common.cache.cache.CacheEvents;
import sg.bigo.ads.common.d.config.CacheConfig;
import sg.bigo.ads.common.device.NetworkUtils;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.FileUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.SystemStats;

import unnamed.StringDecoder2;

public final class CacheManager implements CacheEvents {

    /**
     * 缓存回调接口
     */
    public interface CacheListener {

        /**
         * event 0 means the file was already on disk (duration 0), 1 a completed download, 2
         * enough progress reported by touch; duration is milliseconds since the load started.
         */
        void onEvent(CacheEntry entry, int event, long duration);

        void onError(CacheEntry entry, String reason, long duration, long extra);
        void onDiscard(CacheEntry entry);

        /**
         * 失效
         */
        void onExpire(CacheEntry entry);
    }

    final CacheListener listener;
    public final CopyOnWriteArrayList<CacheEntry> loading;
    public final CopyOnWriteArrayList<CacheEntry> loaded;
    private final CacheConfig config;
    public final CopyOnWriteArrayList<CacheEntry> queued;
    public final CopyOnWriteArrayList<CacheEntry> cached;
    /**
     * Pending expiry timers by entry key; the paths that finish, fail or report progress on a load
     * remove and cancel the timer under that key.
     */
    final Map<String, ExpiryTask> timeoutTasks = new ConcurrentHashMap<>();

    /**
     * Holds the entry weakly so a pending timer does not keep it alive, and skips onExpire once
     * the entry has been collected.
     */
    final class ExpiryTask implements Runnable {

        WeakReference<CacheEntry> entryRef;

        public ExpiryTask(CacheEntry entry) {
            this.entryRef = new WeakReference(entry);
        }

        @Override
        public final void run() {
            TaskDispatcher.post(1, new Runnable() {
                @Override
                public final void run() {
                    WeakReference<CacheEntry> ref = ExpiryTask.this.entryRef;
                    if (ref != null && ref.get() != null) {
                        listener.onExpire(entryRef.get());
                    }
                }
            });
        }
    }

    public CacheManager(CacheConfig config, @NonNull CacheListener listener) {
        this.listener = listener;
        AdCache.clearAll();
        this.config = config;
        loading = new CopyOnWriteArrayList();
        loaded = new CopyOnWriteArrayList();
        queued = new CopyOnWriteArrayList();
        cached = new CopyOnWriteArrayList();
    }

    /**
     * Matches on dir and fileName only, ignoring url; null when either argument is empty or
     * nothing matches.
     */
    private static CacheEntry findEntry(List<CacheEntry> list, String dir, String fileName) {
        CacheEntry entry = null;

        if (!StringUtils.isEmpty((CharSequence) dir) && !StringUtils.isEmpty((CharSequence) fileName)) {
            for (CacheEntry e : list) {
                if (TextUtils.equals(dir, e.dir) && TextUtils.equals(fileName, e.fileName)) {
                    entry = e;
                    break;
                }
            }
        }
        return entry;
    }

    /**
     * Matches through equals (url, fileName and dir). The list may shrink between indexOf and get,
     * so get is guarded and a failure yields null.
     */
    private static CacheEntry findSame(List<CacheEntry> list, CacheEntry entry) {
        CacheEntry foundedEntry = null;
        int index = list.indexOf(entry);
        if (index >= 0) {
            try {
                foundedEntry = list.get(index);
            } catch (Exception e) {
                log(StringDecoder2.decode("") + e.getMessage(), null);
            }
        }
        return foundedEntry;
    }

    /**
     * With isCache false the first entry is taken. With isCache true the first entry with a
     * lastUsedTime older than 5 minutes is taken, or older than 30 minutes after 3 or more
     * failures; e.g. failCount 3 and a failure 10 minutes ago gives 600000 < 1800000, so it is
     * skipped and logged.
     */
    private static CacheEntry pickEntry(List<CacheEntry> list, boolean isCache) {
        CacheEntry outEntry = null;
        for (CacheEntry entry : list) {
            boolean shouldPick;
            if (isCache) {
                // 失败次数多的条目等待更久才重试
                int expireInterval = 300000;
                if (entry.failCount >= 3) {
                    expireInterval = 1800000;
                }
                shouldPick = entry.lastUsedTime > 0 && System.currentTimeMillis() - entry.lastUsedTime > expireInterval;
            } else {
                shouldPick = true;
            }
            if (shouldPick) {
                outEntry = entry;
                break;
            }
            log(StringDecoder2.decode(""), entry);
        }
        return outEntry;
    }

    public static void log(String desc, CacheEntry entry) {
        String info = null;
        if (entry != null) {
            info = entry.toString();
        }
        AdLogger.print(0, 3, StringDecoder2.decode(""), desc + StringDecoder2.decode("") + info);
    }

    private void startLoad(CacheEntry entry) {
        entry.startTime = SystemClock.elapsedRealtime();
        log(StringDecoder2.decode(""), entry);
        // File already present: the entry counts as loaded without downloading, expectedSize comes
        // from its size on disk, and the slot is freed at once.
        if (FileUtils.existsInDir(entry.dir, entry.fileName)) {

            log(StringDecoder2.decode(""), entry);
            FileUtils.createFileIfMissing(entry.dir, entry.fileName);
            entry.state = 3;
            entry.expectedSize = FileUtils.getFileSizeInUnit(entry.path(), 1);
            loading.remove(entry);
            loaded.add(entry);
            listener.onEvent(entry, 0, 0);
            TaskDispatcher.cancel(timeoutTasks.remove(entry.key));
            schedule();
        } else if (!SystemStats.hasEnoughDataSpace()) {
            loading.remove(entry);
            listener.onError(
                    entry,
                    StringDecoder2.decode(""),
                    SystemClock.elapsedRealtime() - entry.startTime,
                    0);
            TaskDispatcher.cancel(timeoutTasks.remove(entry.key));
            schedule();
        } else {
            // Armed only for a positive limit; e.g. limit 30 posts the task with a 30000 ms delay.
            if (entry.hasLimit) {
                if (entry.limit > 0) {
                    ExpiryTask timeoutTask = new ExpiryTask(entry);
                    timeoutTasks.put(entry.key, timeoutTask);
                    TaskDispatcher.postDelayed(3, timeoutTask, entry.limit * 1000L);
                }
            }

            // Registers the entry and this manager under the key before start, so the CacheEvents
            // callbacks can find the entry by key.
            AdCache.saveResource(entry);
            AdCache.addListener(entry.key, this);
            log(StringDecoder2.decode(""), entry);
            AdCache.start(entry.key);
        }
    }

    /**
     * A slot is free while fewer entries are loading than config.retries; e.g. with 2 configured
     * and 2 loading, normal requests are queued.
     */
    private boolean hasCapacity() {
        boolean hasCapacity = loading.size() < this.config.retries;
        return hasCapacity;
    }

    /**
     * Search order is loading, loaded, queued, cached; the first match wins.
     */
    public final CacheEntry getEntry(String dir, String fileName) {
        if (StringUtils.isEmpty((CharSequence) dir) || StringUtils.isEmpty((CharSequence) fileName)) {
            return null;
        }
        CacheEntry entry = findEntry(loading, dir, fileName);
        if (entry == null) {
            entry = findEntry(loaded, dir, fileName);
        }
        if (entry == null) {
            entry = findEntry(queued, dir, fileName);
        }
        if (entry == null) {
            entry = findEntry(cached, dir, fileName);
        }
        return entry;
    }

    /**
     * Starts at most one entry per call, preferring queued entries over retries from cached, and
     * does nothing when AppPrefs reports opt-out or no slot is free; the paths that end a load
     * call it again, so slots refill one at a time.
     */
    final void schedule() {
        if (!AppPrefs.isOptedOut()) {
            log(StringDecoder2.decode(""), null);
            if (!hasCapacity()) {
                log(StringDecoder2.decode(""), null);
            } else {
                CacheEntry entry = pickEntry(queued, false);
                if (entry != null) {
                    log(StringDecoder2.decode(""), entry);
                    queued.remove(entry);
                }
                if (entry == null) {
                    entry = pickEntry(cached, true);
                    if (entry != null) {
                        log(StringDecoder2.decode(""), entry);
                        cached.remove(entry);
                    }
                }
                if (entry != null) {
                    loading.add(entry);
                    startLoad(entry);
                } else {
                    log(StringDecoder2.decode(""), null);
                }
            }
        }
    }

    /**
     * Only forwards the discard to the listener; the entry stays in whichever list holds it.
     */
    @Override
    public final void discard(String key) {
        CacheEntry entry = AdCache.getResource(key);
        if (entry == null) {
            log(StringDecoder2.decode(""), null);
        } else {
            TaskDispatcher.post(1, new Runnable() {
                @Override
                public final void run() {
                    listener.onDiscard(entry);
                }
            });
        }
    }

    /**
     * On the posted task the entry is marked failed and moved from loading to cached, where
     * pickEntry can later retry it after its wait.
     */
    @Override
    public final void fail(final String key, final String reason, final long extra) {
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public final void run() {
                long now = SystemClock.elapsedRealtime();
                CacheEntry entry = AdCache.getResource(key);
                if (entry == null) {
                } else {
                    log(StringDecoder2.decode(""), entry);
                    entry.state = 4;
                    // Preload failures do not count toward the 3-failure threshold for the longer
                    // retry wait.
                    if (!entry.preload) {
                        entry.failCount++;
                    }
                    entry.lastUsedTime = System.currentTimeMillis();
                    listener.onError(entry, reason, now - entry.startTime, extra);
                    TaskDispatcher.cancel(timeoutTasks.remove(entry.key));

                    log(StringDecoder2.decode(""), entry);
                    loading.remove(entry);
                    cached.add(entry);
                    log(StringDecoder2.decode(""), entry);
                    schedule();
                }
            }
        });
    }

    /**
     * Returns early if the file is already on disk or an equal entry is loading, reports an error
     * when the config is exhausted, and otherwise starts or queues the entry; a preload bypasses
     * the capacity check.
     */
    @SuppressLint({"ConcurrentModification"})
    public final void requestLoad(CacheEntry entry, boolean preload) {
        log(StringDecoder2.decode("").concat(String.valueOf(preload)), entry);
        // Reports event 0 without adding the entry to any list.
        if (FileUtils.exists2(entry.path())) {
            log(StringDecoder2.decode(""), entry);
            FileUtils.createFileIfMissing(entry.dir, entry.fileName);
            listener.onEvent(entry, 0, 0);
            TaskDispatcher.cancel(timeoutTasks.remove(entry.key));
            return;
        }
        if (findSame(loading, entry) != null) {
            log(StringDecoder2.decode(""), entry);
            return;
        }
        if (config.isExhausted()) {
            listener.onError(entry, StringDecoder2.decode(""), 0, 0);
            TaskDispatcher.cancel(timeoutTasks.remove(entry.key));
        } else {
            // With an equal entry queued and no free slot, a normal request leaves it queued and
            // returns; otherwise it is removed and the incoming entry goes ahead in its place.
            CacheEntry same = findSame(queued, entry);
            if (same != null) {
                log(StringDecoder2.decode(""), entry);
                same.url = entry.url;
                if (!preload && !hasCapacity()) {
                    log(StringDecoder2.decode(""), entry);
                    return;
                }
                queued.remove(same);
            }
            // Reuses the earlier failed object, so its failCount and lastUsedTime carry over; only
            // state is reset to 0.
            CacheEntry sameCache = findSame(cached, entry);
            if (sameCache != null) {
                log(StringDecoder2.decode(""), entry);
                cached.remove(sameCache);
                sameCache.url = entry.url;
                sameCache.state = 0;
                entry = sameCache;
            }

            // preload is stored only on this branch; an entry that goes to the queue keeps its
            // earlier value.
            if (hasCapacity() || preload) {
                log(StringDecoder2.decode(""), entry);
                entry.preload = preload;
                loading.add(entry);
                startLoad(entry);
            } else {
                log(StringDecoder2.decode(""), entry);
                queued.add(entry);
            }
        }
    }

    /**
     * Runs on the calling thread: marks the entry loading and, given enough growth, a valid file
     * and network type 3, 4 or 5, cancels the timer and posts event 2.
     */
    @Override
    public final void touch(String key) {
        CacheEntry entry = AdCache.getResource(key);
        if (entry == null) {
            log(StringDecoder2.decode(""), null);
        } else {
            if (entry.state != 1) {
                log(StringDecoder2.decode(""), entry);
                entry.state = 1;
            }
            boolean isDataFlowing;
            // Growth must exceed 10% of expectedSize since the last counted report; e.g.
            // expectedSize 1000, lastSize 0, fileSize 150 gives 15000 > 10000, so lastSize becomes
            // 150 and the next report needs fileSize above 250. An expectedSize of 0 always stops
            // here.
            if (entry.expectedSize > 0 && (entry.fileSize - entry.lastSize) * 100 > entry.expectedSize * 10) {
                entry.lastSize = entry.fileSize;
                isDataFlowing = true;
            } else {
                isDataFlowing = false;
            }
            if(!isDataFlowing || !entry.isFileValid()) {
                return;
            }
            Context context = AppContext.context;
            int networkType = NetworkUtils.getNetworkType(context);
            boolean isNotWifi = networkType == 3 || networkType == 4 || networkType == 5;
            if(!isNotWifi) {
                return;
            }
            long duration = SystemClock.elapsedRealtime() - entry.startTime;
            log(StringDecoder2.decode(""), entry);
            TaskDispatcher.cancel(timeoutTasks.remove(entry.key));
            TaskDispatcher.post(1, new Runnable() {
                @Override
                public final void run() {
                    listener.onEvent(entry, 2, duration);
                }
            });
        }
    }

    /**
     * Only sets state 2; the entry stays in loading and keeps its timer.
     */
    @Override
    public final void pause(String key) {
        CacheEntry entry = AdCache.getResource(key);
        if (entry != null) {
            entry.state = 2;
        }
    }

    /**
     * Returns quietly if AdCache no longer knows the key; otherwise the entry becomes ready, moves
     * to loaded, is reported as event 1, is dropped from AdCache and the next load is scheduled.
     */
    @Override
    public final void complete(String key) {
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public final void run() {
                CacheEntry entry = AdCache.getResource(key);
                if (entry == null) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                log(StringDecoder2.decode(""), entry);
                entry.state = 3;
                loading.remove(entry);
                loaded.add(entry);
                listener.onEvent(entry, 1, now - entry.startTime);
                TaskDispatcher.cancel(timeoutTasks.remove(entry.key));
                log(StringDecoder2.decode(""), entry);
                AdCache.remove(entry.key);
                schedule();
            }
        });
    }
}
