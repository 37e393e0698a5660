/*
 * Implements the app's Room database. Seven DAO instances are created lazily, each on first
 * request. The schema is created and checked through a RoomOpenHelper delegate at version 12, and
 * clearAllTables empties the data in one transaction. Every SQL statement, table name, column name
 * and validation message comes from StringDecoder2.decode at run time, so none of the schema text
 * is spelled out in this class. Room calls createOpenHelper and createInvalidationTracker while it
 * initializes the database. The delegate then runs createAllTables on a new file, onValidateSchema
 * on an existing or migrated one, and onOpen to bind the connection and start invalidation
 * tracking.
 */
package com.callevex.resea.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoPayDao;
import unnamed.DataDao;
import unnamed.LimitRecordDao;
import unnamed.LimitRecordDaoImpl;
import unnamed.MatterDao;
import unnamed.OfferRecordDao;
import unnamed.PageDaoImpl;
import unnamed.RecordDao;
import unnamed.RecordDao2;
import unnamed.RecordDaoImpl;
import unnamed.SeptenaryDao;
import unnamed.SeptenaryDaoImpl;
import unnamed.StringDecoder2;
import unnamed.TokenDao;
import unnamed.TokenDaoImpl;

/**
 * Concrete AppDb with one cached DAO per interface. Each getter fills its own field once, using
 * double-checked locking on this instance's monitor. All seven getters share that one monitor, so
 * the first creation of any DAO briefly blocks the first creation of the others.
 */
public final class AppDb_Impl extends AppDb {
  /**
   * Filled only by getFifthDao, with a DataDao. It is volatile so that a thread taking the
   * unlocked fast path never sees a reference before the constructor's writes are visible; the
   * same reason applies to every DAO field below.
   */
  private volatile MatterDao quinaryDao;

  /**
   * Filled only by getFirstDao, with a RecordDaoImpl bound to this database.
   */
  private volatile RecordDao primaryDao;

  /**
   * Filled only by getThirdDao, with a RecordDao2 bound to this database.
   */
  private volatile OfferRecordDao tertiaryDao;

  /**
   * Filled only by getSecondDao, with a PageDaoImpl bound to this database.
   */
  private volatile AutoPayDao secondaryDao;

  /**
   * Filled only by getSixthDao, with a LimitRecordDaoImpl bound to this database.
   */
  private volatile LimitRecordDao senaryDao;

  /**
   * Filled only by getSeventhDao, with a SeptenaryDaoImpl bound to this database.
   */
  private volatile SeptenaryDao septenaryDao;

  /**
   * Filled only by getFourthDao, with a TokenDaoImpl bound to this database.
   */
  private volatile TokenDao quaternaryDao;

  @Override
  public RecordDao getFirstDao() {
    // Fast path without the lock. Once the field is set, later calls return the same instance
    // without synchronizing.
    if (primaryDao != null) {
      return primaryDao;
    } else {
      // Two threads can both see null above. The lock plus the second null check ensures only one
      // RecordDaoImpl is ever built and stored.
      synchronized(this) {
        if(primaryDao == null) {
          // The DAO receives this database, so its queries go through the open helper and
          // transactions managed here.
          primaryDao = new RecordDaoImpl(this);
        }
        return primaryDao;
      }
    }
  }

  @Override
  public AutoPayDao getSecondDao() {
    // Same double-checked pattern as getFirstDao. The interface type is AutoPayDao, but the
    // instance built is a PageDaoImpl.
    if (secondaryDao != null) {
      return secondaryDao;
    } else {
      synchronized(this) {
        if(secondaryDao == null) {
          // Built at most once, because the field is rechecked while holding the monitor.
          secondaryDao = new PageDaoImpl(this);
        }
        return secondaryDao;
      }
    }
  }

  @Override
  public OfferRecordDao getThirdDao() {
    // Same lazy pattern. OfferRecordDao is served by a RecordDao2 instance.
    if (tertiaryDao != null) {
      return tertiaryDao;
    } else {
      synchronized(this) {
        if(tertiaryDao == null) {
          // Built at most once under the monitor.
          tertiaryDao = new RecordDao2(this);
        }
        return tertiaryDao;
      }
    }
  }

  @Override
  public TokenDao getFourthDao() {
    // Same lazy pattern, returning a TokenDaoImpl as the TokenDao.
    if (quaternaryDao != null) {
      return quaternaryDao;
    } else {
      synchronized(this) {
        if(quaternaryDao == null) {
          // Built at most once under the monitor.
          quaternaryDao = new TokenDaoImpl(this);
        }
        return quaternaryDao;
      }
    }
  }

