/*
 * Room-backed implementation of OfferRecordDao that stores CplOfferRecord rows with ten columns.
 * Writes go through one of two entity adapters that bind a record's fields to a prepared
 * statement. Reads either build the full list once, or wrap the same row-mapping code in LiveData
 * that re-runs whenever the invalidation tracker reports a change to the watched table. Every bind
 * index and cursor index assumes the same column order, from offer id first to fill-complete time
 * last, so the SQL, both adapters and both readers must change together.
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

public final class RecordDao2 implements OfferRecordDao {
    /**
     * Shared by the adapters and the queries; all statements and transactions run against this
     * database.
     */
    private final RoomDatabase database;

    /**
     * Prepared insert statement, reused across calls; its bind method fills placeholders 1 to 10.
     */
    private final EntityInsertionAdapter<CplOfferRecord> insertAdapter;
    /**
     * Prepared update statement; its handle call runs it for one entity and reports the number of
     * rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<CplOfferRecord> deleteOrUpdateAdapter;

    public RecordDao2(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<CplOfferRecord>(
                database) {
            @Override
            public String createQuery() {
                return StringDecoder2.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CplOfferRecord entity) {
                // SQLite placeholders are 1-based, so the offer id, read from cursor column 0,
                // goes to placeholder 1. The three string fields may be null and then get
                // bindNull; numeric fields are bound as longs even when they are ints.
                statement.bindLong(1, entity.getOfferId());
                if (entity.getEventToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEventToken());
                }
                if (entity.getTargetUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTargetUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                statement.bindLong(5, entity.getState());
                statement.bindLong(6, entity.getPriceRatio());
                statement.bindLong(7, entity.getSubmitReward());
                statement.bindLong(8, entity.getPbReward());
                statement.bindLong(9, entity.getCreateTime());
                statement.bindLong(10, entity.getFillCompleteTime());
            }
        };
        deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<CplOfferRecord>(
                database) {
            @Override
            public String createQuery() {
                return StringDecoder2.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CplOfferRecord entity) {
                // Same ten bindings as the insert adapter, in the same order, so both adapters
                // write a row's columns identically.
                statement.bindLong(1, entity.getOfferId());
                if (entity.getEventToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEventToken());
                }
                if (entity.getTargetUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTargetUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                statement.bindLong(5, entity.getState());
                statement.bindLong(6, entity.getPriceRatio());
                statement.bindLong(7, entity.getSubmitReward());
                statement.bindLong(8, entity.getPbReward());
                statement.bindLong(9, entity.getCreateTime());
                statement.bindLong(10, entity.getFillCompleteTime());
                // The offer id is bound a second time, as the eleventh placeholder after the ten
                // column values. The decoded statement therefore needs eleven placeholders; with
                // fewer, binding index 11 would fail.
                statement.bindLong(11, entity.getOfferId());
            }
        };
    }

    /**
     * Room asks generated DAOs which type converters they use. None are needed here because every
     * field maps to int, long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the update inside a transaction and returns the row count that handle reports, so 0
     * means no stored row matched. The transaction is marked successful only after handle returns;
     * if handle throws, endTransaction in the finally block ends it without that mark.
     */
    @Override
    public int updateOffer(CplOfferRecord offer) {
        int _total = 0;
        // Room checks that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            _total += deleteOrUpdateAdapter.handle(offer);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns LiveData whose value the Callable recomputes each time Room's invalidation tracker
     * sees a change to the listed table. Passing false for inTransaction runs the query without an
     * explicit transaction.
     */
    @Override
    public LiveData<List<CplOfferRecord>> getAllLive() {
        StringDecoder2.decode("");
        // Takes zero bind arguments. Every re-run of the Callable reuses this statement, so it is
        // released only when the Callable is finalized, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder2.decode(""), 0);
        return database.getInvalidationTracker()
                .createLiveData(new String[]{StringDecoder2.decode("")},
                        false, new Callable<List<CplOfferRecord>>() {
                            @Override
                            protected void finalize() {
                                _statement.release();
                            }

                            @Override
                            public List<CplOfferRecord> call() {
                                // Queried on each LiveData refresh. The cursor is closed in
                                // finally even if row mapping throws, while the statement stays
                                // acquired for the next run.
                                final Cursor _cursor = DBUtil.query(database, _statement, false, null);

                                List<CplOfferRecord> _result;
                                try {
                                    // Sized from the row count; an empty table yields an empty
                                    // list, never null.
                                    final List<CplOfferRecord> _tmpResult = new ArrayList<CplOfferRecord>(_cursor.getCount());
                                    while (_cursor.moveToNext()) {
                                        final CplOfferRecord _item;
                                        final int _tmpOfferId;
                                        // Cursor columns are 0-based and follow the adapters'
                                        // placeholder order, shifted by one; for example, column 4
                                        // holds state, which is bound at placeholder 5.
                                        _tmpOfferId = _cursor.getInt(0);
                                        final String _tmpEventToken;
                                        // Nullable text columns are checked first so that SQL NULL
                                        // maps explicitly to a Java null field.
                                        if (_cursor.isNull(1)) {
                                            _tmpEventToken = null;
                                        } else {
                                            _tmpEventToken = _cursor.getString(1);
                                        }
                                        final String _tmpTargetUrl;
                                        if (_cursor.isNull(2)) {
                                            _tmpTargetUrl = null;
                                        } else {
                                            _tmpTargetUrl = _cursor.getString(2);
                                        }
                                        final String _tmpTitle;
                                        if (_cursor.isNull(3)) {
                                            _tmpTitle = null;
                                        } else {
                                            _tmpTitle = _cursor.getString(3);
                                        }
                                        final int _tmpState;
                                        _tmpState = _cursor.getInt(4);
                                        final long _tmpPriceRatio;
                                        _tmpPriceRatio = _cursor.getLong(5);
                                        final long _tmpSubmitReward;
                                        _tmpSubmitReward = _cursor.getLong(6);
                                        final long _tmpPbReward;
                                        _tmpPbReward = _cursor.getLong(7);
                                        final long _tmpCreateTime;
                                        _tmpCreateTime = _cursor.getLong(8);
                                        final long _tmpFillCompleteTime;
                                        _tmpFillCompleteTime = _cursor.getLong(9);
                                        // Constructor arguments follow the column order, offer id
                                        // first and fill-complete time last.
                                        _item = new CplOfferRecord(_tmpOfferId, _tmpEventToken, _tmpTargetUrl, _tmpTitle, _tmpState, _tmpPriceRatio, _tmpSubmitReward, _tmpPbReward, _tmpCreateTime, _tmpFillCompleteTime);
                                        _tmpResult.add(_item);
                                    }
                                    _result = _tmpResult;
                                } finally {
                                    _cursor.close();
                                }
                                return _result;
                            }
                        });
    }

    /**
     * Blocking one-shot read of all rows that must not run from a suspending transaction. Both the
     * cursor and the statement are released in finally, so each call acquires a fresh statement.
     */
    @Override
    public List<CplOfferRecord> getAll() {
        StringDecoder2.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder2.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<CplOfferRecord> _result = new ArrayList<CplOfferRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CplOfferRecord _item;
                final int _tmpOfferId;
                // Same column-to-field mapping as the LiveData reader; keep the two in step when
                // the schema changes.
                _tmpOfferId = _cursor.getInt(0);
                final String _tmpEventToken;
                if (_cursor.isNull(1)) {
                    _tmpEventToken = null;
                } else {
                    _tmpEventToken = _cursor.getString(1);
                }
                final String _tmpTargetUrl;
                if (_cursor.isNull(2)) {
                    _tmpTargetUrl = null;
                } else {
                    _tmpTargetUrl = _cursor.getString(2);
                }
                final String _tmpTitle;
                if (_cursor.isNull(3)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(3);
                }
                final int _tmpState;
                _tmpState = _cursor.getInt(4);
                final long _tmpPriceRatio;
                _tmpPriceRatio = _cursor.getLong(5);
                final long _tmpSubmitReward;
                _tmpSubmitReward = _cursor.getLong(6);
                final long _tmpPbReward;
                _tmpPbReward = _cursor.getLong(7);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(8);
                final long _tmpFillCompleteTime;
                _tmpFillCompleteTime = _cursor.getLong(9);
                _item = new CplOfferRecord(_tmpOfferId, _tmpEventToken, _tmpTargetUrl, _tmpTitle, _tmpState, _tmpPriceRatio, _tmpSubmitReward, _tmpPbReward, _tmpCreateTime, _tmpFillCompleteTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
