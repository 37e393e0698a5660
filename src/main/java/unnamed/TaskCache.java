/*
 * Keeps an in-memory list of LimitRecord rows matched by bonus id and mirrors each insert, update
 * and delete to the DAO as a background task. Loading the class starts a background reload that
 * replaces the list with the DAO's getAll result. Lookups and changes scan the list while locking
 * the list itself, and they return or store copies, so callers never hold the cached objects.
 * Database writes lock INSTANCE instead, so they never wait on cache operations. Failed writes are
 * only printed, and the cache keeps the new state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory cache of {@link LimitRecord} rows; every change is also written to the database on a background thread.
 */
public final class TaskCache {
    private static final String TAG = StringDecoder2.decode("");
    public static final TaskCache INSTANCE = new TaskCache();
    /**
     * DAO holder built around DaoInitializer; dao() reads it on each call and casts the result to
     * LimitRecordDao.
     */
    private static final ValueSupplier daoLazy = ConfigFactory.create(DaoInitializer.INSTANCE);
    /**
     * CopyOnWriteArrayList gives iterators a snapshot, but each find-then-change step below still
     * locks this list, so two threads cannot both miss a record and add it twice.
     */
    private static List<LimitRecord> cachedTasks = new CopyOnWriteArrayList<>();

    static {
        // Runs after cachedTasks is assigned, so the reload never sees a null list; until it
        // finishes, lookups see an empty cache.
        ThreadDispatcher.runInBackground(() -> reloadFromDb());
    }

    private TaskCache()
    {
    }

