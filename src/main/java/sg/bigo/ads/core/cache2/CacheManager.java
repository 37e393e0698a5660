/*
 * Keeps a shared set of cache entries, each with four item groups that have their own attempt
 * count and last-attempt time, and mirrors additions and removals to UnsentTrackerStore. A check
 * task runs on dispatcher queue 1 every 20 seconds. It clears each group that is non-empty,
 * allowed by canRequest and due by apiCore.isDue, and drops an entry once shouldRequest holds for
 * all four groups. When the set drains, the task reloads from the store; if nothing comes back it
 * stops rescheduling and clears the static running flag, so the next add starts it again.
 */
package sg.bigo.ads.core.cache2;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.SystemStats;

import unnamed.StringDecoder2;

public final class CacheManager {

    /**
     * The single shared instance; StartupFiller also reads and fills its fields directly.
     */
    private static final CacheManager instance = new CacheManager();

    /**
     * Static and shared by all callers: startChecking sets it, and only the check task clears it,
     * after finding nothing to reload; add reads it to decide whether the task needs starting.
     */
    private static boolean running;

    /**
     * Filled by add and StartupFiller and drained by the check task, whose iterator is the only
     * place entries leave this set.
     */
    public final Set<AdCacheEntry> entries = SystemStats.createLruSet(50);

