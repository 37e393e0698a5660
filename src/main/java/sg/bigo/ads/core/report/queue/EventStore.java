/*
 * Keeps events both in a database table and in two in-memory sets: pendingEvents, which wait to be
 * sent, and uploadingEvents, which are already part of an upload. saveEvent writes a row and adds
 * the item to pending. drainPending moves pending items into uploading, and onUploaded either
 * deletes the sent rows or puts the items back into pending. The constructor runs a background job
 * that deletes expired rows, reloads recent ones, and restores the saved counter and the period
 * start. Counter tallies four event names, and reportIfDue sends the tally at most once per five
 * minutes.
 */
package sg.bigo.ads.core.report.queue;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.cache.model.CacheItem;
import sg.bigo.ads.common.cache.store.CacheItemStore;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.SystemStats;
import sg.bigo.ads.core.report.config.CacheConfig;
import sg.bigo.ads.core.thread.BackgroundExecutor;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public final class EventStore {

    /**
     * maxCount from this config sizes both sets, and expireMs sets the age cutoff for deleting
     * rows.
     */
    final CacheConfig config;
    /**
     * Items here are removed when pending events are drained or reloaded, so the same item is not
     * sent in two uploads at once.
     */
    public Set<CacheItem> uploadingEvents;
    public Set<CacheItem> pendingEvents;
    /**
     * Start of the current counting period in milliseconds, restored from preferences by the
     * background job.
     */
    long lastReportTime;
    /**
     * Stays null until the constructor's background job has run.
     */
    Counter counter;

    public EventStore(@NonNull CacheConfig cacheConfig) {
        this.lastReportTime = 0;
        this.config = cacheConfig;
        this.pendingEvents = SystemStats.createLruSet(cacheConfig.maxCount);
        this.uploadingEvents = SystemStats.createLruSet(cacheConfig.maxCount);
        BackgroundExecutor.submit(new Runnable() {
            @Override
            public final void run() {
                // Rows older than now minus expireMs are deleted. With the default 259200000 ms,
                // only rows from the last three days remain.
                long currentTimeMillis = System.currentTimeMillis() - EventStore.this.config.expireMs;
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                String where = StringDecoder2.decode("").concat(String.valueOf(currentTimeMillis));
                long deleted = DatabaseManager.delete(StringDecoder2.decode(""), where, null);
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(deleted)));
                // Recent stored rows become pending, so events left from an earlier run can still
                // be uploaded.
                EventStore.this.pendingEvents.addAll(EventStore.this.loadStored());
                EventStore.this.lastReportTime = AppPrefs.getExpireTime();
                // Zero means nothing was saved, so the period starts now; starting at the epoch
                // would make reportIfDue fire at once.
                if (EventStore.this.lastReportTime == 0) {
                    EventStore.this.lastReportTime = System.currentTimeMillis();
                }
                EventStore.this.counter = Counter.load();
                // Checks at once, in case the restored period is already more than five minutes
                // old.
                EventStore.this.reportIfDue();
            }
        });
    }

    /**
     * Sends the four counts once 300000 ms have passed since lastReportTime and at least one count
     * is nonzero, then starts a new period and clears the counts. For example, with a period that
     * started at 1000, a call at 301000 reports and a call at 300999 does not.
     */
    final void reportIfDue() {
        Counter current = this.counter;
        // A null counter means the background job has not finished, so nothing is reported yet.
        if (current != null && !current.isZero()) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastReportTime = this.lastReportTime;
            if (currentTimeMillis - lastReportTime >= 300000) {
                Counter reported = this.counter;
                AdEventReporter.reportCounters(lastReportTime, reported.total, reported.firstType, reported.secondType, reported.thirdType);
                this.lastReportTime = currentTimeMillis;
                AppPrefs.setDayStartTime(currentTimeMillis);
                this.counter.reset();
            }
        }
    }

    /**
     * Both cases first remove the items from uploadingEvents. When z is true the rows are deleted
     * by their rowId keys; when it is false the items go back to pending for a later attempt.
     */
    final synchronized void onUploaded(List<CacheItem> list, boolean z) {
        this.uploadingEvents.removeAll(list);
        if (z) {
            ArrayList arrayList = new ArrayList();
            for (CacheItem cacheItem : list) {
                arrayList.add(String.valueOf(cacheItem.rowId));
            }
            CacheItemStore.deleteByKeys(arrayList);
            return;
        }
        this.pendingEvents.addAll(list);
    }

    /**
     * The item is added to pending before the insert. The returned row id is then stored on the
     * item so onUploaded can delete the row.
     */
    final synchronized void saveEvent(CacheItem cacheItem) {
        this.pendingEvents.add(cacheItem);
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + cacheItem.toString());
        String table = StringDecoder2.decode("");
        ContentValues values = new ContentValues();
        values.put(StringDecoder2.decode(""), cacheItem.name);
        values.put(StringDecoder2.decode(""), cacheItem.data);
        values.put(StringDecoder2.decode(""), Integer.valueOf(cacheItem.type));
        values.put(StringDecoder2.decode(""), cacheItem.extra);
        String createTimeKey = StringDecoder2.decode("");
        long createTime = cacheItem.createTime;
        // A zero time stamp means unset, so the current time is stored instead; the update time
        // below follows the same rule.
        values.put(createTimeKey, Long.valueOf(createTime == 0L ? System.currentTimeMillis() : createTime));
        String updateTimeKey = StringDecoder2.decode("");
        long updateTime = cacheItem.updateTime;
        values.put(updateTimeKey, Long.valueOf(updateTime == 0L ? System.currentTimeMillis() : updateTime));
        cacheItem.rowId = DatabaseManager.insert(table, values);
        // The window is checked before this event is counted, so an event that triggers a report
        // is counted in the new period.
        reportIfDue();
        Counter current = this.counter;
        String str = cacheItem.name;
        // Counts the event under one of four known event names.
        switch (str.hashCode()) {
            case -1274499742:
                if (str.equals(StringDecoder2.decode(""))) {
                    current.firstType++;
                    break;
                }
                break;
            case 3327206:
                if (str.equals(StringDecoder2.decode(""))) {
                    current.total++;
                    break;
                }
                break;
            case 120623625:
                if (str.equals(StringDecoder2.decode(""))) {
                    current.secondType++;
                    break;
                }
                break;
            case 860524583:
                if (str.equals(StringDecoder2.decode(""))) {
                    current.thirdType++;
                    break;
                }
                break;
        }
        // All four counts are persisted as one string after every save, so Counter.load can
        // restore them after a restart.
        AppPrefs.setGaid(current.toString());
    }

    /**
     * Takes pending minus anything already uploading, empties pending and marks the result as
     * uploading. The returned list is what one upload request sends.
     */
    final synchronized List<CacheItem> drainPending() {
        ArrayList arrayList;
        arrayList = new ArrayList(this.pendingEvents);
        for (CacheItem remove : this.uploadingEvents) {
            arrayList.remove(remove);
        }
        this.pendingEvents.clear();
        this.uploadingEvents.addAll(arrayList);
        return arrayList;
    }

    final synchronized int pendingCount() {
        return this.pendingEvents.size();
    }

    final synchronized boolean isPendingEmpty() {
        return this.pendingEvents.isEmpty();
    }

    /**
     * Refills pending from the database only when pending is empty, leaving out items that are
     * already uploading.
     */
    public final synchronized void loadPending() {
        if (this.pendingEvents.isEmpty()) {
            List<CacheItem> loadStored = loadStored();
            for (CacheItem remove : this.uploadingEvents) {
                loadStored.remove(remove);
            }
            this.pendingEvents.addAll(loadStored);
        }
    }

    /**
     * Passes getFlushThreshold as the query limit, which is 8 with the default maxCount.
     */
    final List<CacheItem> loadStored() {
        return CacheItemStore.queryRecent(this.config.getFlushThreshold());
    }

    /**
     * Clears only the in-memory sets and leaves stored rows in the database.
     */
    public final synchronized void clearAll() {
        this.uploadingEvents.clear();
        this.pendingEvents.clear();
    }

    static final class Counter {
        int total;
        int firstType;
        int secondType;
        int thirdType;

        private Counter() {
        }

        // Restores the four counters saved as one separated string.
        static Counter load() {
            Counter counter = new Counter();
            boolean z = true;
            while (z) {
                // The loop body runs at most once. An empty string, or one that does not split
                // into exactly four parts, leaves every count at zero. A number that fails to
                // parse stops the rest, keeping the counts already parsed.
                String userAgent = AppPrefs.getUserAgent();
                if (StringUtils.isEmpty(userAgent)) {
                    break;
                }
                String[] split = userAgent.split(StringDecoder2.decode(""));
                if (split.length != 4) {
                    break;
                }
                try {
                    counter.total = Integer.parseInt(split[0]);
                    counter.firstType = Integer.parseInt(split[1]);
                    counter.secondType = Integer.parseInt(split[2]);
                    counter.thirdType = Integer.parseInt(split[3]);
                } catch (NumberFormatException unused) {
                }
                z = false;
            }
            return counter;
        }

        final boolean isZero() {
            return this.total + this.firstType + this.secondType + this.thirdType == 0;
        }

        final void reset() {
            this.total = 0;
            this.firstType = 0;
            this.secondType = 0;
            this.thirdType = 0;
            // Persisting the zeros stops a restart from restoring counts that were already sent.
            AppPrefs.setGaid(toString());
        }

        @Override
        @NonNull
        public final String toString() {
            // The counts are joined in the same order in which load parses them back.
            return this.total + StringDecoder2.decode("") + this.firstType + StringDecoder2.decode("") + this.secondType + StringDecoder2.decode("") + this.thirdType;
        }
    }
}