    /**
     * Blocking insert that runs on a background task; locking INSTANCE makes all three DAO writes
     * wait for each other but not for cache reads. Exceptions are printed and swallowed.
     */
    private static final void insertTask(LimitRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        TaskCache cache;
        synchronized (cache = INSTANCE) {
            try {
                INSTANCE.dao().insert(record);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Sentinel unit = Sentinel.instance;
        }
    }

    /**
     * Same locking and error handling as insertTask, for updates.
     */
    private static final void updateTask(LimitRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        TaskCache cache;
        synchronized (cache = INSTANCE) {
            try {
                INSTANCE.dao().update(record);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Sentinel unit = Sentinel.instance;
        }
    }

    /**
     * Same locking and error handling as insertTask, for deletes.
     */
    private static final void deleteTask(LimitRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        TaskCache cache;
        synchronized (cache = INSTANCE) {
            try {
                INSTANCE.dao().delete(record);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Sentinel unit = Sentinel.instance;
        }
    }

    /**
     * Queues insertTask and returns before the row is written, so the database can briefly trail
     * the cache.
     */
    private final void insertInBackground(LimitRecord record) {
        ThreadDispatcher.runInBackground(() -> insertTask(record));
    }

    private final void deleteInBackground(LimitRecord record) {
        ThreadDispatcher.runInBackground(() -> deleteTask(record));
    }

    /**
     * Holds the list lock during getAll, so every cache operation waits for the query; clear
     * followed by addAll replaces whatever the list held.
     */
    private static final void reloadFromDb() {
        synchronized (cachedTasks) {
            List<LimitRecord> items = INSTANCE.dao().getAll();
            cachedTasks.clear();
            cachedTasks.addAll(items);
            // Logs the loaded count only when AppLog2 logging is on.
            if (AppLog2.isEnabled()) {
                AppLog2.error(TAG, StringDecoder2.decode("") + cachedTasks.size() + "");
            }
            Sentinel unit = Sentinel.instance;
        }
    }

    private final LimitRecordDao dao() {
        return (LimitRecordDao)daoLazy.getValue();
    }

    private final void updateInBackground(LimitRecord record) {
        ThreadDispatcher.runInBackground(() -> updateTask(record));
    }

    /**
     * Only the first record with a matching bonus id is found, so any later records with the same
     * id stay cached.
     */
    public final void removeById(long id) {
        synchronized(cachedTasks) {
            Iterator it = ((Iterable)cachedTasks).iterator();
            Object obj;
            while(true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    LimitRecord task = (LimitRecord)item;
                    // Linear scan that stops at the first matching bonus id and leaves obj null
                    // when nothing matches.
                    if (id != task.getBonusId()) {
                        continue;
                    }
                    obj = item;
                    break;
                } else {
                    obj = null;
                    break;
                }
            }

            LimitRecord match = (LimitRecord)obj;
            if (match != null) {
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(TAG, StringDecoder2.decode(""), StringDecoder2.decode("") + match.getBonusId() + StringDecoder2.decode("") + match);
                }

                // Removes the record from memory before queueing the delete, so lookups stop
                // seeing it at once.
                cachedTasks.remove(match);
                INSTANCE.deleteInBackground(match);
            }

            Collection cache = (Collection)FunctionTypeChecks.asMutableCollection(cachedTasks);
            cache.remove(match);
        }
    }

    /**
     * Changes only a record that is already cached: the match is removed and a copy of task is
     * appended, so the record moves to the end of the list. An unknown id is only logged and
     * nothing is written.
     */
    public final void replaceTask(LimitRecord task) {
        Intrinsics.checkNotNullParameter(task, StringDecoder2.decode(""));
        synchronized(cachedTasks) {
            Iterator it = ((Iterable)cachedTasks).iterator();
            Object obj;
            while(true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    LimitRecord cached = (LimitRecord)item;
                    if (task.getBonusId() != cached.getBonusId()) {
                        continue;
                    }
                    obj = item;
                    break;
                } else {
                    obj = null;
                    break;
                }
            }

            LimitRecord existing = (LimitRecord)obj;
            if (existing == null) {
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(TAG, StringDecoder2.decode(""), StringDecoder2.decode("") + task.getBonusId() + StringDecoder2.decode("") + task);
                }
            } else {
                cachedTasks.remove(existing);
                // copy$default with mask 255 sets all eight default bits, so every field is taken
                // from task and the zero arguments are ignored; the list holds its own object, not
                // the caller's.
                cachedTasks.add(LimitRecord.copy$default(task, 0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null));
                // The update is queued with the caller's object, not with the stored copy.
                INSTANCE.updateInBackground(task);
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(TAG, StringDecoder2.decode(""), StringDecoder2.decode("") + "false" + StringDecoder2.decode("") + task.getBonusId() + StringDecoder2.decode("") + task);
                }

                Sentinel unit = Sentinel.instance;
            }
        }
    }

    /**
     * Same lookup as replaceTask, but a missing id is appended and queued for insert instead of
     * skipped; e.g. with ids 3 and 5 cached, a task with id 5 replaces that entry and updates the
     * row, while id 7 is added and inserted.
     */
    public final void upsertTask(LimitRecord task) {
        Intrinsics.checkNotNullParameter(task, StringDecoder2.decode(""));
        synchronized(cachedTasks) {
            Iterator it = ((Iterable)cachedTasks).iterator();
            Object obj;
            while(true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    LimitRecord cached = (LimitRecord)item;
                    if (task.getBonusId() != cached.getBonusId()) {
                        continue;
                    }
                    obj = item;
                    break;
                } else {
                    obj = null;
                    break;
                }
            }

            LimitRecord existing = (LimitRecord)obj;
            if (existing != null) {
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(TAG, StringDecoder2.decode(""), StringDecoder2.decode("") + task.getBonusId() + StringDecoder2.decode("") + task);
                }

                cachedTasks.remove(existing);
                cachedTasks.add(LimitRecord.copy$default(task, 0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null));
                INSTANCE.updateInBackground(task);
            } else {
                if (AppLog2.isEnabled()) {
                    AppLog2.errorMulti(TAG, StringDecoder2.decode(""), StringDecoder2.decode("") + task.getBonusId() + StringDecoder2.decode("") + task);
                }

                cachedTasks.add(LimitRecord.copy$default(task, 0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null));
                INSTANCE.insertInBackground(task);
                Sentinel unit = Sentinel.instance;
            }
        }
    }

    /**
     * Returns copies of all cached records whose id is not 0.
     */
    public final List<LimitRecord> copyAll() {
        // Holds the list lock for the whole filter-and-copy pass, so the result cannot mix states
        // from an upsert or removal running at the same time.
        synchronized(cachedTasks) {
            Collection destination = (Collection)(new ArrayList());
            Iterable source = (Iterable)cachedTasks;
            Collection withId = (new ArrayList());
            Iterator sourceIterator = source.iterator();

            while(sourceIterator.hasNext()) {
                Object element = sourceIterator.next();
                LimitRecord it = (LimitRecord)element;
                // Records with bonus id 0 are left out; e.g. cached ids 0, 4 and 9 give copies of
                // 4 and 9, in list order.
                if (!(it.getBonusId() == 0L)) {
                    withId.add(element);
                }
            }

            Iterable filtered = (Iterable)withId;
            // Sized from the filtered collection before copying.
            Collection copies = (Collection)(new ArrayList(CollectionUtils2.collectionSizeOrDefault(filtered, 10)));
            Iterator filteredIterator = filtered.iterator();

            while(filteredIterator.hasNext()) {
                Object item = filteredIterator.next();
                LimitRecord it = (LimitRecord)item;
                copies.add(LimitRecord.copy$default(it, 0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null));
            }
            // The result is a new ArrayList, so the caller can change it without touching the
            // cache.
            destination.addAll((List)copies);
            return (List)destination;
        }
    }

    /**
     * Returns a copy of the first record with the given bonus id, or null if there is none;
     * changing the copy affects neither the cache nor the database.
     */
    public final LimitRecord findById(long id) {
        synchronized(cachedTasks) {
            Iterator it = ((Iterable)cachedTasks).iterator();
            Object obj;
            while(true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    LimitRecord task = (LimitRecord)item;
                    if (id != task.getBonusId()) {
                        continue;
                    }
                    obj = item;
                    break;
                } else {
                    obj = null;
                    break;
                }
            }

            LimitRecord cached = (LimitRecord)obj;
            return cached != null ? LimitRecord.copy$default(cached, 0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null) : null;
        }
    }
}
