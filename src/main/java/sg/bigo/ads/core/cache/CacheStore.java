/*
 * Stores CacheEntry records in one SQLite table. It converts entries to ContentValues with
 * toValues and back with readRow, and the url is kept Base64-encoded in the row. Reads go through
 * queryList, which turns each cursor row into an entry. saveAll runs one transaction that updates
 * entries that already have a row id and inserts the rest, writing the new ids back into the
 * entries. save and deleteAll go through DatabaseManager instead.
 */
package sg.bigo.ads.core.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.utils.CommonInit;

import unnamed.StringDecoder2;

public final class CacheStore {
    /**
     * Always true, so toValues always encodes the url and readRow always decodes it. Both sides
     * read this one flag, so they stay in step.
     */
    private static final boolean base64Enabled = true;

    static {
        CommonInit.init();
    }

    /**
     * Despite its name, this deletes rows using a condition built around the given time. It
     * returns the number of rows that DatabaseManager.delete reports.
     */
    public static int checksum(long time) {
        String param1;
        param1 = new StringBuilder(StringDecoder2.decode("")).append(time).append(StringDecoder2.decode("")).toString();
        int toReturn = DatabaseManager.delete(StringDecoder2.decode(""), param1, null);
        CommonInit.init();

        return toReturn;
    }

    /**
     * Appends each value, then one decoded separator after it, using a different one after the
     * last value. A single value gets only the final suffix, and an empty array yields an empty
     * string.
     */
    private static String joinValues(String[] values) {
        StringBuilder toReturn = new StringBuilder();

        for (int i = 0, j = values.length; i < j; ++i) {
            toReturn.append(values[i]);
            toReturn.append(StringDecoder2.decode((i + 1) < j ? "" : ""));
        }

        return toReturn.toString();
    }

    public static List<CacheEntry> queryAll() {
        String column = StringDecoder2.decode("");
        String condition = joinValues(new String[]{column});
        String param = StringDecoder2.decode("");
        String[] args = new String[]{param};

        return queryList(condition, args);
    }

    /**
     * The second argument is the kind as text, so kind 3 binds "3" into the second clause.
     */
    public static List<CacheEntry> queryByKind(int kind) {
        String condition = joinValues(new String[]{StringDecoder2.decode(""), StringDecoder2.decode("")});
        String param = StringDecoder2.decode("");
        String param2 = String.valueOf(kind);
        String[] args = new String[]{param, param2};

        return queryList(condition, args);
    }

    private static List<CacheEntry> queryList(String cond, String[] args) {
        String order = StringDecoder2.decode("");
        String limit = StringDecoder2.decode("");
        // Passes the built condition, its arguments, an order text and 30 to
        // DatabaseManager.queryWithLimit.
        Cursor c = DatabaseManager.queryWithLimit(limit, cond, args, order, 30);
        List<CacheEntry> results = new ArrayList<>();
        // A null cursor gives an empty list, so callers never receive null.
        if (c == null) return results;

        while (c.moveToNext()) {
            results.add(readRow(c));
        }
        c.close();
        CommonInit.init();

        return results;
    }

