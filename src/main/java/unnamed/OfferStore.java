/*
 * Caches the CPL offer records in memory. The first call to any method loads the whole table once
 * through the third DAO. After that, reads are served from the list, and save updates the list at
 * once and writes the record back on a background thread. All list access holds this object's
 * lock, so ensureLoaded runs inside the caller's synchronized section.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's CPL offer records (CplOfferRecord) kept in memory, read once from the offer record
 * table; a saved record replaces the cached one with its id and is written back to the table.
 */
public final class OfferStore {
    public static final OfferStore INSTANCE = new OfferStore();

    private final List<CplOfferRecord> records = new ArrayList<>();
    private boolean loaded;

    private OfferStore() {
    }

    private OfferRecordDao getDao() {
        return AppDb.Companion.getInstance(MainApp.Companion.getContext()).getThirdDao();
    }

    private synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        // Set before the read, so a failed or null read is never retried and the cache stays empty
        // for the rest of the process.
        loaded = true;
        try {
            List<CplOfferRecord> all = getDao().getAll();
            if (all != null) {
                records.addAll(all);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final synchronized List<CplOfferRecord> getAll() {
        ensureLoaded();
        // A copy, so callers cannot change the cache or be affected by later saves.
        return new ArrayList<>(records);
    }

    public final List<CplOfferRecord> getOffers() {
        return getAll();
    }

    public final synchronized CplOfferRecord findById(int offerId) {
        ensureLoaded();
        for (CplOfferRecord record : records) {
            if (record.getOfferId() == offerId) {
                return record;
            }
        }
        return null;
    }

    /**
     * Matches on offer id: the first record with the same id is replaced in place, otherwise the
     * record is appended. Both paths return before the background write has run.
     */
    public final synchronized void save(CplOfferRecord record) {
        ensureLoaded();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getOfferId() == record.getOfferId()) {
                records.set(i, record);
                ThreadDispatcher.runInBackground(() -> writeBack(record));
                return;
            }
        }
        records.add(record);
        ThreadDispatcher.runInBackground(() -> writeBack(record));
    }

    public final void saveOffer(CplOfferRecord record) {
        save(record);
    }

    private void writeBack(CplOfferRecord record) {
        try {
            // The same updateOffer call is used whether the record replaced an entry or was new.
            // On failure the stack trace is printed and the in-memory copy keeps the new record.
            getDao().updateOffer(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
