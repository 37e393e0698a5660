/*
 * Keeps an in-memory list of MatterEntity rows mirrored from the DAO, looked up and deduplicated
 * by offer id. The static initializer loads the list on a background thread and, on the main
 * thread, registers this singleton as a forever observer of the DAO's live query, so later
 * database changes replace the list through onChanged. add and update change the list at once
 * under its lock and schedule the matching DAO insert or update in the background. Reads return
 * copies or computed sums, so callers never iterate the shared list themselves.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemRegistry implements Observer {
   private static final String tag;
   public static final ItemRegistry instance;
   /**
    * Supplies the DAO via DaoProvider; getDao reads and casts its value on each call.
    */
   private static final ValueSupplier daoLazy;
   /**
    * Copy-on-write, so iteration works on a snapshot and never throws on concurrent change;
    * multi-step operations still lock on this list.
    */
   private static List<MatterEntity> items;

   static {
      tag = StringDecoder2.decode("");
      instance = new ItemRegistry();
      daoLazy = ConfigFactory.create(DaoProvider.instance);
      items = (List)(new CopyOnWriteArrayList());
      // LiveData requires observeForever to be called on the main thread, hence the post.
      ThreadDispatcher.postToMain(() -> {
         ItemRegistry.registerObserver();
      });

      // The initial load runs off the main thread because DAO queries block.
      ThreadDispatcher.runInBackground(() -> ItemRegistry.refreshFromDatabase());
   }

   private ItemRegistry() {

   }

   private final void scheduleInsert(final MatterEntity item) {
      ThreadDispatcher.runInBackground(() -> ItemRegistry.insertItem(item));
   }

   private final void scheduleUpdate(final MatterEntity item) {
      ThreadDispatcher.runInBackground(() -> ItemRegistry.updateItem(item));
   }

   private static final void refreshFromDatabase() {
      ItemRegistry registry = instance;
      // Locks on the registry object, not on items, so it serializes with insertItem and
      // updateItem but not with the list-locked public methods.
      synchronized (instance) {
         List<MatterEntity> all = registry.getDao().getAll();
         items.clear();
         // Afterwards the list holds exactly the rows the DAO returned.
         items.addAll(all);
         if (AppLog2.isEnabled()) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(""));
            message.append(items.size());
            message.append("");
            AppLog2.error(tag, message.toString());
         }

         Sentinel unit = Sentinel.instance;
      }
   }

   /**
    * Runs on a background thread; DAO exceptions are printed and swallowed, so a failed insert
    * leaves the entity in the list but not in the database.
    */
   private static final void insertItem(MatterEntity item) {
      AppUtils.checkNotNullParameter(item, StringDecoder2.decode(""));
      ItemRegistry registry = instance;
      synchronized (instance) {
         try {
            registry.getDao().insert(item);
         } catch (Exception e) {
            e.printStackTrace();
         }

         Sentinel unit = Sentinel.instance;
      }
   }

   private static final void registerObserver() {
      // The singleton itself is the Observer; its onChanged(Object) receives each new list.
      instance.getDao().getAllLive().observeForever(instance);
   }

   private final MatterDao getDao() {
      return (MatterDao)daoLazy.getValue();
   }

   /**
    * Like insertItem: background thread, registry lock, and failures only printed.
    */
   private static final void updateItem(MatterEntity item) {
      AppUtils.checkNotNullParameter(item, StringDecoder2.decode(""));
      ItemRegistry registry = instance;
      synchronized (instance) {
         try {
            registry.getDao().update(item);
         } catch (Exception e) {
            e.printStackTrace();
         }

         Sentinel unit = Sentinel.instance;
      }
   }

   /**
    * Scans for an entity with the same offer id; a duplicate is reported with a printed stack
    * trace and not added, so add never creates two entries for one offer id.
    */
   public final void add(MatterEntity item) {
      AppUtils.checkNotNullParameter(item, StringDecoder2.decode(""));
      synchronized (items) {
         Iterator<MatterEntity> iterator = items.iterator();

         MatterEntity existing;
         while(true) {
            if (!iterator.hasNext()) {
               existing = null;
               break;
            }

            MatterEntity candidate = iterator.next();
            if (item.getOfferId() == candidate.getOfferId()) {
               existing = candidate;
               break;
            }
         }

         if (existing != null) {
            (new RuntimeException(StringDecoder2.decode(""))).printStackTrace();
         } else {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder2.decode(""));
            message.append(item);
            message.append("]");
            AppLog2.error(StringDecoder2.decode(""), message.toString());
            // The list changes immediately and the database insert follows asynchronously; if the
            // live query then reports the new rows, onChanged replaces the list with them.
            items.add(item);
            instance.scheduleInsert(item);
            Sentinel unit = Sentinel.instance;
         }
      }
   }

   /**
    * Linear scan returning the first entity whose offer id equals offerId, or null when none
    * matches; e.g. with ids 3 and 7 and offerId 7 it returns the second entity.
    */
   public final MatterEntity findById(int offerId) {
      synchronized (items) {
         Iterator<MatterEntity> iterator = items.iterator();

         MatterEntity found;
         while(true) {
            if (iterator.hasNext()) {
               MatterEntity candidate = iterator.next();
               if (offerId != candidate.getOfferId()) {
                  continue;
               }

               found = candidate;
               break;
            }

            found = null;
            break;
         }

         return found;
      }
   }

   public void onChanged(List<MatterEntity> list) {
      Object copy;
      // A null list, or a null from copyOrNull, falls back to an empty list, which clears items.
      if (list != null) {
         copy = CollectionUtils2.copyOrNull(list);
      } else {
         copy = null;
      }

      List current;
      if (copy == null) {
         current = (List)(new ArrayList());
      } else {
         current = (List)copy;
      }

      synchronized (items) {
         if (AppLog2.isEnabled()) {
            AppLog2.errorMulti(tag, StringDecoder2.decode(""), StringDecoder2.decode("") + current.size() + StringDecoder2.decode("") + items.size() + ")");
         }

         // Clear and refill happen under the list lock, so add, update, findById and the sums
         // never see the list half replaced.
         items.clear();
         items.addAll(current);
      }
   }

   /**
    * Sums getRewardT2 over every entity whose offer id differs from offerId, working on a copy
    * from getAll2; e.g. ids 1, 2, 3 with values 5, 3, 4 and offerId 2 give 9. An absent offerId
    * sums all entries, an empty list gives 0, and int overflow wraps.
    */
   public final int sumCountExcluding(int offerId) {
      synchronized (items) {
         // getAll2 takes the same lock again, which Java monitors allow.
         List<MatterEntity> all = instance.getAll2();
         ArrayList<MatterEntity> others = new ArrayList<>();
         Iterator<MatterEntity> iterator = all.iterator();

         while(iterator.hasNext()) {
            MatterEntity candidate = iterator.next();
            if (candidate.getOfferId() != offerId) {
               others.add(candidate);
            }
         }

         int sum = 0;
         Iterator<MatterEntity> othersIterator = others.iterator();

         while(othersIterator.hasNext()) {
            sum += othersIterator.next().getRewardT2();
         }

         return sum;
      }
   }

   /**
    * Returns a fresh ArrayList on each call; changes to it do not reach the registry.
    */
   public final List<MatterEntity> getAll2() {
      synchronized (items) {
         ArrayList<MatterEntity> copy = new ArrayList<>();
         copy.addAll(items);
         return copy;
      }
   }

   /**
    * If the list already holds an equal entity by equals, only the database update is scheduled;
    * otherwise the entry with the same offer id is swapped for item, which moves it to the end,
    * before scheduling. With no match by either test, a stack trace is printed and nothing
    * changes.
    */
   public final void update(final MatterEntity item) {
      AppUtils.checkNotNullParameter(item, StringDecoder2.decode(""));
      synchronized (items) {
         if (items.contains(item)) {
            instance.scheduleUpdate(item);
            return;
         }

         Iterator<MatterEntity> iterator = items.iterator();

         MatterEntity existing;
         while(true) {
            if (!iterator.hasNext()) {
               existing = null;
               break;
            }

            MatterEntity candidate = iterator.next();
            if (item.getOfferId() == candidate.getOfferId()) {
               existing = candidate;
               break;
            }
         }

         if (existing != null) {
            items.remove(existing);
            items.add(item);
            instance.scheduleUpdate(item);
         } else {
            (new RuntimeException(StringDecoder2.decode(""))).printStackTrace();
         }

         Sentinel unit = Sentinel.instance;
      }
   }

   @Override
   public void onChanged(Object value) {
      // Bridges the raw Observer interface; the cast assumes the live query delivers a list of
      // MatterEntity.
      this.onChanged((List)value);
   }

   /**
    * Same filtering as sumCountExcluding, but adds getReward instead of getRewardT2.
    */
   public final int sumExcluding(int offerId) {
      synchronized (items) {
         List<MatterEntity> all = instance.getAll2();
         ArrayList<MatterEntity> others = new ArrayList<>();
         Iterator<MatterEntity> iterator = all.iterator();

         while(iterator.hasNext()) {
            MatterEntity candidate = iterator.next();
            if (candidate.getOfferId() != offerId) {
               others.add(candidate);
            }
         }

         int sum = 0;
         Iterator<MatterEntity> othersIterator = others.iterator();

         while(othersIterator.hasNext()) {
            sum += othersIterator.next().getReward();
         }

         return sum;
      }
   }
}
