/*
 * Reads and writes LimitRecord rows in the limit_record table of a Room database. Three statement
 * adapters are built once in the constructor and reused: insert and update share bindColumns for
 * the eight column values, while delete and update find rows by bonusId. Each write runs in its
 * own transaction that commits only if the statement returns normally, and getAll maps every row
 * of the table back into LimitRecord objects.
 */
package unnamed;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LimitRecordDaoImpl implements LimitRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LimitRecord> __insertionAdapterOfLimitRecord;

    private final EntityDeletionOrUpdateAdapter<LimitRecord> __deletionAdapterOfLimitRecord;

    private final EntityDeletionOrUpdateAdapter<LimitRecord> __updateAdapterOfLimitRecord;

    public LimitRecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLimitRecord = new EntityInsertionAdapter<LimitRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement, so insert throws
                // instead of replacing an existing row.
                return "INSERT OR ABORT INTO `limit_record` (`bonusId`,`state`,`cashValue`,`rewardValue`,`startTime`,`endTime`,`limitTimeSecond`,`instantCash`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final LimitRecord value) {
                bindColumns(stmt, value);
            }
        };
        this.__deletionAdapterOfLimitRecord = new EntityDeletionOrUpdateAdapter<LimitRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `limit_record` WHERE `bonusId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final LimitRecord value) {
                // Only the key is bound; the record's other fields play no part in a delete.
                stmt.bindLong(1, value.getBonusId());
            }
        };
        this.__updateAdapterOfLimitRecord = new EntityDeletionOrUpdateAdapter<LimitRecord>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `limit_record` SET `bonusId` = ?,`state` = ?,`cashValue` = ?,`rewardValue` = ?,`startTime` = ?,`endTime` = ?,`limitTimeSecond` = ?,`instantCash` = ? WHERE `bonusId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final LimitRecord value) {
                bindColumns(stmt, value);
                // Placeholder 9 is the WHERE key; since bindColumns also writes bonusId into
                // placeholder 1, the row's key is set to the value it is found by and never
                // changes.
                stmt.bindLong(9, value.getBonusId());
            }
        };
    }

    // Placeholders 1 to 8 follow the column order of both the INSERT and the UPDATE SET list;
    // changing one order without the other writes values into the wrong columns. cashValue and
    // instantCash are bound as doubles, the rest as longs.
    private static void bindColumns(final SupportSQLiteStatement stmt, final LimitRecord value) {
        stmt.bindLong(1, value.getBonusId());
        stmt.bindLong(2, value.getState());
        stmt.bindDouble(3, value.getCashValue());
        stmt.bindLong(4, value.getRewardValue());
        stmt.bindLong(5, value.getStartTime());
        stmt.bindLong(6, value.getEndTime());
        stmt.bindLong(7, value.getLimitTimeSecond());
        stmt.bindDouble(8, value.getInstantCash());
    }

    @Override
    public void insert(final LimitRecord record) {
        // Checks that no suspending (coroutine) transaction is active here, as Room requires for
        // blocking DAO calls.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLimitRecord.insert(record);
            // Marks the transaction for commit; if insert throws, this is skipped and
            // endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final LimitRecord record) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, 0 when no row has this bonusId.
            _total += __deletionAdapterOfLimitRecord.handle(record);
            __db.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so the transaction ends after the
            // count is taken.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final LimitRecord record) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // Same count rule as delete: 0 means no row with this bonusId existed and nothing was
            // written.
            _total += __updateAdapterOfLimitRecord.handle(record);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LimitRecord> getAll() {
        // The query has no bind arguments, so the pooled statement is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM limit_record", 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is opened without being copied and must be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws rather than letting a wrong field be read.
            final int _cursorIndexOfBonusId = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusId");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCashValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cashValue");
            final int _cursorIndexOfRewardValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardValue");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfLimitTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTimeSecond");
            final int _cursorIndexOfInstantCash = CursorUtil.getColumnIndexOrThrow(_cursor, "instantCash");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<LimitRecord> _result = new ArrayList<LimitRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow LimitRecord's constructor order, read with the same types the
                // columns are bound with.
                _result.add(new LimitRecord(_cursor.getLong(_cursorIndexOfBonusId),
                        _cursor.getInt(_cursorIndexOfState),
                        _cursor.getDouble(_cursorIndexOfCashValue),
                        _cursor.getLong(_cursorIndexOfRewardValue),
                        _cursor.getLong(_cursorIndexOfStartTime),
                        _cursor.getLong(_cursorIndexOfEndTime),
                        _cursor.getLong(_cursorIndexOfLimitTimeSecond),
                        _cursor.getDouble(_cursorIndexOfInstantCash)));
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the statement to Room's pool after the cursor is closed, whether or not
            // mapping threw.
            _statement.release();
        }
    }

    // No type converters are needed because every column holds a plain number.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
