/*
 * Stores and reads RedeemRecord rows through a single RoomDatabase using Room's generated-DAO
 * pattern. Writes go through two adapters built once in the constructor. insert() binds a record's
 * 32 values into the insertion statement. update() binds those same 32 values plus three more and
 * returns how many rows changed. Each write runs in its own transaction. getAll() and observeAll()
 * both turn every cursor row into a new RedeemRecord, the second inside a LiveData that Room
 * re-runs when the watched table changes. Bind indexes, cursor indexes and the RedeemRecord
 * constructor's argument order must all stay aligned with the query text.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDaoImpl implements RecordDao {
  /**
   * Database shared by both adapters and all queries; every transaction and cursor below is opened
   * against it.
   */
  private final RoomDatabase __db;

  /**
   * Cached insertion statement used by insert(); it binds all 32 record values.
   */
  private final EntityInsertionAdapter<RedeemRecord> __insertionAdapterOfRedeemRecord;

  /**
   * Cached statement used by update(); it binds 35 values, the 32 record values followed by three
   * repeated ones.
   */
  private final EntityDeletionOrUpdateAdapter<RedeemRecord> __deletionAdapterOfRedeemRecord;

  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedeemRecord = new EntityInsertionAdapter<RedeemRecord>(__db) {
      @Override
      public String createQuery() {
        // The adapter compiles this text and reuses the compiled statement across calls, so its
        // placeholders must line up with bind indexes 1 to 32 below.
        return StringDecoder2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedeemRecord value) {
        // Placeholders are 1-based, so each line's index fixes which column a getter fills;
        // swapping two lines silently stores values in the wrong columns.
        stmt.bindLong(1, value.getRedeemId());
        stmt.bindLong(2, value.getMode());
        stmt.bindLong(3, value.getCostType());
        // Cash value and target are written as REAL through bindDouble; every other numeric field
        // is written as an integer.
        stmt.bindDouble(4, value.getCashValue());
        stmt.bindDouble(5, value.getTarget());
        stmt.bindLong(6, value.getTargetActiveDay());
        stmt.bindLong(7, value.getNeedTask());
        stmt.bindLong(8, value.getNeedInstall());
        stmt.bindLong(9, value.getVerifyDay());
        stmt.bindLong(10, value.getQueueId());
        stmt.bindLong(11, value.getState());
        stmt.bindLong(12, value.getFailureReason());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getCreateTime1());
        stmt.bindLong(15, value.getCreateTime2());
        stmt.bindLong(16, value.getCreateTime3());
        stmt.bindLong(17, value.getCreateTime4());
        stmt.bindDouble(18, value.getInitQueue());
        // A null string must go through bindNull, because Android's bindString throws
        // IllegalArgumentException on null; the same rule covers indexes 19 to 22.
        if (value.getAppMethod() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppMethod());
        }
        if (value.getAccountA() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccountA());
        }
        if (value.getAccountB() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAccountB());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserName());
        }
        // limitBonusId is bound as a long and read back with getLong at cursor index 22, unlike
        // most other integer fields.
        stmt.bindLong(23, value.getLimitBonusId());
        stmt.bindLong(24, value.getStartTaskValue());
        stmt.bindLong(25, value.getStartInstallValue());
        stmt.bindLong(26, value.getStartDoubleCollectionTime());
        stmt.bindLong(27, value.getUnLockEndTime());
        stmt.bindLong(28, value.getLoginDay());
        stmt.bindLong(29, value.getCreateCurLoginDay());
        stmt.bindLong(30, value.getNeededCurrency());
        stmt.bindLong(31, value.getGameBoxTime());
        stmt.bindLong(32, value.getStartGameBoxTime());
      }
    };
    this.__deletionAdapterOfRedeemRecord = new EntityDeletionOrUpdateAdapter<RedeemRecord>(__db) {
      @Override
      public String createQuery() {
        // The statement compiled from this text must contain 35 placeholders, matching the binds
        // below.
        return StringDecoder2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedeemRecord value) {
        stmt.bindLong(1, value.getRedeemId());
        stmt.bindLong(2, value.getMode());
        stmt.bindLong(3, value.getCostType());
        stmt.bindDouble(4, value.getCashValue());
        stmt.bindDouble(5, value.getTarget());
        stmt.bindLong(6, value.getTargetActiveDay());
        stmt.bindLong(7, value.getNeedTask());
        stmt.bindLong(8, value.getNeedInstall());
        stmt.bindLong(9, value.getVerifyDay());
        stmt.bindLong(10, value.getQueueId());
        stmt.bindLong(11, value.getState());
        stmt.bindLong(12, value.getFailureReason());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getCreateTime1());
        stmt.bindLong(15, value.getCreateTime2());
        stmt.bindLong(16, value.getCreateTime3());
        stmt.bindLong(17, value.getCreateTime4());
        stmt.bindDouble(18, value.getInitQueue());
        if (value.getAppMethod() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppMethod());
        }
        if (value.getAccountA() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccountA());
        }
        if (value.getAccountB() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAccountB());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserName());
        }
        stmt.bindLong(23, value.getLimitBonusId());
        stmt.bindLong(24, value.getStartTaskValue());
        stmt.bindLong(25, value.getStartInstallValue());
        stmt.bindLong(26, value.getStartDoubleCollectionTime());
        stmt.bindLong(27, value.getUnLockEndTime());
        stmt.bindLong(28, value.getLoginDay());
        stmt.bindLong(29, value.getCreateCurLoginDay());
        stmt.bindLong(30, value.getNeededCurrency());
        stmt.bindLong(31, value.getGameBoxTime());
        stmt.bindLong(32, value.getStartGameBoxTime());
        // Indexes 33 to 35 repeat redeemId, mode and limitBonusId after all written values, so the
        // query must use them last and in this order; a record with redeemId 7, mode 2 and
        // limitBonusId 40 fills 33, 34 and 35 with 7, 2 and 40.
        stmt.bindLong(33, value.getRedeemId());
        stmt.bindLong(34, value.getMode());
        stmt.bindLong(35, value.getLimitBonusId());
      }
    };
  }

  /**
   * Returns an empty list because every field is a primitive or a String, so Room needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(RedeemRecord each) {
    // Room's guard that fails when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert commit or roll back as a unit and lets it join a
    // transaction the caller already opened.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedeemRecord.insert(each);
      // Without this mark, endTransaction rolls the insert back, including when the insert throws
      // first.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public List<RedeemRecord> getAll() {
    StringDecoder2.decode("");
    final String _sql = StringDecoder2.decode("");
    // Takes a pooled query object with zero bind arguments, which must go back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the cursor must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<RedeemRecord> _result = new ArrayList<RedeemRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedeemRecord _item;
        final int _tmpRedeemId;
        // Cursor indexes are 0-based, one below the bind index of the same field: redeemId is
        // bound at 1 and read at 0, and startGameBoxTime is bound at 32 and read at 31.
        _tmpRedeemId = _cursor.getInt(0);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(1);
        final int _tmpCostType;
        _tmpCostType = _cursor.getInt(2);
        final double _tmpCashValue;
        // Read with getDouble to match the bindDouble writes at indexes 4, 5 and 18.
        _tmpCashValue = _cursor.getDouble(3);
        final double _tmpTarget;
        _tmpTarget = _cursor.getDouble(4);
        final int _tmpTargetActiveDay;
        _tmpTargetActiveDay = _cursor.getInt(5);
        final int _tmpNeedTask;
        _tmpNeedTask = _cursor.getInt(6);
        final int _tmpNeedInstall;
        _tmpNeedInstall = _cursor.getInt(7);
        final int _tmpVerifyDay;
        _tmpVerifyDay = _cursor.getInt(8);
        final int _tmpQueueId;
        _tmpQueueId = _cursor.getInt(9);
        final int _tmpState;
        _tmpState = _cursor.getInt(10);
        final int _tmpFailureReason;
        _tmpFailureReason = _cursor.getInt(11);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(12);
        final long _tmpCreateTime1;
        _tmpCreateTime1 = _cursor.getLong(13);
        final long _tmpCreateTime2;
        _tmpCreateTime2 = _cursor.getLong(14);
        final long _tmpCreateTime3;
        _tmpCreateTime3 = _cursor.getLong(15);
        final long _tmpCreateTime4;
        _tmpCreateTime4 = _cursor.getLong(16);
        final double _tmpInitQueue;
        _tmpInitQueue = _cursor.getDouble(17);
        final String _tmpAppMethod;
        // Checked first so a stored NULL comes back as null, mirroring the bindNull branch on
        // write.
        if (_cursor.isNull(18)) {
          _tmpAppMethod = null;
        } else {
          _tmpAppMethod = _cursor.getString(18);
        }
        final String _tmpAccountA;
        if (_cursor.isNull(19)) {
          _tmpAccountA = null;
        } else {
          _tmpAccountA = _cursor.getString(19);
        }
        final String _tmpAccountB;
        if (_cursor.isNull(20)) {
          _tmpAccountB = null;
        } else {
          _tmpAccountB = _cursor.getString(20);
        }
        final String _tmpUserName;
        if (_cursor.isNull(21)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(21);
        }
        final long _tmpLimitBonusId;
        _tmpLimitBonusId = _cursor.getLong(22);
        final int _tmpStartTaskValue;
        _tmpStartTaskValue = _cursor.getInt(23);
        final int _tmpStartInstallValue;
        _tmpStartInstallValue = _cursor.getInt(24);
        final long _tmpStartDoubleCollectionTime;
        _tmpStartDoubleCollectionTime = _cursor.getLong(25);
        final long _tmpUnLockEndTime;
        _tmpUnLockEndTime = _cursor.getLong(26);
        final int _tmpLoginDay;
        _tmpLoginDay = _cursor.getInt(27);
        final int _tmpCreateCurLoginDay;
        _tmpCreateCurLoginDay = _cursor.getInt(28);
        final int _tmpNeededCurrency;
        _tmpNeededCurrency = _cursor.getInt(29);
        final int _tmpGameBoxTime;
        _tmpGameBoxTime = _cursor.getInt(30);
        final int _tmpStartGameBoxTime;
        _tmpStartGameBoxTime = _cursor.getInt(31);
        // Arguments are passed in cursor order 0 to 31, so the constructor's parameter order must
        // match the column order.
        _item = new RedeemRecord(_tmpRedeemId,_tmpMode,_tmpCostType,_tmpCashValue,_tmpTarget,_tmpTargetActiveDay,_tmpNeedTask,_tmpNeedInstall,_tmpVerifyDay,_tmpQueueId,_tmpState,_tmpFailureReason,_tmpCreateTime,_tmpCreateTime1,_tmpCreateTime2,_tmpCreateTime3,_tmpCreateTime4,_tmpInitQueue,_tmpAppMethod,_tmpAccountA,_tmpAccountB,_tmpUserName,_tmpLimitBonusId,_tmpStartTaskValue,_tmpStartInstallValue,_tmpStartDoubleCollectionTime,_tmpUnLockEndTime,_tmpLoginDay,_tmpCreateCurLoginDay,_tmpNeededCurrency,_tmpGameBoxTime,_tmpStartGameBoxTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(RedeemRecord each) {
    // Accumulates affected rows, so the result is 0 when no stored row matched the record.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 35 values, runs the statement and returns the number of rows it changed.
      _total +=__deletionAdapterOfRedeemRecord.handle(each);
      // Marked successful only after handle returns; if it throws, the transaction rolls back and
      // no count is returned.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RedeemRecord>> observeAll() {
    StringDecoder2.decode("");
    final String _sql = StringDecoder2.decode("");
    // Acquired once and shared by every re-run of the callable below, so it is released in
    // finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables whose invalidation triggers a re-query; false means each
    // run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder2.decode("")}, false, new Callable<List<RedeemRecord>>() {
      @Override
      public List<RedeemRecord> call() throws Exception {
        // Runs again on Room's query executor each time the table is invalidated while the
        // LiveData has active observers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same row mapping as getAll; the column indexes here must change together with those
          // above.
          final List<RedeemRecord> _result = new ArrayList<RedeemRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RedeemRecord _item;
            final int _tmpRedeemId;
            _tmpRedeemId = _cursor.getInt(0);
            final int _tmpMode;
            _tmpMode = _cursor.getInt(1);
            final int _tmpCostType;
            _tmpCostType = _cursor.getInt(2);
            final double _tmpCashValue;
            _tmpCashValue = _cursor.getDouble(3);
            final double _tmpTarget;
            _tmpTarget = _cursor.getDouble(4);
            final int _tmpTargetActiveDay;
            _tmpTargetActiveDay = _cursor.getInt(5);
            final int _tmpNeedTask;
            _tmpNeedTask = _cursor.getInt(6);
            final int _tmpNeedInstall;
            _tmpNeedInstall = _cursor.getInt(7);
            final int _tmpVerifyDay;
            _tmpVerifyDay = _cursor.getInt(8);
            final int _tmpQueueId;
            _tmpQueueId = _cursor.getInt(9);
            final int _tmpState;
            _tmpState = _cursor.getInt(10);
            final int _tmpFailureReason;
            _tmpFailureReason = _cursor.getInt(11);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(12);
            final long _tmpCreateTime1;
            _tmpCreateTime1 = _cursor.getLong(13);
            final long _tmpCreateTime2;
            _tmpCreateTime2 = _cursor.getLong(14);
            final long _tmpCreateTime3;
            _tmpCreateTime3 = _cursor.getLong(15);
            final long _tmpCreateTime4;
            _tmpCreateTime4 = _cursor.getLong(16);
            final double _tmpInitQueue;
            _tmpInitQueue = _cursor.getDouble(17);
            final String _tmpAppMethod;
            if (_cursor.isNull(18)) {
              _tmpAppMethod = null;
            } else {
              _tmpAppMethod = _cursor.getString(18);
            }
            final String _tmpAccountA;
            if (_cursor.isNull(19)) {
              _tmpAccountA = null;
            } else {
              _tmpAccountA = _cursor.getString(19);
            }
            final String _tmpAccountB;
            if (_cursor.isNull(20)) {
              _tmpAccountB = null;
            } else {
              _tmpAccountB = _cursor.getString(20);
            }
            final String _tmpUserName;
            if (_cursor.isNull(21)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(21);
            }
            final long _tmpLimitBonusId;
            _tmpLimitBonusId = _cursor.getLong(22);
            final int _tmpStartTaskValue;
            _tmpStartTaskValue = _cursor.getInt(23);
            final int _tmpStartInstallValue;
            _tmpStartInstallValue = _cursor.getInt(24);
            final long _tmpStartDoubleCollectionTime;
            _tmpStartDoubleCollectionTime = _cursor.getLong(25);
            final long _tmpUnLockEndTime;
            _tmpUnLockEndTime = _cursor.getLong(26);
            final int _tmpLoginDay;
            _tmpLoginDay = _cursor.getInt(27);
            final int _tmpCreateCurLoginDay;
            _tmpCreateCurLoginDay = _cursor.getInt(28);
            final int _tmpNeededCurrency;
            _tmpNeededCurrency = _cursor.getInt(29);
            final int _tmpGameBoxTime;
            _tmpGameBoxTime = _cursor.getInt(30);
            final int _tmpStartGameBoxTime;
            _tmpStartGameBoxTime = _cursor.getInt(31);
            _item = new RedeemRecord(_tmpRedeemId,_tmpMode,_tmpCostType,_tmpCashValue,_tmpTarget,_tmpTargetActiveDay,_tmpNeedTask,_tmpNeedInstall,_tmpVerifyDay,_tmpQueueId,_tmpState,_tmpFailureReason,_tmpCreateTime,_tmpCreateTime1,_tmpCreateTime2,_tmpCreateTime3,_tmpCreateTime4,_tmpInitQueue,_tmpAppMethod,_tmpAccountA,_tmpAccountB,_tmpUserName,_tmpLimitBonusId,_tmpStartTaskValue,_tmpStartInstallValue,_tmpStartDoubleCollectionTime,_tmpUnLockEndTime,_tmpLoginDay,_tmpCreateCurLoginDay,_tmpNeededCurrency,_tmpGameBoxTime,_tmpStartGameBoxTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the shared query object must stay valid for later
          // runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query object to the pool when the garbage collector reclaims the
        // callable.
        _statement.release();
      }
    });
  }
}