    @NonNull
    private static CacheEntry readRow(@NonNull Cursor c) {
        String column = StringDecoder2.decode("");
        String data = c.getString(c.getColumnIndex(column));
        // Reverses the Base64 step in toValues. Both sides use the default charset and the DEFAULT
        // flag, so a url stored and read on the same device comes back unchanged.
        String url = base64Enabled ? new String(Base64.decode(data, Base64.DEFAULT)) : data;
        column = StringDecoder2.decode("");
        int status = c.getInt(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        int kind = c.getInt(c.getColumnIndex(column));
        // The constructor takes only url, status and kind, so the other columns are assigned
        // afterwards. The updateTime that the constructor sets is replaced from the row below.
        CacheEntry toReturn = new CacheEntry(url, status, kind);

        column = StringDecoder2.decode("");
        toReturn.rowId = c.getLong(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.expireTime = c.getLong(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.flags = c.getInt(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.lastAccessTime = c.getLong(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.size = c.getLong(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.sequence = c.getLong(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.extraJson = c.getString(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.signature = c.getString(c.getColumnIndex(column));
        column = StringDecoder2.decode("");
        toReturn.updateTime = c.getLong(c.getColumnIndex(column));

        return toReturn;
    }

    public static void saveAll(@NonNull List<CacheEntry> entries) {
        DatabaseManager.flushTasks();
        SQLiteDatabase db = DatabaseManager.getDatabase();
        // With no database, nothing is written and every entry keeps its current rowId.
        if (db == null) return;
        try {
            db.beginTransaction();
            String table = StringDecoder2.decode("");

            for (CacheEntry e : entries) {
                // Saved entries get a fresh updateTime and are updated by their rowId. Conflict
                // mode 5 is SQLiteDatabase.CONFLICT_REPLACE.
                if (e.isSaved()) {
                    String param;
                    String param1;
                    e.updateTime = System.currentTimeMillis();
                    ContentValues values = toValues(e);
                    param1 = StringDecoder2.decode("");
                    param = joinValues(new String[]{param1});
                    param1 = String.valueOf(e.rowId);
                    String[] whereArgs = new String[]{param1};
                    db.updateWithOnConflict(table, values, param, whereArgs, 5);
                } else {
                    ContentValues values = toValues(e);
                    // insertWithOnConflict returns -1 on failure, which leaves the entry reported
                    // as unsaved by isSaved.
                    e.rowId = db.insertWithOnConflict(table, null, values, 5);
                }
                CommonInit.init();
            }
            // This is reached only if every entry was written. On any exception, endTransaction
            // rolls the whole batch back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public static void save(@NonNull CacheEntry entry) {
        ContentValues values = toValues(entry);
        // rowId takes whatever DatabaseManager.insert returns.
        entry.rowId = DatabaseManager.insert(StringDecoder2.decode(""), values);
        CommonInit.init();
    }

    public static int deleteAll(@NonNull List<CacheEntry> entries) {
        // An empty list returns 0 without touching the database.
        if (entries.isEmpty()) return 0;
        String[] whereArgs = new String[entries.size()];
        StringBuilder whereBuilder = new StringBuilder();
        whereBuilder.append(StringDecoder2.decode(""));

        for (int i = 0; i < entries.size(); ++i) {
            // Appends one fragment per entry, with the first fragment different from the rest, and
            // binds that entry's rowId as text. For example, three entries give three arguments in
            // list order.
            whereBuilder.append(StringDecoder2.decode((i == 0) ? "" : ""));
            whereArgs[i] = String.valueOf(entries.get(i).rowId);
        }
        whereBuilder.append(StringDecoder2.decode(""));

        CommonInit.init();
        int toReturn = DatabaseManager.delete(StringDecoder2.decode(""), whereBuilder.toString(), whereArgs);

        return toReturn;
    }

    private static ContentValues toValues(CacheEntry e) {
        ContentValues values = new ContentValues();
        String url = e.url;
        url = base64Enabled ? Base64.encodeToString(url.getBytes(), Base64.DEFAULT) : url;
        values.put(StringDecoder2.decode(""), url);
        values.put(StringDecoder2.decode(""), e.status);
        values.put(StringDecoder2.decode(""), e.kind);
        values.put(StringDecoder2.decode(""), e.expireTime);
        values.put(StringDecoder2.decode(""), e.flags);
        values.put(StringDecoder2.decode(""), e.lastAccessTime);
        values.put(StringDecoder2.decode(""), e.size);
        values.put(StringDecoder2.decode(""), e.sequence);
        values.put(StringDecoder2.decode(""), e.extraJson);
        values.put(StringDecoder2.decode(""), e.signature);
        // A zero updateTime is replaced with the current time. The constructor never leaves it at
        // zero, so this only applies when a caller has set it to 0.
        values.put(StringDecoder2.decode(""), (e.updateTime == 0L) ? System.currentTimeMillis() : e.updateTime);

        return values;
    }
}
