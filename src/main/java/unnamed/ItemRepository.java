/*
 * Process-wide store of PayItem records backed by a DAO, with an in-memory cache list. The static
 * block queues loadCache, which fills the cache and then posts registration as a forever-observer
 * of the DAO's observed list; after that, each change replaces the cache in onChanged. addItem,
 * insertItems and updateItems do their DAO work on a background thread, and addItem and
 * insertItems first report each item id. Optional callbacks get a freshly read full list, posted
 * to the main thread. The read methods scan the cache while holding its lock.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ItemRepository implements Observer {
   public static final ItemRepository INSTANCE;
   /**
    * Built by ConfigFactory from AutoPayDaoProvider; every DAO use goes through getDao.
    */
   private static final ValueSupplier daoLazy;
   /**
    * Guarded by synchronizing on the list itself. loadCache and onChanged replace its contents
    * wholesale, while mergeItems patches it.
    */
   private static final List<PayItem> cache;

   private ItemRepository() {
   }

   /**
    * Runs on a background thread. If insertAll throws, the exception is swallowed and the callback
    * never runs; a null callback skips fetchAll.
    */
   private static final void insertAllAndNotify(List items, Transform callback) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));

      try {
         ItemRepository repository = INSTANCE;
         repository.getDao().insertAll(items);
         if (callback != null) {
            repository.fetchAll(callback);
         }
      } catch (Exception e) {
         // Insert failures are ignored.
      }
   }

   private static final void invokeCallback(Transform callback, List items) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      callback.invoke(items);
   }

   /**
    * Bridge for an omitted callback: when bit 2 of the mask is set, null is passed. A mask of 2
    * gives null and a mask of 0 keeps the given callback.
    */
   public static void addItem$default(ItemRepository repository, PayItem item, Transform callback, int mask, Object marker) {
      repository.addItem(item, (mask & 2) != 0 ? null : callback);
   }

   private final AutoPayDao getDao() {
      return (AutoPayDao)daoLazy.getValue();
   }

   /**
    * observeForever registers without a lifecycle owner, so the repository keeps getting every
    * change.
    */
   private static final void registerObserver() {
      ItemRepository repository = INSTANCE;
      repository.getDao().observeAll().observeForever(repository);
   }

   /**
    * Registration is posted only after the first full load, so later full replacements from
    * onChanged come after the loaded contents.
    */
   private static final void loadCache() {
      List cache = ItemRepository.cache;
      synchronized (cache) {
         List<PayItem> items = INSTANCE.getDao().getAll();
         cache.clear();
         cache.addAll(items);
         ThreadDispatcher.postToMain(ItemRepository::registerObserver);
         Sentinel unit = Sentinel.INSTANCE;
      }
   }

   /**
    * A failed insert prints its stack trace and skips the callback.
    */
   private static final void insertItem(PayItem item, Transform callback) {
      Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));

      try {
         ItemRepository repository = INSTANCE;
         repository.getDao().insert(item);
         if (callback != null) {
            repository.fetchAll(callback);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The database update and the cache patch happen under the cache lock, so readers never see a
    * half-applied patch. Only ids already cached are replaced, and the LinkedHashMap keeps the
    * cache order. With cached ids [1,2] and updates [2,3], the cache becomes [1, updated 2]; id 3
    * is written to the DAO but not added to the cache.
    */
   private static final void mergeItems(List items) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      List<PayItem> cache;
      List cached = cache = ItemRepository.cache;
      synchronized (cache) {
         INSTANCE.getDao().updateAll(items);
         if (!items.isEmpty()) {
            // Replace cached entries that share an id with an updated item.
            Map map = new LinkedHashMap<>();
            for (PayItem item : (List<PayItem>) cached) {
               map.put(item.getId(), item);
            }
            for (PayItem item : (List<PayItem>) items) {
               if ((PayItem) map.get(item.getId()) != null) {
                  map.put(item.getId(), item);
               }
            }
            List<PayItem> target = ItemRepository.cache;
            target.clear();
            target.addAll(map.values());
         }
         Sentinel unit = Sentinel.INSTANCE;
      }
   }

   public static void insertItems$default(ItemRepository repository, List items, Transform callback, int mask, Object marker) {
      repository.insertItems(items, (mask & 2) != 0 ? null : callback);
   }

   /**
    * Reads on the background thread, then posts the callback to the main thread with that
    * snapshot.
    */
   private static final void deliverAll(Transform callback) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder2.decode(""));
      List items = INSTANCE.getDao().getAll();
      ThreadDispatcher.postToMain(() -> invokeCallback(callback, items));
   }

   public final void updateItems(List<PayItem> items) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      ThreadDispatcher.runInBackground(() -> mergeItems(items));
   }

   public final void addItem(PayItem item, Transform<? super List<PayItem>, Sentinel> callback) {
      Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
      // Status 1 is reported before the background insert, so it is sent even if the insert later
      // fails.
      PaymentEventReporter.reportNumericStatus(item.getId(), 1);
      ThreadDispatcher.runInBackground(() -> insertItem(item, callback));
   }

   public final void fetchAll(Transform<? super List<PayItem>, Sentinel> callback) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder2.decode(""));
      ThreadDispatcher.runInBackground(() -> deliverAll(callback));
   }

   /**
    * A null list, or a null copy, empties the cache; otherwise the cache holds the copied items.
    */
   public void onChanged(List<PayItem> items) {
      List cache = ItemRepository.cache;
      synchronized (cache) {
         List copy;
         if (items == null || (copy = CollectionUtils2.copyList(items)) == null) {
            copy = new ArrayList<>();
         }
         cache.clear();
         cache.addAll(copy);
      }
   }

   public final void insertItems(List<PayItem> items, Transform<? super List<PayItem>, Sentinel> callback) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      Iterator<PayItem> iterator = items.iterator();

      while (iterator.hasNext()) {
         PaymentEventReporter.reportNumericStatus(iterator.next().getId(), 1);
      }

      ThreadDispatcher.runInBackground(() -> insertAllAndNotify(items, callback));
   }

   /**
    * The empty check happens outside the lock as a shortcut. Otherwise a new list is filled under
    * the lock with PayItem.copyWithDefaults of each item, so changes to the returned list leave
    * the cache alone.
    */
   public final List<PayItem> copyItems() {
      List<PayItem> cache = ItemRepository.cache;
      if (cache.isEmpty()) {
         return CollectionUtils2.emptyList();
      }
      List<PayItem> copies;
      synchronized (cache) {
         copies = new ArrayList<>();
         for (PayItem item : cache) {
            copies.add(PayItem.copyWithDefaults(item, 0L, 0L, 0L, 0, 0, null, 0, 0.0, 0, 0, 0, 0, 0L, 0L, 0L, 0, null, null, null, null, null, 0.0, null, 0L, 0L, 0, 0L, 134217727, null));
         }
      }
      return copies;
   }

   /**
    * Keeps only items with status 2 or 4, in cache order. For example, statuses [1,2,4,3] give two
    * items.
    */
   public final List<PayItem> getActiveItems() {
      List<PayItem> active = new ArrayList<>();
      synchronized (cache) {
         for (PayItem item : cache) {
            if (item.getStatus() != 2 && item.getStatus() != 4) {
               continue;
            }
            active.add(item);
         }
      }
      return active;
   }

   /**
    * Raw Observer entry point; it casts the value to a list and hands it to the typed overload.
    */
   @Override
   public void onChanged(Object value) {
      onChanged((List) value);
   }

   /**
    * A linear scan returns the first cached item with the id, the cached instance itself. It
    * returns null when the cache is empty or nothing matches.
    */
   public final PayItem findItem(int id) {
      List<PayItem> cache = ItemRepository.cache;
      boolean empty = cache.isEmpty();
      PayItem found = null;
      if (empty) {
         return null;
      }
      synchronized (cache) {
         for (PayItem item : cache) {
            if (id == item.getId()) {
               found = item;
               break;
            }
         }
         return found;
      }
   }

   static {
      INSTANCE = new ItemRepository();
      daoLazy = ConfigFactory.create(AutoPayDaoProvider.INSTANCE);
      cache = new ArrayList<>();
      // Queued last, because loadCache reads INSTANCE, daoLazy and cache and all three must
      // already be assigned.
      ThreadDispatcher.runInBackground(ItemRepository::loadCache);
   }
}
