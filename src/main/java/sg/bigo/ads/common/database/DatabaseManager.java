/*
 * Static access layer over the shared database. initialize opens it on a background thread and
 * stores it in static fields. Until that attempt ends, each data call first runs flushTasks, which
 * can block the caller on the open task's latch. Data methods return 0 or null while the database
 * is null, and both inserts also write nothing when AppPrefs reports an opt-out. A failed open
 * deletes the file and retries once before the callback hears the result.
 */
package sg.bigo.ads.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.utils.CommonInit;

import unnamed.StringDecoder2;

public final class DatabaseManager {
    /**
     * Becomes true once the open attempt ends, whether it succeeded or not; after that flushTasks
     * returns at once.
     */
    static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Stays null before initialization ends and also after both open attempts fail.
     */
    @Nullable
    static SQLiteDatabase database;
    /**
     * Queue of the running initialize call; set back to null when that call's task finishes.
     */
    static TaskQueue taskQueue;

    public static int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        flushTasks();
        if (null == database) {
            return 0;
        }
        try {
            return database.update(table, values, whereClause, whereArgs);
        } catch (SQLException unused) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + values);
            return 0;
        }
    }

    public static long insert(String table, ContentValues values) {
        flushTasks();
        // A null database and an opt-out both give 0, so callers cannot tell them apart by the
        // return value.
        return (null == database || AppPrefs.isOptedOut()) ? 0 : database.insert(table, null, values);
    }

    public static Cursor query(String table, String selection, String[] selectionArgs) {
        flushTasks();
        return null == database ? null : database.query(table, null, selection, selectionArgs,
                null, null, null);
    }

    public static Cursor queryWithLimit(
            String table, String selection, String[] selectionArgs, String orderBy, int limit) {
        flushTasks();
        return null == database ? null : database.query(table, null, selection, selectionArgs,
                null, null, orderBy, Integer.toString(limit));
    }

    @Nullable
    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static void initialize(@NonNull final Context context, final DatabaseCallback callback) {
        // Each initialize call gets its own pending list and single-thread executor.
        final TaskQueue queue = new TaskQueue();
        taskQueue = queue;
        Runnable initTask = new Runnable() {
            @Override
            public final void run() {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                String failMessage = "";
                try {
                    database = DatabaseHelper.getInstance(context).getWritableDatabase();
                } catch (Throwable error) {
                    // The failure message gathers the file's path, its existence and permission
                    // flags, and the stack trace; onFailure receives it only if the retry also
                    // fails.
                    File databasePath = context.getDatabasePath(StringDecoder2.decode(""));
                    failMessage = String.format(StringDecoder2.decode(""), new Object[]{
                            databasePath.getPath(),
                            Boolean.valueOf(databasePath.exists()),
                            Boolean.valueOf(databasePath.isFile()),
                            Boolean.valueOf(databasePath.canRead()),
                            Boolean.valueOf(databasePath.canWrite()),
                            Boolean.valueOf(databasePath.canExecute()),
                            Boolean.valueOf(databasePath.isHidden()),
                            Log.getStackTraceString(error)
                    });
                    AdLogger.log(0, StringDecoder2.decode(""), failMessage);

                    // Recreate the database from scratch after a failed open.
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    // The file and the cached helper are both dropped, so the retry builds a new
                    // helper and opens an empty file that goes through onCreate.
                    context.deleteDatabase(StringDecoder2.decode(""));
                    DatabaseHelper.resetInstance();
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    try {
                        database = DatabaseHelper.getInstance(context).getWritableDatabase();
                    } catch (Throwable retryError) {
                        AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + retryError.getMessage());
                        // With both attempts failed, data methods fall back to returning 0 or
                        // null.
                        database = null;
                    }
                }
                // Set before the callback runs, so data calls made from the callback skip the
                // queue.
                initialized.set(true);
                taskQueue = null;
                if (null != database) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(failMessage);
                }
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            }
        };
        final TaskQueue.LatchedRunnable latchedTask = new TaskQueue.LatchedRunnable(initTask);
        final Runnable wrapper = latchedTask.awaitTask;
        // The await wrapper stays in the pending list until the executor starts; a caller that
        // polls it first blocks on the latch until the open has run.
        synchronized (queue.lock) {
            queue.pendingTasks.add(wrapper);
        }
        queue.executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (queue.lock) {
                    // The executor takes the wrapper out under the lock, then runs the open task,
                    // whose countDown releases any caller already waiting in the wrapper.
                    queue.pendingTasks.remove(wrapper);
                }
                latchedTask.run();
            }
        });
    }

    public static int delete(String table, String whereClause, String[] whereArgs) {
        flushTasks();
        return null == database ? 0 : database.delete(table, whereClause, whereArgs);
    }

    public static long insertOrReplace(String table, ContentValues values) {
        flushTasks();
        return (null == database || AppPrefs.isOptedOut()) ? 0
                : database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Runs pending tasks on the calling thread so that callers wait until initialization is done.
    public static void flushTasks() {
        // The field is read once because initialize can set it to null while this loop runs.
        TaskQueue queue = taskQueue;
        if (null != queue && !initialized.get()) {
            while (true) {
                Runnable task;
                synchronized (queue.lock) {
                    task = queue.pendingTasks.poll();
                }
                if (null == task) {
                    return;
                }
                // Runs outside the lock, so a wrapper blocking on the latch does not stop other
                // threads from polling.
                task.run();
            }
        }
    }

    public static void releaseResources() {
        CommonInit.init();
    }

    public interface DatabaseCallback {
        void onSuccess();

        void onFailure(String message);
    }
}
