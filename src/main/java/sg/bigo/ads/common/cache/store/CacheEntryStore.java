/*
 * Static helpers that move CacheEntry records in and out of one database table through
 * DatabaseManager: insert, update, existence check, deletion by id or by key, and a time-window
 * query. toContentValues is the single place that maps an entry to columns, and both insert and
 * update use it. Most public operations log through AdLogger around the database call.
 */
package sg.bigo.ads.common.cache.store;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.cache.model.CacheEntry;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder;

public final class CacheEntryStore {
    private static long deleteByKeys(List<String> list) {
        // The keys go in as selection arguments, so the list size must match the number of
        // placeholders. An empty list gives a selection with no placeholders and no arguments.
        AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(list.size()).toString());
        // one placeholder per key
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        for (int i = 0; i < list.size(); i++) {
            sb.append(StringDecoder.decode(i == 0 ? "" : ""));
        }
        sb.append(StringDecoder.decode(""));
        long delete = DatabaseManager.delete(StringDecoder.decode(""), sb.toString(), list.toArray(new String[0]));
        AdLogger.print(0, 3, StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(delete)));
        return delete;
    }

    /**
     * Selects against a cutoff of now minus j. For example, at time 1,000,000 with j = 60,000, the
     * value 940,000 is appended to the selection, and a limit of 10 is passed. The cursor is
     * returned open, may be null, and must be closed by the caller.
     */
    public static Cursor queryWithinMillis(long j) {
        String orderBy = StringDecoder.decode("");
        String selection = new StringBuilder(StringDecoder.decode("")).append(System.currentTimeMillis() - j).toString();
        Cursor queryWithLimit = DatabaseManager.queryWithLimit(StringDecoder.decode(""), selection, null, orderBy, 10);
        if (queryWithLimit != null) {
            AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(queryWithLimit.getCount()).toString());
        }
        return queryWithLimit;
    }

    /**
     * Uses only the first array element, appending it once followed by decoded text, and both
     * callers pass one-element arrays.
     */
    private static String buildWhereClause(String[] strArr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= 0; i++) {
            sb.append(strArr[0]);
            sb.append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    public static long deleteById(long j) {
        AdLogger.print(0, 3, StringDecoder.decode(""), StringDecoder.decode(""));
        // Here the id is concatenated into the selection text instead of being passed as a
        // selection argument.
        String selection = StringDecoder.decode("").concat(String.valueOf(j));
        long delete = DatabaseManager.delete(StringDecoder.decode(""), selection, null);
        AdLogger.print(0, 3, StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(delete)));
        return delete;
    }

    /**
     * The value from DatabaseManager.insert is returned but is not written back into the entry's
     * rowId.
     */
    public static long insert(CacheEntry cacheEntry) {
        AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(cacheEntry.toString()).toString());
        return DatabaseManager.insert(StringDecoder.decode(""), toContentValues(cacheEntry));
    }

    public static long update(CacheEntry cacheEntry) {
        AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(cacheEntry.toString()).toString());
        // updateTime is refreshed before the values are built, so the row stores the time of this
        // update, and the row is matched by rowId passed as an argument.
        cacheEntry.updateTime = System.currentTimeMillis();
        String whereClause = buildWhereClause(new String[]{StringDecoder.decode("")});
        return DatabaseManager.update(StringDecoder.decode(""), toContentValues(cacheEntry), whereClause, new String[]{String.valueOf(cacheEntry.rowId)});
    }

    public static boolean exists(CacheEntry cacheEntry) {
        AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(cacheEntry.toString()).toString());
        Cursor query = DatabaseManager.query(StringDecoder.decode(""), buildWhereClause(new String[]{StringDecoder.decode("")}), new String[]{String.valueOf(cacheEntry.rowId)});
        if (query == null) {
            return false;
        }
        // The result is true when the query yields at least one row, and the cursor is closed
        // before returning.
        boolean moveToNext = query.moveToNext();
        query.close();
        return moveToNext;
    }

    /**
     * Wraps the single key in a list so that it reuses the same selection building as the batch
     * delete.
     */
    public static long deleteByKey(String str) {
        AdLogger.print(0, 3, StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(str)));
        List<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        return deleteByKeys(arrayList);
    }

    private static ContentValues toContentValues(CacheEntry cacheEntry) {
        ContentValues contentValues = new ContentValues();
        // The parameters are stored as their JSON text, which is an empty string when params is
        // null.
        contentValues.put(StringDecoder.decode(""), cacheEntry.toJson());
        contentValues.put(StringDecoder.decode(""), cacheEntry.getData());
        contentValues.put(StringDecoder.decode(""), cacheEntry.getSource());
        contentValues.put(StringDecoder.decode(""), cacheEntry.getTag());
        contentValues.put(StringDecoder.decode(""), cacheEntry.getName());
        contentValues.put(StringDecoder.decode(""), Long.valueOf(cacheEntry.getPriority()));
        contentValues.put(StringDecoder.decode(""), cacheEntry.note);
        // unset timestamps fall back to the current time
        contentValues.put(StringDecoder.decode(""), Long.valueOf(cacheEntry.createTime == 0 ? System.currentTimeMillis() : cacheEntry.createTime));
        contentValues.put(StringDecoder.decode(""), Long.valueOf(cacheEntry.updateTime == 0 ? System.currentTimeMillis() : cacheEntry.updateTime));
        return contentValues;
    }
}
