package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ItemRepository implements Observer {
   public static final ItemRepository INSTANCE;
   private static final ValueSupplier daoLazy;
   private static final List<AutoPay> cache;

   private ItemRepository() {
   }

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

   public static void addItem$default(ItemRepository repository, AutoPay item, Transform callback, int mask, Object marker) {
      repository.addItem(item, (mask & 2) != 0 ? null : callback);
   }

   private final AutoPayDao getDao() {
      return (AutoPayDao)daoLazy.getValue();
   }

   private static final void registerObserver() {
      ItemRepository repository = INSTANCE;
      repository.getDao().observeAll().observeForever(repository);
   }

   private static final void loadCache() {
      List cache = ItemRepository.cache;
      synchronized (cache) {
         List<AutoPay> items = INSTANCE.getDao().getAll();
         cache.clear();
         cache.addAll(items);
         ThreadDispatcher.postToMain(ItemRepository::registerObserver);
         Sentinel unit = Sentinel.INSTANCE;
      }
   }

   private static final void insertItem(AutoPay item, Transform callback) {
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

   private static final void mergeItems(List items) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      List<AutoPay> cache;
      List cached = cache = ItemRepository.cache;
      synchronized (cache) {
         INSTANCE.getDao().updateAll(items);
         if (!items.isEmpty()) {
            // Replace cached entries that share an id with an updated item.
            Map map = new LinkedHashMap<>();
            for (AutoPay item : (List<AutoPay>) cached) {
               map.put(item.getId(), item);
            }
            for (AutoPay item : (List<AutoPay>) items) {
               if ((AutoPay) map.get(item.getId()) != null) {
                  map.put(item.getId(), item);
               }
            }
            List<AutoPay> target = ItemRepository.cache;
            target.clear();
            target.addAll(map.values());
         }
         Sentinel unit = Sentinel.INSTANCE;
      }
   }

   public static void insertItems$default(ItemRepository repository, List items, Transform callback, int mask, Object marker) {
      repository.insertItems(items, (mask & 2) != 0 ? null : callback);
   }

   private static final void deliverAll(Transform callback) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder2.decode(""));
      List items = INSTANCE.getDao().getAll();
      ThreadDispatcher.postToMain(() -> invokeCallback(callback, items));
   }

   public final void updateItems(List<AutoPay> items) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      ThreadDispatcher.runInBackground(() -> mergeItems(items));
   }

   public final void addItem(AutoPay item, Transform<? super List<AutoPay>, Sentinel> callback) {
      Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
      PaymentEventReporter.reportNumericStatus(item.getId(), 1);
      ThreadDispatcher.runInBackground(() -> insertItem(item, callback));
   }

   public final void fetchAll(Transform<? super List<AutoPay>, Sentinel> callback) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder2.decode(""));
      ThreadDispatcher.runInBackground(() -> deliverAll(callback));
   }

   public void onChanged(List<AutoPay> items) {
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

   public final void insertItems(List<AutoPay> items, Transform<? super List<AutoPay>, Sentinel> callback) {
      Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
      Iterator<AutoPay> iterator = items.iterator();

      while (iterator.hasNext()) {
         PaymentEventReporter.reportNumericStatus(iterator.next().getId(), 1);
      }

      ThreadDispatcher.runInBackground(() -> insertAllAndNotify(items, callback));
   }

   public final List<AutoPay> copyItems() {
      List<AutoPay> cache = ItemRepository.cache;
      if (cache.isEmpty()) {
         return CollectionUtils2.emptyList();
      }
      List<AutoPay> copies;
      synchronized (cache) {
         copies = new ArrayList<>();
         for (AutoPay item : cache) {
            copies.add(AutoPay.copy(item, 0L, 0L, 0L, 0, 0, null, 0, 0.0, 0, 0, 0, 0, 0L, 0L, 0L, 0, null, null, null, null, null, 0.0, null, 0L, 0L, 0, 0L, 134217727, null));
         }
      }
      return copies;
   }

   public final List<AutoPay> getActiveItems() {
      List<AutoPay> active = new ArrayList<>();
      for (AutoPay item : cache) {
         if (item.getStatus() != 2 && item.getStatus() != 4) {
            continue;
         }
         active.add(item);
      }
      return active;
   }

   @Override
   public void onChanged(Object value) {
      onChanged((List) value);
   }

   public final AutoPay findItem(int id) {
      List<AutoPay> cache = ItemRepository.cache;
      boolean empty = cache.isEmpty();
      AutoPay found = null;
      if (empty) {
         return null;
      }
      synchronized (cache) {
         for (AutoPay item : cache) {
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
      daoLazy = ConfigFactory.create(DaoProvider.INSTANCE);
      cache = new ArrayList<>();
      ThreadDispatcher.runInBackground(ItemRepository::loadCache);
   }
}
