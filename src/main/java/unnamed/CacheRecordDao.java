/*
 * Stores response records in a SQLite table through a lazily created singleton DAO. query reads
 * matching rows into ResponseRecord objects, insert adds one row inside a transaction and stamps
 * it with the current time, and updateStatus changes one row's status by id. insert and
 * updateStatus are synchronized on the instance; query is not. Table and column names come from
 * StringDecoder calls.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CacheRecordDao extends BaseRecordDao<ResponseRecord> {
    static final String tableName = StringDecoder.decode(StringDecoder2.decode(""));
    static final String keyTable = StringDecoder.decode(StringDecoder2.decode(""));
    /**
     * The single shared instance, created under double-checked locking in getInstance.
     */
    private static CacheRecordDao instance;

    private CacheRecordDao(Context context) {
        super(context);
    }

    /**
     * The context passed on the first call builds the instance; later calls return that instance
     * and ignore their argument.
     */
    static CacheRecordDao getInstance(Context context) {
        if (null == instance) {
            synchronized (CacheRecordDao.class) {
                if (null == instance) {
                    instance = new CacheRecordDao(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public List<ResponseRecord> query(String selection, String[] selectionArgs, String orderBy, int limit) {
        List<ResponseRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A positive limit is passed to queryWithLimit as text, so 20 becomes "20"; zero or a
            // negative limit reads every matching row.
            cursor = limit > 0 ? database.queryWithLimit(
                    tableName, null, selection, selectionArgs, null, null, orderBy, "" + limit
            ) : database.query(
                    tableName, null, selection, selectionArgs, null, null, orderBy
            );
            // If moveToFirst is false there are no rows, and the method returns an empty list
            // rather than null.
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    ResponseRecord item = new ResponseRecord();
                    item.setStartTime(cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(StringDecoder2.decode("")))));
                    item.setStatus(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(StringDecoder2.decode("")))));
                    item.setRawJson(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(StringDecoder2.decode("")))));
                    item.setRetryCount(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(StringDecoder2.decode("")))));
                    item.setTimestamp(cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(StringDecoder2.decode("")))));
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure is only logged, and only when logging is enabled; any rows read before it
            // are still returned.
            if (AppLog.isEnabled()) {
                AppLog.logThrowable(StringDecoder.decode(StringDecoder2.decode("")), e);
            }
        } finally {
            // The cursor is closed on the success path and the error path alike.
            if (null != cursor) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns -1 for a null item, -2 when any step throws, and otherwise the row id from
     * db.insert, which SQLite itself reports as -1 when it rejects the row.
     */
    public synchronized long insert(ResponseRecord item) {
        long ret = -1;
        if (null == item) {
            return ret;
        }
        SQLiteDatabase db = null;
        try {
            db = database.getWritableDatabase();
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(StringDecoder2.decode("")), item.getStatusCode());
            cv.put(StringDecoder.decode(StringDecoder2.decode("")), item.getRawJson());
            cv.put(StringDecoder.decode(StringDecoder2.decode("")), item.getRetryCount());
            // The time column is filled at insert time and is not taken from the item.
            cv.put(StringDecoder.decode(StringDecoder2.decode("")), System.currentTimeMillis());
            ret = db.insert(tableName, null, cv);
            // Marking the transaction successful before endTransaction is what commits the row; an
            // exception before this point leaves it rolled back.
            db.setTransactionSuccessful();
            AppLog.logDebugPair(ActivityRegistry.TAG, StringDecoder.decode(StringDecoder2.decode("")) + item.getRawJson());
        } catch (Exception e) {
            AppLog.logError(ActivityRegistry.TAG, StringDecoder.decode(StringDecoder2.decode("")), e);
            ret = -2;
        } finally {
            // endTransaction runs only while a transaction is open, and its own errors are
            // swallowed so the computed return value survives.
            if (null != db && db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    /**
     * Returns true when at least one row matched; the id is bound as a string selection argument.
     */
    synchronized boolean updateStatus(long id, int status) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(StringDecoder2.decode("")), status);
        return database.updateRows(getTableName(), contentValues, StringDecoder.decode(StringDecoder2.decode(""))
                , new String[]{"" + id}) > 0;
    }
}
