/*
 * Room implementation of SeptenaryDao over offer_record. The insert and update adapters share
 * bindColumns, so both statements bind the same 13 columns in the same order. Each write runs
 * inside its own transaction. getAll reads all rows at once on the calling thread. getAllLive
 * hands a Callable to the invalidation tracker, which reruns it whenever the table changes. Both
 * reads turn rows into OfferRecord objects through readAll.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeptenaryDaoImpl implements SeptenaryDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OfferRecord> __insertionAdapterOfOfferRecord;

    private final EntityDeletionOrUpdateAdapter<OfferRecord> __updateAdapterOfOfferRecord;

    public SeptenaryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfferRecord = new EntityInsertionAdapter<OfferRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT means that an insert whose offer_id already exists fails with a
                // constraint error. The transaction in insert then ends without being marked
                // successful.
                return "INSERT OR ABORT INTO `offer_record` (`offer_id`,`pkgName`,`installer`,`installTime`,`installDay`,`launchCount`,`foregroundMinute`,`title`,`icon`,`clickUrl`,`ecpc`,`priceRatio`,`adType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final OfferRecord value) {
                bindColumns(stmt, value);
            }
        };
        this.__updateAdapterOfOfferRecord = new EntityDeletionOrUpdateAdapter<OfferRecord>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `offer_record` SET `offer_id` = ?,`pkgName` = ?,`installer` = ?,`installTime` = ?,`installDay` = ?,`launchCount` = ?,`foregroundMinute` = ?,`title` = ?,`icon` = ?,`clickUrl` = ?,`ecpc` = ?,`priceRatio` = ?,`adType` = ? WHERE `offer_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final OfferRecord value) {
                bindColumns(stmt, value);
                // Placeholder 14 is the WHERE key. It takes the record's own id, so the row is
                // found by offer_id, and column 1 writes that same id back unchanged.
                stmt.bindLong(14, value.getId());
            }
        };
    }

    // The indexes 1 to 13 must follow the column order in both SQL strings. Adding or moving a
    // column means changing the queries and these binds together.
    private static void bindColumns(final SupportSQLiteStatement stmt, final OfferRecord value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getPackageName());
        bindText(stmt, 3, value.getInstaller());
        stmt.bindLong(4, value.getInstallTime());
        stmt.bindLong(5, value.getInstallDay());
        stmt.bindLong(6, value.getLaunchCount());
        stmt.bindLong(7, value.getForegroundMinute());
        bindText(stmt, 8, value.getTitle());
        bindText(stmt, 9, value.getIcon());
        bindText(stmt, 10, value.getClickUrl());
        stmt.bindDouble(11, value.getEcpc());
        stmt.bindLong(12, value.getPriceRatio());
        bindText(stmt, 13, value.getAdType());
    }

    // A null string is bound as SQL NULL instead of passing null to bindString.
    private static void bindText(final SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    @Override
    public void insert(final OfferRecord record) {
        // Fails fast if called from within a suspending Room transaction, where this blocking
        // write would be on the wrong thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOfferRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final OfferRecord record) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The adapter returns the number of rows affected: 1 when a row with this offer_id
            // exists, 0 otherwise.
            _total += __updateAdapterOfOfferRecord.handle(record);
            __db.setTransactionSuccessful();
            // The return inside try still runs endTransaction in finally, and by then the
            // transaction has been marked successful, so the update is committed.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OfferRecord> getAll() {
        // The query takes no arguments, hence the 0. The statement comes from Room's shared pool
        // and must be released.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offer_record", 0);
        __db.assertNotSuspendingTransaction();
        // false means the query cannot be cancelled, and the cursor it returns must be closed in
        // every case.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            // The cursor is closed before the statement goes back to the pool, so the pooled
            // object is no longer in use when it is released.
            _statement.release();
        }
    }

    // the database's invalidation tracker holds the tables under their hidden names (AppDb_Impl), as the other DAOs name them
    @Override
    public LiveData<List<OfferRecord>> getAllLive() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offer_record", 0);
        // false means the query runs outside a transaction. The Callable runs once for each
        // invalidation of the named table while the LiveData is observed.
        return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder2.decode("")}, false, new Callable<List<OfferRecord>>() {
            @Override
            public List<OfferRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    // Only the cursor is closed per run, because the same statement is reused on
                    // every rerun.
                    _cursor.close();
                }
            }

            // The pooled statement is released only when the Callable is garbage-collected, since
            // reruns keep using it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Columns are found by name once per cursor, and a missing column throws at once, before any
    // row is read.
    private static List<OfferRecord> readAll(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
        final int _cursorIndexOfInstaller = CursorUtil.getColumnIndexOrThrow(_cursor, "installer");
        final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
        final int _cursorIndexOfInstallDay = CursorUtil.getColumnIndexOrThrow(_cursor, "installDay");
        final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
        final int _cursorIndexOfForegroundMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundMinute");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
        final int _cursorIndexOfEcpc = CursorUtil.getColumnIndexOrThrow(_cursor, "ecpc");
        final int _cursorIndexOfPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "priceRatio");
        final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
        // Sized to the row count, so adding rows never grows the list.
        final List<OfferRecord> _result = new ArrayList<OfferRecord>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            // Constructor arguments follow the entity's column order. offer_id is read as an int,
            // and text columns stay null when they are NULL.
            _result.add(new OfferRecord(_cursor.getInt(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfPackageName),
                    _cursor.getString(_cursorIndexOfInstaller),
                    _cursor.getLong(_cursorIndexOfInstallTime),
                    _cursor.getInt(_cursorIndexOfInstallDay),
                    _cursor.getInt(_cursorIndexOfLaunchCount),
                    _cursor.getInt(_cursorIndexOfForegroundMinute),
                    _cursor.getString(_cursorIndexOfTitle),
                    _cursor.getString(_cursorIndexOfIcon),
                    _cursor.getString(_cursorIndexOfClickUrl),
                    _cursor.getDouble(_cursorIndexOfEcpc),
                    _cursor.getLong(_cursorIndexOfPriceRatio),
                    _cursor.getString(_cursorIndexOfAdType)));
        }
        return _result;
    }

    // Room asks for this list, and the empty list means the entity needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
