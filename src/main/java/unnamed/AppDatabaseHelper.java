/*
 * Keeps one process-wide SQLite helper for a single database, with a schema fixed at version 1,
 * and wraps reads, updates and deletes so that failures are printed and become a null cursor or a
 * zero count instead of being thrown. getInstance builds the helper once, under a class lock, and
 * the constructor opens the database at once, which makes SQLiteOpenHelper run onCreate or
 * onUpgrade during construction. onCreate runs one statement, calls migrate and stamps version 1,
 * all inside one transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = StringDecoder.decode(StringDecoder2.decode(""));

    private static int schemaVersion() {
        return 1;
    }


    /**
     * The shared helper, assigned only inside initInstance while the class lock is held.
     */
    private static AppDatabaseHelper instance = null;

    /**
     * Holds the application context, so the long-lived singleton does not keep an Activity alive.
     */
    private Context context;
    private SQLiteQueryBuilder queryBuilder = null;
    /**
     * Starts true; the close, delete and reopen block in the constructor runs only when this is
     * false.
     */
    private boolean recreate = true;

    private AppDatabaseHelper(Context ctx) {

        // The version 1 passed here is what SQLiteOpenHelper compares with the stored version on
        // first open, to choose between onCreate and onUpgrade.
        super(ctx, StringDecoder.decode(StringDecoder2.decode("")), null, 1);
        this.context = ctx.getApplicationContext();

        try {
            this.queryBuilder = new SQLiteQueryBuilder();

            SQLiteDatabase db = null;

            try {
                // Opening here rather than on first use makes onCreate or onUpgrade run now; if
                // the writable open throws, a readable open is tried, and if that throws too the
                // outer catch prints it and construction still finishes.
                db = this.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                db = this.getReadableDatabase();
            }

            // With recreate false, the handle is closed before the database file is deleted, then
            // reopened so that onCreate builds a fresh schema.
            if (!this.recreate) {

                if (db != null) {
                    db.close();
                }

                this.context.deleteDatabase(StringDecoder.decode(StringDecoder2.decode("")));

                this.getWritableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same helper on every call; once the instance exists, the ctx of later calls is
     * not used.
     */
    public static AppDatabaseHelper getInstance(Context ctx) {
        schemaVersion();

        AppDatabaseHelper.initInstance(ctx);
        return instance;
    }

    private static int latestVersion() {
        return 1;
    }


    private static void initInstance(Context context) {
        latestVersion();

        // The lock makes the null check and the construction one step, so two threads racing on
        // the first call do not build two helpers.
        synchronized (AppDatabaseHelper.class) {
            if (instance == null) {
                Context applicationContext = context != null ? context.getApplicationContext() : null;
                instance = new AppDatabaseHelper(applicationContext);
            }
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement, the migrate call and setVersion commit together; if any of them throws,
        // setTransactionSuccessful is skipped and endTransaction rolls them all back.
        db.beginTransaction();
        try {
            db.execSQL(StringDecoder.decode(StringDecoder2.decode("")));

            // On a new database getVersion gives 0, so this is migrate(db, 0, 1), which returns at
            // its first guard because 0 is below FIRST_VERSION_NUMBER.
            this.migrate(db, db.getVersion(), 1);

            db.setVersion(1);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.migrate(db, oldVersion, newVersion);
    }

    /**
     * Nothing is done when oldVersion is below 1, above newVersion, or newVersion is above 1; with
     * those limits the only pair that passes is (1, 1), which then returns at the equality check.
     */
    private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        latestVersion();

        if (oldVersion < FIRST_VERSION_NUMBER || oldVersion > newVersion || newVersion > 1) {
            return;
        }

        if (oldVersion == newVersion) return;

        int version = oldVersion;

        // Each pass applies the step from version to version + 1; a version other than 1 or 2
        // still advances, with no step run.
        while (version < newVersion) {

            int upgradeToVersion = version + 1;

            if (version == 1) {
                this.migrateFromVersion1(db, upgradeToVersion);
            } else if(version == 2) {
                this.migrateFromVersion2(db, upgradeToVersion);
            }

            version = upgradeToVersion;
        }
    }

    /**
     * Lowest stored version that migrate accepts as a starting point.
     */
    private static final int FIRST_VERSION_NUMBER = 1;

    private void migrateFromVersion1(SQLiteDatabase db, int toVersion) {
        latestVersion();
    }
    private void migrateFromVersion2(SQLiteDatabase db, int toVersion) {
        latestVersion();
    }

    /**
     * Any exception while opening or querying is printed and null is returned, so callers must
     * check for null; a non-null cursor is the caller's to close.
     */
    public Cursor query(String tableName, String[] selectFields, String where, String[] args, String groupBy, String having, String orderBy) {
        schemaVersion();

        Cursor cursor;

        try {
            cursor = this.getReadableDatabase().query(tableName, selectFields, where, args, groupBy, having, orderBy);
        } catch (SQLException e) {
            e.printStackTrace();
            cursor = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            cursor = null;
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }

        return cursor;
    }

    /**
     * Same as query but with a limit clause, such as "10"; the cursor stays null if anything
     * throws.
     */
    public Cursor queryWithLimit(String table, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit) {
        latestVersion();

        Cursor cursor = null;

        try {
            cursor = this.getReadableDatabase().query(table, projection, selection, selectionArgs, groupBy, having, sortOrder, limit);
        } catch (SQLException e) {
            e.printStackTrace();

        } catch (IllegalStateException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return cursor;
    }

    public int updateRows(String tableName, ContentValues values, String where, String[] args) {
        latestVersion();

        // The open is outside the try, so a failure to get a writable database reaches the caller,
        // unlike in query.
        SQLiteDatabase db = this.getWritableDatabase();

        int effectedRowsCount = 0;

        try {
            // If update throws, the count stays 0 and the transaction rolls back; an exception
            // from endTransaction below is swallowed without printing.
            db.beginTransaction();

            effectedRowsCount = db.update(tableName, values, where, args);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null && db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {

                }
            }
        }

        return effectedRowsCount;
    }

    /**
     * Mirrors updateRows: the open can throw to the caller, a failed delete gives 0 and rolls
     * back, and an endTransaction failure is printed.
     */
    public int deleteRows(String tableName, String where, String[] args) {
        latestVersion();

        SQLiteDatabase db = this.getWritableDatabase();

        int effectedRowsCount = 0;

        try {
            db.beginTransaction();

            effectedRowsCount = db.delete(tableName, where, args);

            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null && db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
        return effectedRowsCount;
    }
}
