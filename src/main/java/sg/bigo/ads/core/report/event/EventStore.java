/*
 * Keeps events waiting for upload in two in-memory sets, pending and in flight, each backed by a
 * database row. save adds an item to pending and inserts its row; takeBatch moves pending items to
 * in flight; completeBatch either deletes their rows or puts them back in pending. On construction
 * a background task deletes rows by a condition built from the current time, then loads the stored
 * rows into pending.
 */
package sg.bigo.ads.core.report.event;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.cache.model.TimedCacheItem;
import sg.bigo.ads.common.cache.store.TimedCacheItemStore;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.SystemStats;
import sg.bigo.ads.core.report.config2.ReportConfig;
import sg.bigo.ads.core.report.task.TaskScheduler;

import unnamed.StringDecoder2;

public final class EventStore {

    public Set<TimedCacheItem> pending;
    public Set<TimedCacheItem> inFlight;
    private final ReportConfig config;

    public EventStore(@NonNull ReportConfig config) {
        this.config = config;
        // Both sets are created with the batch size as their capacity.
        pending = SystemStats.createLruSet(config.maxCount);
        inFlight = SystemStats.createLruSet(config.maxCount);
        TaskScheduler.submit(new Runnable() {
            @Override
            public final void run() {
                long currentTime = System.currentTimeMillis();
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                long deleted = DatabaseManager.delete(StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(currentTime)), null);
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(deleted)));
                pending.addAll(loadStored());
            }
        });
    }

    final synchronized List<TimedCacheItem> takeBatch() {
        // Items already in flight are left out, so a row reloaded from the database is not sent a
        // second time while its first upload is still open.
        List<TimedCacheItem> copied = new ArrayList<TimedCacheItem>(pending);
        for (TimedCacheItem item : inFlight) {
            copied.remove(item);
        }
        pending.clear();
        inFlight.addAll(copied);
        return copied;
    }

    final synchronized void completeBatch(List<TimedCacheItem> batch, boolean deleteFromStore) {
        // On success the rows are deleted by the rowId each item got in save; on failure the items
        // go back to pending for the next batch.
        inFlight.removeAll(batch);
        if (deleteFromStore) {
            ArrayList<String> keys = new ArrayList<String>();
            for (TimedCacheItem item : batch) {
                keys.add(String.valueOf(item.rowId));
            }
            TimedCacheItemStore.deleteByKeys(keys);
        } else {
            pending.addAll(batch);
        }
    }

    final synchronized void save(TimedCacheItem payload) {
        // rowId is set only after the insert below, but this method and takeBatch share the lock,
        // so a batch never picks up the item before its rowId is assigned.
        pending.add(payload);
        AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(payload.toString()).toString());

        String table = StringDecoder2.decode("");
        ContentValues values = new ContentValues();
        values.put(StringDecoder2.decode(""), payload.name);
        values.put(StringDecoder2.decode(""), payload.data);
        values.put(StringDecoder2.decode(""), payload.expireTime);
        values.put(StringDecoder2.decode(""), payload.extra);
        // A create or update time of zero counts as unset and is replaced by the current time.
        values.put(StringDecoder2.decode(""), (payload.createTime == 0) ? System.currentTimeMillis() : payload.createTime);
        values.put(StringDecoder2.decode(""), (payload.updateTime == 0) ? System.currentTimeMillis() : payload.updateTime);
        payload.rowId = DatabaseManager.insert(table, values);
    }

    final synchronized int pendingCount() {
        return pending.size();
    }

    final synchronized boolean isPendingEmpty() {
        return pending.isEmpty();
    }

    public final synchronized void restore() {
        // Reloads only when pending is empty, and skips items that are still in flight.
        if (pending.isEmpty()) {
            List<TimedCacheItem> stored = loadStored();
            for (TimedCacheItem item : inFlight) {
                stored.remove(item);
            }
            pending.addAll(stored);
        }
    }

    final List<TimedCacheItem> loadStored() {
        // Passes getThreshold() to the query, which is 8 for the default maxCount of 10.
        return TimedCacheItemStore.queryRecent(config.getThreshold());
    }

    public final synchronized void clear() {
        // Only the in-memory sets are emptied; the database rows stay.
        inFlight.clear();
        pending.clear();
    }
}
