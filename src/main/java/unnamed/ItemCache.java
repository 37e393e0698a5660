/*
 * Keeps an in-memory mirror of the RedeemRecord rows served by a RecordDao. The mirror is filled
 * once in the background and then replaced whole on every database emission. Lookups scan the list
 * under its lock and hand out copies. upsert and replaceItem change the list at once and queue the
 * matching database insert or update on a background thread. Records are keyed by mode, redeemId
 * and limitBonusId, except in findByKey, which ignores redeemId.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemCache implements Observer<List<? extends RedeemRecord>> {
    /**
     * Both names refer to the same singleton instance.
     */
    public static final ItemCache INSTANCE = new ItemCache();
    public static final ItemCache instance = INSTANCE;

    private static final String logTag = StringDecoder2.decode("");
    private static final ValueSupplier dao = ConfigFactory.create(RecordDaoProvider.INSTANCE);

    /**
     * A CopyOnWriteArrayList lets iterators work over a snapshot, so a scan never throws
     * ConcurrentModificationException if the list changes meanwhile.
     */
    private static List<RedeemRecord> items = new CopyOnWriteArrayList<>();

    static {
        // Both tasks start when the class is first loaded. Each replaces the whole list, so the
        // one that runs later decides the contents until the next change.
        ThreadDispatcher.postToMain(ItemCache::observeDatabase);
        ThreadDispatcher.runInBackground(ItemCache::loadCache);
    }

    private ItemCache() {}

    private static void observeDatabase() {
        // observeForever has no lifecycle owner, so this cache receives every emission for the
        // life of the process. LiveData requires this call on the main thread, which is why it is
        // posted there.
        INSTANCE.getDao().observeAll().observeForever(INSTANCE);
    }

    private static void loadCache() {
        synchronized (INSTANCE) {
            ItemCache itemCache = INSTANCE;
            // getAll is a blocking query, so it runs off the main thread. The clear followed by
            // addAll replaces the contents instead of merging them.
            List all = itemCache.getDao().getAll();
            items.clear();
            items.addAll(all);

            if (AppLog2.isEnabled()) {
                AppLog2.error(logTag, StringDecoder2.decode("") + items.size() + "");
            }

            Sentinel sentinel = Sentinel.INSTANCE;
        }
    }

    @Override
    public void onChanged(List<? extends RedeemRecord> list) {
        List out;
        synchronized (items) {
            // A null emission is treated as an empty list, so it empties the cache.
            out = (list != null) ? CollectionUtils2.toList(list) : null;
            if (out == null) out = new ArrayList<>();

            synchronized (items) {
                if (AppLog2.isEnabled()) {
                    int in = out.size();
                    int cur = items.size();

                    AppLog2.errorMulti(
                            logTag, StringDecoder2.decode(""),
                            StringDecoder2.decode("") + in
                                    + StringDecoder2.decode("") + cur + ")"
                    );
                }
                // The cache is set to exactly the emitted rows. An entry added by upsert stays
                // only if a later emission contains it.
                items.clear();
                items.addAll(out);

            }
        }
    }

    /**
     * Only bit 4 of i is checked. For example, i = 4 calls findItem(mode, redeemId, 0), while i =
     * 0 passes limitBonusId through unchanged.
     */
    public static RedeemRecord findItem$default(ItemCache itemCache, int mode, int redeemId, long limitBonusId, int i, Object obj) {
        if ((i & 4) != 0) {
            limitBonusId = 0;
        }

        return itemCache.findItem(mode, redeemId, limitBonusId);
    }

    private final void scheduleInsert(RedeemRecord record) {
        // upsert returns before this insert runs, so the cache can hold a record that the database
        // does not have yet.
        ThreadDispatcher.runInBackground(() -> {
            insertToDb(record);
        });
    }

    private static final void insertToDb(RedeemRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));

        // Database writes are serialized on INSTANCE together with loadCache and updateInDb.
        synchronized (INSTANCE) {
            ItemCache itemCache = INSTANCE;
            try {
                RecordDao recordDao = itemCache.getDao();

                recordDao.insert(record);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Sentinel sentinel = Sentinel.INSTANCE;
        }
    }

    private final void scheduleUpdate(RedeemRecord record) {
        ThreadDispatcher.runInBackground(() -> updateInDb(record));
    }

    private static final void updateInDb(RedeemRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));

        synchronized (INSTANCE) {
            ItemCache itemCache = INSTANCE;
            try {
                RecordDao recordDao = itemCache.getDao();

                recordDao.update(record);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Sentinel sentinel = Sentinel.INSTANCE;
        }
    }

    private final RecordDao getDao() {
        // The supplier's value is cast to RecordDao on every call.
        return (RecordDao) dao.getValue();
    }

    /**
     * Returns a copy of the first record, in list order, whose mode, redeemId and limitBonusId all
     * match, or null if none match. Because it is a copy, changes made by the caller do not reach
     * the cache.
     */
    public final RedeemRecord findItem(int mode, int redeemId, long limitBonusId) {
        synchronized (items) {
            Iterator<RedeemRecord> it = items.iterator();
            Object next = null;

            while (true) {
                if (!it.hasNext()) break;

                Object element = it.next();

                RedeemRecord redeemRecord = (RedeemRecord) element;

                boolean flag = false;

                // limitBonusId is compared only after mode and redeemId match.
                if (mode == redeemRecord.getMode()) {
                    if (redeemId == redeemRecord.getRedeemId()) {
                        flag = limitBonusId == redeemRecord.getLimitBonusId();
                    }
                }

                if (flag) {
                    next = element;
                    break;
                }
            }

            RedeemRecord found = (RedeemRecord) next;

            // A mask of -1 keeps every field of the source, so this is a plain copy
            RedeemRecord copy = (found != null) ? RedeemRecord.copyWithDefaults(found, 0, 0, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0L, 0.0, null, null, null, null, 0L, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, -1, null) : null;

            return copy;
        }
    }

    public final List<RedeemRecord> findAllById(int id) {
        synchronized (items) {
            ArrayList<RedeemRecord> matches = new ArrayList<>();
            // Only getMode is compared with id, so every record with that mode is kept.
            for (Object candidate : items) {
                if ((id != ((RedeemRecord) candidate).getMode())) continue;
                matches.add((RedeemRecord) candidate);
            }

            // The list is sized to the number of matches, and each match is copied so that callers
            // cannot change cached records.
            ArrayList copies = new ArrayList(CollectionUtils2.collectionSizeOrDefault(matches, 10));
            Iterator<? extends Object> it = matches.iterator();

            while (it.hasNext()) {
                RedeemRecord record = (RedeemRecord) it.next();

                copies.add(RedeemRecord.copyWithDefaults(record, 0, 0, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0L, 0.0, null, null, null, null, 0L, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, -1, null));
            }

            return CollectionUtils2.toList(copies);
        }
    }

    /**
     * redeemId is ignored here, so if several records share mode and limitBonusId, the one
     * earliest in the list is returned as a copy.
     */
    public final RedeemRecord findByKey(int mode, long limitBonusId) {
        synchronized (items) {
            Iterator<RedeemRecord> it = items.iterator();
            Object next = null;

            while (true) {
                if (!it.hasNext()) break;

                Object element = it.next();

                RedeemRecord redeemRecord = (RedeemRecord) element;

                boolean flag = false;

                if (mode == redeemRecord.getMode()) {
                    flag = limitBonusId == redeemRecord.getLimitBonusId();
                }

                if (flag) {
                    next = element;
                    break;
                }
            }
            RedeemRecord match = (RedeemRecord) next;

            if (match == null) return null;
            return RedeemRecord.copyWithDefaults(match, 0, 0, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0L, 0.0, null, null, null, null, 0L, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, -1, null);
        }
    }

    public final void upsert(RedeemRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));

        synchronized (items) {
            // findItem locks items again, which works because Java monitors are reentrant.
            RedeemRecord existing = this.findItem(record.getMode(), record.getRedeemId(), record.getLimitBonusId());

            // The cache stores a copy, and the original record is passed to the database write.
            RedeemRecord stored = RedeemRecord.copyWithDefaults(record, 0, 0, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0L, 0.0, null, null, null, null, 0L, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, -1, null);

            if (existing == null) {
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(
                            logTag, StringDecoder2.decode(""),
                            StringDecoder2.decode("") + record.getMode()
                                    + StringDecoder2.decode("") + record.getRedeemId()
                                    + StringDecoder2.decode("") + record
                    );
                }

                items.add(stored);
                scheduleInsert(record);
                Sentinel sentinel = Sentinel.INSTANCE;
                return;
            }

            if (AppLog2.isEnabled()) {
                AppLog2.errorMulti(
                        logTag, StringDecoder2.decode(""),
                        StringDecoder2.decode("") + record.getMode()
                                + StringDecoder2.decode("") + record.getRedeemId()
                                + StringDecoder2.decode("") + record
                );
            }
            // existing is a copy, so remove finds the cached entry through equals. Removing and
            // then adding moves the record to the end of the list.
            items.remove(existing);
            items.add(stored);
            scheduleUpdate(record);
        }
    }

    /**
     * Every cached record is copied into a new list that the caller owns and may change freely.
     */
    public final List<RedeemRecord> snapshot() {
        synchronized (items) {
            List acc = new ArrayList();
            ArrayList<RedeemRecord> copies = new ArrayList(CollectionUtils2.collectionSizeOrDefault(items, 10));
            for (RedeemRecord item : items) {
                RedeemRecord copy = RedeemRecord.copyWithDefaults(item, 0, 0, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0L, 0.0, null, null, null, null, 0L, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, -1, null);

                copies.add(copy);
            }

            acc.addAll(copies);
            return acc;
        }
    }

    /**
     * The cache changes only when a record with the same mode, redeemId and limitBonusId exists.
     * The record itself is stored, not a copy, so later changes the caller makes to it show up in
     * the cache.
     */
    public final void replaceItem(RedeemRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));

        synchronized (items) {
            RedeemRecord existing = this.findItem(record.getMode(), record.getRedeemId(), record.getLimitBonusId());

            if (existing != null) {
                items.remove(existing);
                items.add(record);
                scheduleUpdate(record);
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(
                            logTag, StringDecoder2.decode(""),
                            StringDecoder2.decode("")
                                    + false + StringDecoder2.decode("")
                                    + record.getMode()
                                    + StringDecoder2.decode("")
                                    + record.getRedeemId()
                                    + StringDecoder2.decode("")
                                    + record
                    );
                }
            } else {
                // When the key is absent and logging is off, nothing at all happens.
                if (!AppLog2.isEnabled()) return;

                AppLog2.errorMulti(
                        logTag, StringDecoder2.decode(""),
                        StringDecoder2.decode("") + record.getRedeemId()
                                + StringDecoder2.decode("") + record
                );
            }
        }
    }
}