  /**
   * Empties the stored data. The seven statements run together, so a failure part way leaves every
   * table as it was.
   */
  @Override
  public void clearAllTables() {
    // Room's guard throws if called on the main thread, unless main-thread queries were allowed on
    // the builder, because this work blocks.
    super.assertNotMainThread();
    // Uses the writable connection, since every step below changes data or database state.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opened through RoomDatabase rather than directly on _db, so Room's own transaction
      // bookkeeping and invalidation handling see it.
      super.beginTransaction();
      // The first of seven statements run in order inside the one transaction. Keep any statement
      // that depends on an earlier one after it.
      _db.execSQL(StringDecoder2.decode(""));
      _db.execSQL(StringDecoder2.decode(""));
      _db.execSQL(StringDecoder2.decode(""));
      _db.execSQL(StringDecoder2.decode(""));
      _db.execSQL(StringDecoder2.decode(""));
      _db.execSQL(StringDecoder2.decode(""));
      _db.execSQL(StringDecoder2.decode(""));
      // Without this mark, endTransaction rolls all seven statements back. An exception from any
      // statement skips it and so undoes the whole clear.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction level opened above is always
      // closed.
      super.endTransaction();
      // The cursor is closed at once and its rows are never read. The query runs only for its
      // effect, and closing it releases the cursor.
      _db.query(StringDecoder2.decode("")).close();
      // The last statement runs only when no enclosing transaction is still open on this
      // connection. If a caller wrapped clearAllTables in its own transaction, endTransaction has
      // closed only the inner level, so the step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder2.decode(""));
      }
    }
  }

  /**
   * Tells Room which tables to watch, so that observers are notified when writes touch them.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so both maps stay empty and only the named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Seven table names are passed as varargs. A table left out here never triggers observer
    // updates, even if DAOs write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
  }

  /**
   * Builds the SQLite open helper. The RoomOpenHelper callback decides whether to create, migrate
   * or validate the file on open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 12 is the schema version. Opening a file stored at a lower version triggers migration, and a
    // new file is created at 12. The two decoded strings after the delegate are the identity hash
    // and legacy hash that RoomOpenHelper checks against the ones stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        _db.execSQL(StringDecoder2.decode(""));
        // mCallbacks is null when the builder registered no callbacks. The size is read once
        // before the loop, so each callback registered at that point is told the data was
        // destroyed.
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker works
        // on this connection. Callbacks then run with tracking already active.
        AppDb_Impl.this.mDatabase = _db;
        AppDb_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content-sync triggers before migrations run, so those triggers cannot
        // interfere with table changes. No shadow tables are declared in this class.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 10 equals the number of columns put below. If two decoded names were equal,
        // the later put would replace the earlier one and the expected table would have one column
        // fewer.
        final HashMap<String, TableInfo.Column> _columnsIdentifier = new HashMap<String, TableInfo.Column>(10);
        // Arguments are column name, declared type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks the first (here the only) key column, and 0 marks a
        // column outside the key. Every column in this method is declared not null.
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifier.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices. An index added in the file
        // without a matching entry here makes the two TableInfo values differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdentifier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdentifier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdentifier = new TableInfo(StringDecoder2.decode(""), _columnsIdentifier, _foreignKeysIdentifier, _indicesIdentifier);
        // Reads the actual columns, foreign keys and indices of the named table from the open
        // file.
        final TableInfo _existingIdentifier = TableInfo.read(_db, StringDecoder2.decode(""));
        // TableInfo.equals compares the table name, columns, foreign keys and indices, so any
        // drift in types, key order, nullability or defaults fails here.
        if (! _infoIdentifier.equals(_existingIdentifier)) {
          // The message joins two decoded strings with the expected and the found TableInfo,
          // giving both sides for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoIdentifier + StringDecoder2.decode("") + _existingIdentifier);
        }
        // Second table: 13 columns, a single-column key in position 1, and no defaults.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(13);
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo(StringDecoder2.decode(""), _columnsRecord, _foreignKeysRecord, _indicesRecord);
        final TableInfo _existingRecord = TableInfo.read(_db, StringDecoder2.decode(""));
        if (! _infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoRecord + StringDecoder2.decode("") + _existingRecord);
        }
        // Third table: 6 columns with a single key column.
        final HashMap<String, TableInfo.Column> _columnsAppToken = new HashMap<String, TableInfo.Column>(6);
        _columnsAppToken.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column in this table with a default value, and the expected default must match
        // the one stored in the file.
        _columnsAppToken.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsAppToken.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppToken.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppToken.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppToken.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppToken = new TableInfo(StringDecoder2.decode(""), _columnsAppToken, _foreignKeysAppToken, _indicesAppToken);
        final TableInfo _existingAppToken = TableInfo.read(_db, StringDecoder2.decode(""));
        if (! _infoAppToken.equals(_existingAppToken)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoAppToken + StringDecoder2.decode("") + _existingAppToken);
        }
        // Fourth table: 32 columns, the largest map here.
        final HashMap<String, TableInfo.Column> _columnsMatter = new HashMap<String, TableInfo.Column>(32);
        // Key positions 1, 2 and 3 appear on three different columns of this table, so the key is
        // composite. This one comes first, the one below second and the one further down third.
        // Changing any of these positions changes the key order and fails validation.
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 2, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        // The only column in this table expected without a default value; all the other 31 carry
        // one.
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        // Third column of the composite key. Its position 3 must match its place in the PRIMARY
        // KEY clause stored in the file.
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 3, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsMatter.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatter = new TableInfo(StringDecoder2.decode(""), _columnsMatter, _foreignKeysMatter, _indicesMatter);
        final TableInfo _existingMatter = TableInfo.read(_db, StringDecoder2.decode(""));
        if (! _infoMatter.equals(_existingMatter)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoMatter + StringDecoder2.decode("") + _existingMatter);
        }
        // Fifth table: 8 columns, a single key column, and no defaults.
        final HashMap<String, TableInfo.Column> _columnsRecord_1 = new HashMap<String, TableInfo.Column>(8);
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_1.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord_1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord_1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord_1 = new TableInfo(StringDecoder2.decode(""), _columnsRecord_1, _foreignKeysRecord_1, _indicesRecord_1);
        final TableInfo _existingRecord_1 = TableInfo.read(_db, StringDecoder2.decode(""));
        if (! _infoRecord_1.equals(_existingRecord_1)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoRecord_1 + StringDecoder2.decode("") + _existingRecord_1);
        }
        // Sixth table: 27 columns, every one with a default value, keyed on the first.
        final HashMap<String, TableInfo.Column> _columnsRecord_2 = new HashMap<String, TableInfo.Column>(27);
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_2.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord_2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord_2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord_2 = new TableInfo(StringDecoder2.decode(""), _columnsRecord_2, _foreignKeysRecord_2, _indicesRecord_2);
        final TableInfo _existingRecord_2 = TableInfo.read(_db, StringDecoder2.decode(""));
        if (! _infoRecord_2.equals(_existingRecord_2)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoRecord_2 + StringDecoder2.decode("") + _existingRecord_2);
        }
        // Seventh table: 10 columns, each with a default value, keyed on the first.
        final HashMap<String, TableInfo.Column> _columnsRecord_3 = new HashMap<String, TableInfo.Column>(10);
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 1, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord_3.put(StringDecoder2.decode(""), new TableInfo.Column(StringDecoder2.decode(""), StringDecoder2.decode(""), true, 0, StringDecoder2.decode(""), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord_3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord_3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord_3 = new TableInfo(StringDecoder2.decode(""), _columnsRecord_3, _foreignKeysRecord_3, _indicesRecord_3);
        final TableInfo _existingRecord_3 = TableInfo.read(_db, StringDecoder2.decode(""));
        if (! _infoRecord_3.equals(_existingRecord_3)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode("")+ _infoRecord_3 + StringDecoder2.decode("") + _existingRecord_3);
        }
        // Reached only when all seven tables match, so the open goes on without error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder2.decode(""), StringDecoder2.decode(""));
    // Uses the context and file name from Room's configuration, with the RoomOpenHelper as
    // callback, so create, upgrade and open all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so a custom SQLite open-helper factory set
    // on the builder is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public MatterDao getFifthDao() {
    // Same lazy pattern. MatterDao is served by a DataDao instance.
    if (quinaryDao != null) {
      return quinaryDao;
    } else {
      synchronized(this) {
        if(quinaryDao == null) {
          // Built at most once under the monitor.
          quinaryDao = new DataDao(this);
        }
        return quinaryDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so any upgrade to version 12 must come from migrations or
    // fallback settings given to the builder.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means the builder need not supply any AutoMigrationSpec instances.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Seven entries, one per DAO interface returned by the getters. The lists come from static
    // methods on the implementing classes, not from these interfaces.
    _typeConvertersMap.put(MatterDao.class, DataDao.getDependencies());
    _typeConvertersMap.put(SeptenaryDao.class, SeptenaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDaoImpl.getEntityClasses());
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LimitRecordDao.class, LimitRecordDaoImpl.getRequiredConverters());
    // AutoPayDao's entry comes from PageDaoImpl, matching the class that getSecondDao builds.
    _typeConvertersMap.put(AutoPayDao.class, PageDaoImpl.emptyClassList());
    _typeConvertersMap.put(OfferRecordDao.class, RecordDao2.getRequiredConverters());
    // A new map on each call. It holds exactly the seven entries above.
    return _typeConvertersMap;
  }

  @Override
  public LimitRecordDao getSixthDao() {
    // Same lazy pattern, returning a LimitRecordDaoImpl as the LimitRecordDao.
    if (senaryDao != null) {
      return senaryDao;
    } else {
      synchronized(this) {
        if(senaryDao == null) {
          // Built at most once under the monitor.
          senaryDao = new LimitRecordDaoImpl(this);
        }
        return senaryDao;
      }
    }
  }

  @Override
  public SeptenaryDao getSeventhDao() {
    // Same lazy pattern, returning a SeptenaryDaoImpl as the SeptenaryDao.
    if (septenaryDao != null) {
      return septenaryDao;
    } else {
      synchronized(this) {
        if(septenaryDao == null) {
          // Built at most once under the monitor, like the other six DAOs.
          septenaryDao = new SeptenaryDaoImpl(this);
        }
        return septenaryDao;
      }
    }
  }
}
