package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's CPL offer records (OfferRecord2) kept in memory, read once from the offer record
 * table; a saved record replaces the cached one with its id and is written back to the table.
 */
public final class OfferStore {
    public static final OfferStore INSTANCE = new OfferStore();

    private final List<OfferRecord2> records = new ArrayList<>();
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
        loaded = true;
        try {
            List<OfferRecord2> all = getDao().getAll();
            if (all != null) {
                records.addAll(all);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final synchronized List<OfferRecord2> getAll() {
        ensureLoaded();
        return new ArrayList<>(records);
    }

    public final List<OfferRecord2> getOffers() {
        return getAll();
    }

    public final synchronized OfferRecord2 findById(int offerId) {
        ensureLoaded();
        for (OfferRecord2 record : records) {
            if (record.getOfferId() == offerId) {
                return record;
            }
        }
        return null;
    }

    public final synchronized void save(OfferRecord2 record) {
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

    public final void saveOffer(OfferRecord2 record) {
        save(record);
    }

    private void writeBack(OfferRecord2 record) {
        try {
            getDao().updateOffer(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
