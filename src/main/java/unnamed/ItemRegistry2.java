/*
 * Process-wide in-memory cache of OfferRecord rows kept in step with the SeptenaryDao. Loading the
 * class schedules a background read of all rows. It also registers the single instance on the main
 * thread as a permanent observer of the DAO's live query, so each later change replaces the whole
 * cache. Writes through addItem and replaceItem change the cache at once and reach the database on
 * a background thread. Cache edits lock the list, while database writes and the initial load lock
 * the registry instance.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemRegistry2 implements Observer<List<OfferRecord>> {
    private static final String logTag = StringDecoder2.decode("");
    public static final ItemRegistry2 instance = new ItemRegistry2();

    private static final ValueSupplier<SeptenaryDao> dao = ConfigFactory.create(DaoLoader.INSTANCE);
    /**
     * The CopyOnWriteArrayList lets iteration see a stable snapshot even while another thread
     * replaces the contents.
     */
    private static List<OfferRecord> items = new CopyOnWriteArrayList();

    private final SeptenaryDao getDao() {
        return (SeptenaryDao) dao.getValue();
    }

    private ItemRegistry2() {
    }

    static {
        // LiveData's observeForever must be called on the main thread, so registration is posted
        // there, while the direct getAll read runs in the background.
        ThreadDispatcher.postToMain(() -> {
            ItemRegistry2.registerObserver();
        });
        ThreadDispatcher.runInBackground(() -> {
            ItemRegistry2.refreshItems();
        });

    }

    private static void registerObserver() {
        ItemRegistry2 itemRegistry = ItemRegistry2.instance;

        itemRegistry.getDao().getAllLive().observeForever(itemRegistry);
    }

    private static void refreshItems() {
        ItemRegistry2 itemRegistry = instance;
        synchronized (itemRegistry) {
            // This load and onChanged each replace the whole list, so whichever runs later decides
            // the contents.
            List<OfferRecord> value = itemRegistry.getDao().getAll();

            items.clear();
            items.addAll(value);
            if (AppLog2.isEnabled()) {
                AppLog2.error(logTag, StringDecoder2.decode("") + items.size() + "");
            }
            Sentinel sentinel = Sentinel.instance;
        }
    }

    /**
     * Linear scan that returns the first record with a matching id, or null. For example, with ids
     * 3 and 7 cached, findById(5) returns null.
     */
    public final OfferRecord findById(int id) {
        List<OfferRecord> cachedItems = this.items;
        synchronized (cachedItems) {
            for (OfferRecord item : cachedItems) {
                if (id == item.getId()) {
                    return item;
                }
            }
            return null;
        }

    }

    // Replaces the cached items with the latest snapshot from the database.
    @Override
    public void onChanged(List<OfferRecord> items) {
        List<OfferRecord> temp;
        // A null list or a failed copy yields an empty list, which clears the cache.
        if (items == null || (temp = CollectionUtils2.copy(items)) == null) {
            temp = new ArrayList<>();
        }
        List<OfferRecord> cachedItems = this.items;
        synchronized (cachedItems) {

            if (AppLog2.isEnabled()) {
                AppLog2.errorMulti(logTag, StringDecoder2.decode(""), StringDecoder2.decode("") + temp.size() + StringDecoder2.decode("") + this.items.size() + ")");
            }
            this.items.clear();
            this.items.addAll(temp);
        }
    }

    /**
     * Returns a fresh ArrayList, so callers can change it without touching the cache.
     */
    public final List<OfferRecord> getItems() {
        List<OfferRecord> items = this.items;
        synchronized (items) {
            List<OfferRecord> result = new ArrayList<>();
            result.addAll(this.items);
            return result;
        }
    }

    /**
     * Adds the record only when no cached record has the same id. A duplicate id just prints a
     * stack trace and leaves both the cache and the database untouched.
     */
    public final void addItem(OfferRecord item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
        List<OfferRecord> cachedItems = this.items;
        synchronized (cachedItems) {
            Iterator iterator = items.iterator();
            OfferRecord itemX;
            boolean sameId;

            while (true) {
                if (!iterator.hasNext()) {
                    itemX = null;
                    break;
                }

                itemX = (OfferRecord) iterator.next();
                if (item.getId() == itemX.getId()) {
                    sameId = true;
                } else {
                    sameId = false;
                }

                if (sameId) {
                    break;
                }
            }

            if (itemX != null) {
                (new RuntimeException(StringDecoder2.decode(""))).printStackTrace();
            } else {
                AppLog2.error(StringDecoder2.decode(""), StringDecoder2.decode("") + item + "]");
                // The cache changes immediately and the database insert follows asynchronously. A
                // later onChanged snapshot overwrites the list with whatever the database then
                // holds.
                this.items.add(item);
                instance.insertAsync(item);
                Sentinel sentinel = Sentinel.instance;
            }
        }

    }

    public final void replaceItem(OfferRecord with) {
        Intrinsics.checkNotNullParameter(with, StringDecoder2.decode(""));
        List<OfferRecord> scratch = this.items;
        synchronized (scratch) {
            // contains relies on OfferRecord.equals. When an equal record is already cached, only
            // the database update is scheduled.
            if (!items.contains(with)) {
                Iterator iterator = items.iterator();
                OfferRecord item;
                boolean sameId;

                while (true) {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }

                    item = (OfferRecord) iterator.next();
                    OfferRecord itemX = item;
                    if (with.getId() == itemX.getId()) {
                        sameId = true;
                    } else {
                        sameId = false;
                    }

                    if (sameId) {
                        break;
                    }
                }

                if (item != null) {
                    // The old record is removed and the new one appended, so a replaced record
                    // moves to the end of the list. With no id match, nothing is added and only a
                    // stack trace is printed.
                    items.remove(item);
                    this.items.add(with);
                    instance.updateAsync(with);
                } else {
                    (new RuntimeException(StringDecoder2.decode(""))).printStackTrace();
                }

                Sentinel sentinel = Sentinel.instance;
            } else {
                instance.updateAsync(with);
            }

        }

    }

    /**
     * Database writes run off the caller's thread, and their failures show up only as printed
     * stack traces.
     */
    private final void insertAsync(OfferRecord item) {
        ThreadDispatcher.runInBackground(() -> {
            insertSync(item);
        });
    }

    private final void updateAsync(OfferRecord item) {
        ThreadDispatcher.runInBackground(() -> {
            updateSync(item);
        });
    }

    private static void insertSync(OfferRecord item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
        ItemRegistry2 itemRegistry = ItemRegistry2.instance;
        // Locking the registry serialises writes with each other and with the initial load, but
        // not with cache edits, which lock the list instead.
        synchronized (itemRegistry) {
            try {
                itemRegistry.getDao().insert(item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Sentinel syncPoint = Sentinel.instance;
        }
    }

    private static void updateSync(OfferRecord item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
        ItemRegistry2 itemRegistry = instance;
        synchronized (itemRegistry) {
            try {
                itemRegistry.getDao().update(item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Sentinel syncPoint = Sentinel.instance;
        }
    }
}
