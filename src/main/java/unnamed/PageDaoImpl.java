/*
 * Maps PayItem objects to rows of a Room-managed SQLite table and back, giving the AutoPayDao
 * operations for insert, batch update, a one-shot read and an observable read. Three adapters
 * built once in the constructor hold the write statements; each binds a PayItem's getters to
 * numbered placeholders in one fixed order. The two read paths share the same cursor-to-object
 * mapping, which reads 27 columns by fixed position and passes them in that order to the PayItem
 * constructor. Every write runs inside its own transaction on the shared RoomDatabase.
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

/**
 * Holds no mutable state besides the database and the three adapters, all assigned in the
 * constructor, so one instance can serve every caller of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDaoImpl implements AutoPayDao {
  // The database every method and adapter goes through; it owns transactions, statement
  // compilation and the invalidation tracker that observeAll relies on.
  private final RoomDatabase __db;

  // Writes a full row per PayItem, binding 27 values; used by both insert and insertAll.
  private final EntityInsertionAdapter<PayItem> __insertionAdapterOfPayItem;

  // Built here but called by none of the methods shown; its statement takes only the id.
  private final EntityDeletionOrUpdateAdapter<PayItem> __deletionAdapterOfPayItem;

  // Binds the same 27 values as the insertion adapter plus the id again at slot 28; updateAll uses
  // it.
  private final EntityDeletionOrUpdateAdapter<PayItem> __updateAdapterOfPayItem;

  // Only stores the database and builds the adapters. The adapters keep the database reference and
  // compile their SQL from createQuery when a write first needs it, so nothing touches the
  // database during construction.
  public PageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayItem = new EntityInsertionAdapter<PayItem>(__db) {
      @Override
      public String createQuery() {
        return Strings2.decode("");
      }

      // Slot numbers here are 1-based and must match the placeholders in the statement text above,
      // one for one; adding a PayItem field means adding a slot here, in the update adapter and in
      // both read loops.
      @Override
      public void bind(SupportSQLiteStatement stmt, PayItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRedeemId());
        stmt.bindLong(3, value.getActivityId());
        stmt.bindLong(4, value.getMode());
        stmt.bindLong(5, value.getRewardType());
        // Nullable strings go through bindNull because the Android SQLite binding rejects a null
        // passed to bindString; the primitive getters cannot be null and bind directly.
        if (value.getRewardTypeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRewardTypeStr());
        }
        stmt.bindLong(7, value.getCostType());
        // Slots 8 and 22 are the only REAL values; the read paths fetch them with getDouble at
        // cursor indices 7 and 21, which is the same slot shifted to 0-based.
        stmt.bindDouble(8, value.getCashValue());
        stmt.bindLong(9, value.getInstallOpen());
        stmt.bindLong(10, value.getTarget());
        stmt.bindLong(11, value.getConfigInstallOpen());
        stmt.bindLong(12, value.getState());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getActivationStartTime());
        stmt.bindLong(15, value.getCompleteTime());
        stmt.bindLong(16, value.getStartInstallOpen());
        if (value.getPayType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPayType());
        }
        if (value.getAccountA() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccountA());
        }
        if (value.getAccountB() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAccountB());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserName());
        }
        if (value.getRedeemCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRedeemCode());
        }
        stmt.bindDouble(22, value.getCommission());
        if (value.getAbbr() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAbbr());
        }
        stmt.bindLong(24, value.getRoundId());
        stmt.bindLong(25, value.getUnLockEndTime());
        stmt.bindLong(26, value.getUnLockDay());
        stmt.bindLong(27, value.getNextRedeemId());
      }
    };
    this.__deletionAdapterOfPayItem = new EntityDeletionOrUpdateAdapter<PayItem>(__db) {
      @Override
      public String createQuery() {
        return Strings2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayItem value) {
        // Only the id is bound, so one value identifies the row to remove.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPayItem = new EntityDeletionOrUpdateAdapter<PayItem>(__db) {
      @Override
      public String createQuery() {
        return Strings2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRedeemId());
        stmt.bindLong(3, value.getActivityId());
        stmt.bindLong(4, value.getMode());
        stmt.bindLong(5, value.getRewardType());
        if (value.getRewardTypeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRewardTypeStr());
        }
        stmt.bindLong(7, value.getCostType());
        stmt.bindDouble(8, value.getCashValue());
        stmt.bindLong(9, value.getInstallOpen());
        stmt.bindLong(10, value.getTarget());
        stmt.bindLong(11, value.getConfigInstallOpen());
        stmt.bindLong(12, value.getState());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getActivationStartTime());
        stmt.bindLong(15, value.getCompleteTime());
        stmt.bindLong(16, value.getStartInstallOpen());
        if (value.getPayType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPayType());
        }
        if (value.getAccountA() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccountA());
        }
        if (value.getAccountB() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAccountB());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserName());
        }
        if (value.getRedeemCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRedeemCode());
        }
        stmt.bindDouble(22, value.getCommission());
        if (value.getAbbr() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAbbr());
        }
        stmt.bindLong(24, value.getRoundId());
        stmt.bindLong(25, value.getUnLockEndTime());
        stmt.bindLong(26, value.getUnLockDay());
        stmt.bindLong(27, value.getNextRedeemId());
        // After the 27 column values, slot 28 receives the id a second time, so the id travels
        // both as a column value and as a separate final parameter of the statement.
        stmt.bindLong(28, value.getId());
      }
    };
  }

  // Returns the shared immutable empty list from Collections; callers cannot add to it.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // Either every item in the list is written or none is. If one insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written in
  // this call. An empty list commits an empty transaction.
  @Override
  public void insertAll(final List<PayItem> items) {
    // Room throws here if the calling thread is inside a coroutine-based transaction, where a
    // blocking transaction would not join it correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayItem.insert(items);
      // Marks success only after all inserts returned; without it endTransaction would roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike so the transaction is always closed, committing or
      // rolling back depending on whether success was marked.
      __db.endTransaction();
    }
  }

  // Returns the total number of rows the statement changed across all items, as SQLite reports per
  // execution. For example, three items of which two match existing rows give 2. Any exception
  // rolls the whole batch back.
  @Override
  public int updateAll(final List<PayItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update statement once per item and sums the changed-row counts;
      // _total starts at 0, so an empty list returns 0.
      _total += __updateAdapterOfPayItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      // The value is returned before finally runs, so endTransaction still commits after the count
      // is computed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Gives a LiveData that re-runs the query whenever the tracked table changes while it has active
  // observers, rather than reading once like getAll.
  @Override
  public LiveData<List<PayItem>> observeAll() {
    Strings2.decode("");
    // The statement takes no arguments and is acquired once; the callable reuses it on every
    // re-run, which is why it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Strings2.decode(""), 0);
    // The string array names the tables whose changes trigger a re-run; false means the query is
    // not wrapped in a transaction. The callable runs on Room's query executor, not the caller's
    // thread.
    return __db.getInvalidationTracker().createLiveData(new String[] {Strings2.decode("")}, false, new Callable<List<PayItem>>() {
      @Override
      public List<PayItem> call() throws Exception {
        // Opens a fresh cursor on every run; the final false leaves cancellation support off, and
        // the cursor is closed in finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed rather than looked up by column name, so the query must return
          // exactly these 27 columns in this order or values land in the wrong fields.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfAccountId = 1;
          final int _cursorIndexOfCreatedAt = 2;
          final int _cursorIndexOfStatus = 3;
          final int _cursorIndexOfKind = 4;
          final int _cursorIndexOfLabel = 5;
          final int _cursorIndexOfPriority = 6;
          final int _cursorIndexOfRate = 7;
          final int _cursorIndexOfQuantity = 8;
          final int _cursorIndexOfCategory = 9;
          final int _cursorIndexOfRegion = 10;
          final int _cursorIndexOfCode = 11;
          final int _cursorIndexOfStartTime = 12;
          final int _cursorIndexOfEndTime = 13;
          final int _cursorIndexOfExpiresAt = 14;
          final int _cursorIndexOfRetries = 15;
          final int _cursorIndexOfNote = 16;
          final int _cursorIndexOfReference = 17;
          final int _cursorIndexOfOwner = 18;
          final int _cursorIndexOfChannel = 19;
          final int _cursorIndexOfMemo = 20;
          final int _cursorIndexOfRatio = 21;
          final int _cursorIndexOfToken = 22;
          final int _cursorIndexOfUpdatedAt = 23;
          final int _cursorIndexOfSyncedAt = 24;
          final int _cursorIndexOfRevision = 25;
          final int _cursorIndexOfVersion = 26;
          // Presizing to getCount avoids regrowing the list; a query with no rows yields an empty
          // list, never null.
          final List<PayItem> _result = new ArrayList<PayItem>(_cursor.getCount());
          // Each row becomes one PayItem; moveToNext returns false after the last row, ending the
          // loop.
          while(_cursor.moveToNext()) {
            final PayItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpKind;
            _tmpKind = _cursor.getInt(_cursorIndexOfKind);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final int _tmpRegion;
            _tmpRegion = _cursor.getInt(_cursorIndexOfRegion);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpExpiresAt;
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpSyncedAt;
            _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            final int _tmpRevision;
            _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            // Argument order must follow the cursor index order 0 to 26, matching the PayItem
            // constructor's parameter list exactly, since several neighbours share a type and a
            // swap would compile silently.
            _item = new PayItem(_tmpId,_tmpAccountId,_tmpCreatedAt,_tmpStatus,_tmpKind,_tmpLabel,_tmpPriority,_tmpRate,_tmpQuantity,_tmpCategory,_tmpRegion,_tmpCode,_tmpStartTime,_tmpEndTime,_tmpExpiresAt,_tmpRetries,_tmpNote,_tmpReference,_tmpOwner,_tmpChannel,_tmpMemo,_tmpRatio,_tmpToken,_tmpUpdatedAt,_tmpSyncedAt,_tmpRevision,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this callable is garbage collected,
      // because the LiveData may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes one PayItem in its own transaction, with the same rollback and thread rules as
  // insertAll.
  @Override
  public void insert(final PayItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row once, synchronously on the calling thread, with the same column mapping as
  // observeAll; it blocks, so Room will reject it on the main thread unless the database allows
  // main-thread queries.
  @Override
  public List<PayItem> getAll() {
    Strings2.decode("");
    // Acquired per call and released in finally below, unlike observeAll which keeps its statement
    // alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Strings2.decode(""), 0);
    // The check comes before the query so a call from inside a coroutine transaction fails before
    // any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAccountId = 1;
      final int _cursorIndexOfCreatedAt = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfKind = 4;
      final int _cursorIndexOfLabel = 5;
      final int _cursorIndexOfPriority = 6;
      final int _cursorIndexOfRate = 7;
      final int _cursorIndexOfQuantity = 8;
      final int _cursorIndexOfCategory = 9;
      final int _cursorIndexOfRegion = 10;
      final int _cursorIndexOfCode = 11;
      final int _cursorIndexOfStartTime = 12;
      final int _cursorIndexOfEndTime = 13;
      final int _cursorIndexOfExpiresAt = 14;
      final int _cursorIndexOfRetries = 15;
      final int _cursorIndexOfNote = 16;
      final int _cursorIndexOfReference = 17;
      final int _cursorIndexOfOwner = 18;
      final int _cursorIndexOfChannel = 19;
      final int _cursorIndexOfMemo = 20;
      final int _cursorIndexOfRatio = 21;
      final int _cursorIndexOfToken = 22;
      final int _cursorIndexOfUpdatedAt = 23;
      final int _cursorIndexOfSyncedAt = 24;
      final int _cursorIndexOfRevision = 25;
      final int _cursorIndexOfVersion = 26;
      // With zero rows the loop body never runs and an empty list is returned.
      final List<PayItem> _result = new ArrayList<PayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpRegion;
        _tmpRegion = _cursor.getInt(_cursorIndexOfRegion);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final double _tmpRatio;
        _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpSyncedAt;
        _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
        final int _tmpRevision;
        _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item = new PayItem(_tmpId,_tmpAccountId,_tmpCreatedAt,_tmpStatus,_tmpKind,_tmpLabel,_tmpPriority,_tmpRate,_tmpQuantity,_tmpCategory,_tmpRegion,_tmpCode,_tmpStartTime,_tmpEndTime,_tmpExpiresAt,_tmpRetries,_tmpNote,_tmpReference,_tmpOwner,_tmpChannel,_tmpMemo,_tmpRatio,_tmpToken,_tmpUpdatedAt,_tmpSyncedAt,_tmpRevision,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement means the pooled statement is handed
      // back only after nothing reads from it; both steps run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
