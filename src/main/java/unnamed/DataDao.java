/*
 * Reads and writes MatterEntity rows through Room. The constructor builds insertion, deletion and
 * update adapters that bind entity fields to statement parameters. Each query method maps cursor
 * columns 0 to 9 back into MatterEntity objects in the same order. insert and update run their
 * adapter inside a transaction. getAll queries directly, while getAllLive wraps the same mapping
 * in a LiveData that Room's invalidation tracker re-runs when the observed table changes. The
 * order used by the bind methods and the cursor reads must match the statement text returned by
 * StringDecoder2.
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

public final class DataDao implements MatterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MatterEntity> __insertionAdapterOfMatterEntity;

  private final EntityDeletionOrUpdateAdapter<MatterEntity> __deletionAdapterOfMatterEntity;

  private final EntityDeletionOrUpdateAdapter<MatterEntity> __updateAdapterOfMatterEntity;

  public DataDao(RoomDatabase __db) {
    this.__db = __db;
    // Binds the ten entity fields to parameters 1 to 10, whose order has to match the column list
    // in the statement text from createQuery.
    this.__insertionAdapterOfMatterEntity = new EntityInsertionAdapter<MatterEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterEntity value) {
        stmt.bindLong(1, value.getOfferId());
        stmt.bindLong(2, value.getTaskId());
        stmt.bindLong(3, value.getTaskType());
        stmt.bindLong(4, value.getTaskTargetSecond());
        stmt.bindLong(5, value.getReward());
        stmt.bindLong(6, value.getRewardT2());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getTaskCreateTime());
        stmt.bindLong(9, value.getOpenDays());
        // The boolean is stored as an integer, true as 1 and false as 0; the read methods turn any
        // nonzero value back into true.
        final int _tmp = value.getFinished() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfMatterEntity = new EntityDeletionOrUpdateAdapter<MatterEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterEntity value) {
        stmt.bindLong(1, value.getOfferId());
      }
    };
    this.__updateAdapterOfMatterEntity = new EntityDeletionOrUpdateAdapter<MatterEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder2.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatterEntity value) {
        stmt.bindLong(1, value.getOfferId());
        stmt.bindLong(2, value.getTaskId());
        stmt.bindLong(3, value.getTaskType());
        stmt.bindLong(4, value.getTaskTargetSecond());
        stmt.bindLong(5, value.getReward());
        stmt.bindLong(6, value.getRewardT2());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getTaskCreateTime());
        stmt.bindLong(9, value.getOpenDays());
        final int _tmp = value.getFinished() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The offer id is bound a second time as parameter 11, after the ten column values, making
        // it the statement's final parameter.
        stmt.bindLong(11, value.getOfferId());
      }
    };
  }

  /**
   * Returns an empty list, so this DAO declares no dependency classes.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(MatterEntity matterEntity) {
    // Room rejects a blocking call made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insertion throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    try {
      __insertionAdapterOfMatterEntity.insert(matterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MatterEntity> getAll() {
    final String _sql = StringDecoder2.decode("");
    // The query takes no bind arguments, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count presizes the list, and an empty result yields an empty list rather
      // than null.
      final List<MatterEntity> _result = new ArrayList<MatterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MatterEntity _item;
        final int _tmpOfferId;
        _tmpOfferId = _cursor.getInt(0);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(1);
        final int _tmpTaskType;
        _tmpTaskType = _cursor.getInt(2);
        final int _tmpTaskTargetSecond;
        _tmpTaskTargetSecond = _cursor.getInt(3);
        final int _tmpReward;
        _tmpReward = _cursor.getInt(4);
        final int _tmpRewardT2;
        _tmpRewardT2 = _cursor.getInt(5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        final long _tmpTaskCreateTime;
        _tmpTaskCreateTime = _cursor.getLong(7);
        final int _tmpOpenDays;
        _tmpOpenDays = _cursor.getInt(8);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(9);
        // Any nonzero stored value reads as finished, for example 2 becomes true.
        _tmpFinished = _tmp != 0;
        _item = new MatterEntity(_tmpOfferId,_tmpTaskId,_tmpTaskType,_tmpTaskTargetSecond,_tmpReward,_tmpRewardT2,_tmpCreateTime,_tmpTaskCreateTime,_tmpOpenDays,_tmpFinished);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so both are freed even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(MatterEntity matterEntity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows the update changed, which is 0 when no row matched; a
      // throw skips the commit and the transaction rolls back.
      _total += __updateAdapterOfMatterEntity.handle(matterEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MatterEntity>> getAllLive() {
    final String _sql = StringDecoder2.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables whose invalidation makes the LiveData run the Callable
    // again, and false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder2.decode("")}, false, new Callable<List<MatterEntity>>() {
      @Override
      public List<MatterEntity> call() throws Exception {
        // Runs on every refresh and reuses the one acquired statement, so only the cursor is
        // closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MatterEntity> _result = new ArrayList<MatterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MatterEntity _item;
            final int _tmpOfferId;
            _tmpOfferId = _cursor.getInt(0);
            final int _tmpTaskId;
            _tmpTaskId = _cursor.getInt(1);
            final int _tmpTaskType;
            _tmpTaskType = _cursor.getInt(2);
            final int _tmpTaskTargetSecond;
            _tmpTaskTargetSecond = _cursor.getInt(3);
            final int _tmpReward;
            _tmpReward = _cursor.getInt(4);
            final int _tmpRewardT2;
            _tmpRewardT2 = _cursor.getInt(5);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(6);
            final long _tmpTaskCreateTime;
            _tmpTaskCreateTime = _cursor.getLong(7);
            final int _tmpOpenDays;
            _tmpOpenDays = _cursor.getInt(8);
            final boolean _tmpFinished;
            final int _tmp;
            _tmp = _cursor.getInt(9);
            _tmpFinished = _tmp != 0;
            _item = new MatterEntity(_tmpOfferId,_tmpTaskId,_tmpTaskType,_tmpTaskTargetSecond,_tmpReward,_tmpRewardT2,_tmpCreateTime,_tmpTaskCreateTime,_tmpOpenDays,_tmpFinished);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is garbage collected, because every
        // refresh of the LiveData needs it.
        _statement.release();
      }
    });
  }
}