    /**
     * Passed to UnsentTrackerStore.load on every reload; this class never assigns it.
     */
    public AdInstance adInstance;

    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * One pass over all entries, then either a reschedule 20 seconds later or a stop; the same
     * Runnable object is posted and cancelled, so cancel in stopChecking can find it.
     */
    private final Runnable checkTask = new Runnable() {

        @Override
        @SuppressLint({"ConcurrentModification", "IteratorRemove"})
        public final void run() {
            String tag = StringDecoder2.decode("");
            AdLogger.print(0, 3, tag, StringDecoder2.decode("") + CacheManager.this.entries.size());
            Iterator it = CacheManager.this.entries.iterator();
            // entryRetried is overwritten for each entry, so the log after the loop shows only the
            // last processed entry's sum; totalRetried adds up over the entries that are kept.
            int entryRetried = 0;
            int totalRetried = 0;
            while (it.hasNext()) {
                AdCacheEntry adCacheEntry = (AdCacheEntry) it.next();
                int firstRetried = 0;
                // Each of the four groups goes through the same steps: a null group is skipped,
                // canRequest gates on the group's count, an empty group does nothing, and isDue
                // compares the stored time with now.
                if (adCacheEntry.firstItems == null) {
                    AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
                } else {
                    if (!adCacheEntry.canRequest(adCacheEntry.firstCount)) {
                        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.firstCount);
                    } else {
                        int size = adCacheEntry.firstItems.size();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder2.decode(""));
                        sb.append(size);
                        AdLogger.print(0, 3, StringDecoder2.decode(""), sb.toString());
                        if (size != 0) {
                            // Example: three items, the group is due and firstCount is 0, so
                            // firstTime becomes now, firstCount becomes 1, clearFirst runs, and
                            // firstRetried is 3. That number is the size read before clearing, not
                            // a value returned by clearFirst.
                            if (adCacheEntry.apiCore.isDue(adCacheEntry.firstTime, System.currentTimeMillis())) {
                                adCacheEntry.firstTime = System.currentTimeMillis();
                                adCacheEntry.firstCount++;
                                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.firstCount);
                                adCacheEntry.clearFirst();
                                firstRetried = size;
                            } else {
                                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                            }
                        }
                    }
                }
                int secondRetried = 0;
                if (adCacheEntry.secondItems == null) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                } else if (!adCacheEntry.canRequest(adCacheEntry.secondCount)) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.secondCount);
                } else {
                    int size2 = adCacheEntry.secondItems.size();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder2.decode(""));
                    sb2.append(size2);
                    AdLogger.print(0, 3, StringDecoder2.decode(""), sb2.toString());
                    if (size2 != 0) {
                        if (adCacheEntry.apiCore.isDue(adCacheEntry.secondTime, System.currentTimeMillis())) {
                            adCacheEntry.secondTime = System.currentTimeMillis();
                            adCacheEntry.secondCount++;
                            // Unlike the first group, the retried number here is whatever
                            // clearSecond returns, which the decrement below relies on.
                            secondRetried = adCacheEntry.clearSecond();
                            // Nothing was retried, so this attempt does not count
                            if (secondRetried == 0 && adCacheEntry.secondCount > 0) {
                                adCacheEntry.secondCount--;
                            }
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(StringDecoder2.decode(""));
                            sb3.append(secondRetried);
                            AdLogger.print(0, 3, StringDecoder2.decode(""), sb3.toString());
                            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.secondCount);
                        } else {
                            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                        }
                    }
                }
                int thirdRetried = 0;
                if (adCacheEntry.thirdItems == null) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                } else if (!adCacheEntry.canRequest(adCacheEntry.thirdCount)) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.thirdCount);
                } else {
                    int size3 = adCacheEntry.thirdItems.size();
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(StringDecoder2.decode(""));
                    sb4.append(size3);
                    AdLogger.print(0, 3, StringDecoder2.decode(""), sb4.toString());
                    if (size3 != 0) {
                        if (adCacheEntry.apiCore.isDue(adCacheEntry.thirdTime, System.currentTimeMillis())) {
                            adCacheEntry.thirdTime = System.currentTimeMillis();
                            adCacheEntry.thirdCount++;
                            // Same pattern as the second group: the count goes back down when
                            // clearThird reports zero.
                            thirdRetried = adCacheEntry.clearThird();
                            if (thirdRetried == 0 && adCacheEntry.thirdCount > 0) {
                                adCacheEntry.thirdCount--;
                            }
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append(StringDecoder2.decode(""));
                            sb5.append(thirdRetried);
                            AdLogger.print(0, 3, StringDecoder2.decode(""), sb5.toString());
                            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.thirdCount);
                        } else {
                            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                        }
                    }
                }
                int fourthRetried = 0;
                if (adCacheEntry.fourthItems == null) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                } else if (!adCacheEntry.canRequest(adCacheEntry.fourthCount)) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.fourthCount);
                } else {
                    int size4 = adCacheEntry.fourthItems.size();
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(StringDecoder2.decode(""));
                    sb6.append(size4);
                    AdLogger.print(0, 3, StringDecoder2.decode(""), sb6.toString());
                    if (size4 != 0) {
                        // The test is inverted compared with the groups above, but the not-due and
                        // due branches do the same work.
                        if (!adCacheEntry.apiCore.isDue(adCacheEntry.fourthTime, System.currentTimeMillis())) {
                            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                        } else {
                            adCacheEntry.fourthTime = System.currentTimeMillis();
                            adCacheEntry.fourthCount++;
                            // When clearFourth returns zero, the increment just made is undone
                            // below, so the attempt does not count against canRequest.
                            fourthRetried = adCacheEntry.clearFourth();
                            if (fourthRetried == 0 && adCacheEntry.fourthCount > 0) {
                                adCacheEntry.fourthCount--;
                            }
                            StringBuilder sb7 = new StringBuilder();
                            sb7.append(StringDecoder2.decode(""));
                            sb7.append(fourthRetried);
                            AdLogger.print(0, 3, StringDecoder2.decode(""), sb7.toString());
                            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.fourthCount);
                        }
                    }
                }
                // Sum of the four groups for this entry; a group that was skipped, empty or not
                // due adds 0.
                entryRetried = fourthRetried + (firstRetried + secondRetried + thirdRetried);
                // Entries with nothing left to retry are dropped from memory and storage
                if (adCacheEntry.shouldRequest(adCacheEntry.firstItems, adCacheEntry.firstCount) && adCacheEntry.shouldRequest(adCacheEntry.secondItems, adCacheEntry.secondCount) && adCacheEntry.shouldRequest(adCacheEntry.thirdItems, adCacheEntry.thirdCount) && adCacheEntry.shouldRequest(adCacheEntry.fourthItems, adCacheEntry.fourthCount)) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adCacheEntry.toString());
                    // Here the store removal runs on the task's own thread, whereas the public
                    // remove method posts its removal as a separate task.
                    UnsentTrackerStore.Holder.INSTANCE.remove(adCacheEntry);
                    // Removing through the iterator, not through entries.remove, keeps the ongoing
                    // iteration valid.
                    it.remove();
                } else {
                    // Example: kept entries retrying 8, 9 and 5 items give totals of 8, 17 and 22;
                    // at 22 the loop stops, and later entries wait for the next run 20 seconds on.
                    // Dropped entries never add to the total.
                    totalRetried += entryRetried;
                    // Stop this round once more than 20 items were retried
                    if (totalRetried > 20) {
                        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + totalRetried);
                        break;
                    }
                }
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + entryRetried);
            // A reload happens only once every entry has been dropped, with 1800000 passed to
            // load; newly loaded entries are first handled on the next run.
            if (CacheManager.this.entries.size() == 0) {
                Set pending = CacheManager.this.entries;
                UnsentTrackerStore store = UnsentTrackerStore.Holder.INSTANCE;
                pending.addAll(store.load(1800000L, CacheManager.this.adInstance));
                StringBuilder sb8 = new StringBuilder();
                sb8.append(StringDecoder2.decode(""));
                sb8.append(CacheManager.this.entries.size());
                AdLogger.print(0, 3, StringDecoder2.decode(""), sb8.toString());
            }
            StringBuilder sb9 = new StringBuilder();
            sb9.append(StringDecoder2.decode(""));
            sb9.append(CacheManager.this.entries.size());
            AdLogger.print(0, 3, StringDecoder2.decode(""), sb9.toString());
            // Any entry left, whether kept or just reloaded, keeps the task cycling.
            if (CacheManager.this.entries.size() > 0) {
                TaskDispatcher.postDelayed(1, CacheManager.this.checkTask, 20000L);
                return;
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            // Cleared only on this path, so the next add calls startChecking again.
            running = false;
        }
    };

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * running is set before the cancel, and the cancel comes before the post, so repeated calls
     * leave only one pending check task instead of several.
     */
    final void startChecking() {
        running = true;
        stopChecking();
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        TaskDispatcher.postDelayed(1, this.checkTask, 20000L);
    }

    /**
     * Checking is started before the entry is added. The entry is kept in memory and also saved
     * through UnsentTrackerStore.
     */
    public final void add(AdCacheEntry adCacheEntry) {
        if (!running) {
            startChecking();
        }
        this.entries.add(adCacheEntry);
        UnsentTrackerStore.Holder.INSTANCE.save(adCacheEntry);
    }

    public final void stopChecking() {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        TaskDispatcher.cancel(this.checkTask);
    }

    /**
     * Only removes the entry from the store, and does so later on dispatcher queue 1; the
     * in-memory set is left as it is.
     */
    public final void remove(final AdCacheEntry adCacheEntry) {
        TaskDispatcher.post(1, new Runnable() {

            @Override
            public final void run() {
                UnsentTrackerStore.Holder.INSTANCE.remove(adCacheEntry);
            }
        });
    }
}
