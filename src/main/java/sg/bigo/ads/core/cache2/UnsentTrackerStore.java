package sg.bigo.ads.core.cache2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.cache.store.CacheEntryStore;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

/**
 * The store of unsent trackers that {@link CacheManager} retries: each entry a row of the SDK's
 * cache table, loaded by age; rows older than a day are dropped.
 */
public final class UnsentTrackerStore {

    public static final class Holder {
        public static final UnsentTrackerStore INSTANCE = new UnsentTrackerStore();
    }

    private UnsentTrackerStore() {
    }

    /** Keeps the entry: updates its row, or adds one. */
    public void save(AdCacheEntry entry) {
        if (CacheEntryStore.exists(entry)) {
            CacheEntryStore.update(entry);
        } else {
            entry.rowId = CacheEntryStore.insert(entry);
        }
    }

    /** Updates the entry's row, or drops it once the entry has nothing left to send. */
    public void remove(AdCacheEntry entry) {
        if (entry.isEmpty()) {
            CacheEntryStore.deleteByKey(String.valueOf(entry.rowId));
        } else {
            CacheEntryStore.update(entry);
        }
    }

    /** The entries stored at least minAgeMillis ago, within the last day. */
    public List<AdCacheEntry> load(long minAgeMillis, @NonNull AdInstance adInstance) {
        CacheEntryStore.deleteById(System.currentTimeMillis() - 24 * 3600 * 1000);
        Cursor cursor = CacheEntryStore.queryWithinMillis(minAgeMillis);
        List<AdCacheEntry> entries = new ArrayList<>();
        if (cursor == null) {
            return entries;
        }
        while (cursor.moveToNext()) {
            AdCacheEntry entry = new AdCacheEntry(adInstance, cursor);
            entries.add(entry);
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + entry);
        }
        cursor.close();
        return entries;
    }
}
