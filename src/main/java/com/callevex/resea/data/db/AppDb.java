/*
 * Defines the app's Room database at schema version 12 over seven entity tables, exposes seven
 * DAOs, and holds one process-wide instance. Eleven Migration objects each raise the schema by one
 * version, from 1 to 2 up to 11 to 12. The static getters hand these migrations to
 * Companion.getInstance, which registers all of them on the builder so Room can chain them from
 * any older version on disk. getInstance keeps the instance in the volatile INSTANCE field and
 * builds it only while that field is null; currentInstance and setInstance read and write the same
 * field.
 */
package com.callevex.resea.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.sql.SQLException;

import unnamed.PayItem;
import unnamed.AutoPayDao;
import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.LimitRecord;
import unnamed.LimitRecordDao;
import unnamed.MatterDao;
import unnamed.MatterEntity;
import unnamed.OfferRecord;
import unnamed.CplOfferRecord;
import unnamed.OfferRecordDao;
import unnamed.RecordDao;
import unnamed.RedeemRecord;
import unnamed.SeptenaryDao;
import unnamed.StringDecoder2;
import unnamed.TableRebuilder;
import unnamed.TokenDao;
import unnamed.TokensRecord;

/**
 * The version here must equal the end version of the last registered migration. Room throws when a
 * file's version has no chain of migrations up to 12, since the builder sets no destructive
 * fallback. A fresh install skips migrations and creates all seven tables directly at version 12.
 */
@Database(version = 12, entities = {MatterEntity.class, OfferRecord.class, TokensRecord.class, RedeemRecord.class, LimitRecord.class, PayItem.class, CplOfferRecord.class}, exportSchema = false)
public abstract class AppDb extends RoomDatabase {

    // Volatile so a thread on the lock-free fast path in getInstance sees an instance that another
    // thread has fully published.
    private static volatile AppDb INSTANCE;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Runs three statements in order with no guard or try, so any failure propagates and Room
    // aborts the upgrade.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            database.execSQL(StringDecoder2.decode(""));
            database.execSQL(StringDecoder2.decode(""));
            database.execSQL(StringDecoder2.decode(""));
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            try {
                // java.sql.SQLException is checked; this keeps the catch below legal
                if (false) {
                    throw (SQLException) null;
                }
                // The statement runs only while the database still reports a version below 3.
                if (database.getVersion() < 3) {
                    database.execSQL(StringDecoder2.decode(""));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            try {
                if (database.getVersion() < 4) {
                    database.execSQL(StringDecoder2.decode(""));
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            try {
                // java.sql.SQLException is checked; this keeps the catch below legal
                if (false) {
                    throw (SQLException) null;
                }
                // Same guard pattern as the 2-to-3 step, here checked against version 5.
                if (database.getVersion() < 5) {
                    database.execSQL(StringDecoder2.decode(""));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            // A single unguarded statement; an exception here stops the upgrade chain.
            database.execSQL(StringDecoder2.decode(""));
        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            try {
                // java.sql.SQLException is checked; this keeps the catch below legal
                if (false) {
                    throw (SQLException) null;
                }
                // One guard covers both statements, so at version 7 or above neither of them runs.
                if (database.getVersion() < 7) {
                    database.execSQL(StringDecoder2.decode(""));
                    database.execSQL(StringDecoder2.decode(""));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            // Delegates the whole step to TableRebuilder.recreateTable, passing the database and
            // two decoded strings.
            TableRebuilder.INSTANCE.recreateTable(database, StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            // Four recreateTable calls run in sequence on the same database, and each SQL string
            // is decoded just before the call that uses it. Their order is kept as written.
            String firstSql = StringDecoder2.decode("");
            TableRebuilder rebuilder = TableRebuilder.INSTANCE;
            rebuilder.recreateTable(database, StringDecoder2.decode(""), firstSql);
            String secondSql = StringDecoder2.decode("");
            rebuilder.recreateTable(database, StringDecoder2.decode(""), secondSql);
            String thirdSql = StringDecoder2.decode("");
            rebuilder.recreateTable(database, StringDecoder2.decode(""), thirdSql);
            String fourthSql = StringDecoder2.decode("");
            rebuilder.recreateTable(database, StringDecoder2.decode(""), fourthSql);
        }
    };

    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            TableRebuilder rebuilder = TableRebuilder.INSTANCE;
            // Two rebuild calls in fixed order; the second runs only after the first returns.
            rebuilder.recreateTable(database, StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
            rebuilder.recreateTable(database, StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
        }
    };

    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            TableRebuilder rebuilder = TableRebuilder.INSTANCE;
            // Same two-call rebuild pattern as the 9-to-10 step.
            rebuilder.recreateTable(database, StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
            rebuilder.recreateTable(database, StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
        }
    };

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, StringDecoder2.decode(""));
            // The last step in the chain, ending at the version declared in the annotation.
            TableRebuilder.INSTANCE.recreateTable(database, StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
        }
    };

    // Static accessors for the migration objects, read by Companion.getInstance when it builds the
    // database.
    public static final Migration getMigration2To3() {
        return MIGRATION_2_3;
    }

    public static final Migration getMigration6To7() {
        return MIGRATION_6_7;
    }

    public static final Migration getMigration10To11() {
        return MIGRATION_10_11;
    }

    // Writes the shared field directly without taking the Companion lock. getInstance returns
    // whatever non-null value it finds here.
    public static final void setInstance(AppDb db) {
        INSTANCE = db;
    }

    public static final Migration getMigration4To5() {
        return MIGRATION_4_5;
    }

    public static final Migration getMigration1To2() {
        return MIGRATION_1_2;
    }

    public static final Migration getMigration3To4() {
        return MIGRATION_3_4;
    }

    public static final Migration getMigration11To12() {
        return MIGRATION_11_12;
    }

    public static final Migration getMigration8To9() {
        return MIGRATION_8_9;
    }

    public static final AppDb currentInstance() {
        return INSTANCE;
    }

    public static final Migration getMigration7To8() {
        return MIGRATION_7_8;
    }

    public static final Migration getMigration9To10() {
        return MIGRATION_9_10;
    }

    public static final Migration getMigration5To6() {
        return MIGRATION_5_6;
    }

    // Room generates implementations of these seven abstract getters for the concrete database
    // subclass that the builder produces.
    public abstract RecordDao getFirstDao();

    public abstract AutoPayDao getSecondDao();

    public abstract OfferRecordDao getThirdDao();

    public abstract TokenDao getFourthDao();

    public abstract MatterDao getFifthDao();

    public abstract LimitRecordDao getSixthDao();

    public abstract SeptenaryDao getSeventhDao();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor used by the static Companion field. It ignores the marker argument
         * and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Returns the single database instance, building it on first use. */
        public final AppDb getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
            // Fast path: once the database is built, calls return here without locking.
            AppDb appDb = AppDb.currentInstance();
            if (appDb != null) {
                return appDb;
            }
            AppDb existing;
            // Locks on the single Companion object. The second null check stops two threads that
            // both missed the fast path from building two databases. If threads A and B both saw
            // null, A builds, and B then finds the field set and falls through to the read below.
            synchronized (this) {
                if (AppDb.currentInstance() == null) {
                    // Uses the application context so the database never keeps an Activity or
                    // other short-lived context alive. Opening a version-1 file runs all eleven
                    // migrations in order, 1 to 2 first and 11 to 12 last.
                    RoomDatabase database = Room.databaseBuilder(context.getApplicationContext(), AppDb.class,
                            StringDecoder2.decode(""))
                            .addMigrations(AppDb.getMigration1To2(), AppDb.getMigration2To3(), AppDb.getMigration3To4(),
                                    AppDb.getMigration4To5(), AppDb.getMigration5To6(), AppDb.getMigration6To7(),
                                    AppDb.getMigration7To8(), AppDb.getMigration8To9(), AppDb.getMigration9To10(),
                                    AppDb.getMigration10To11(), AppDb.getMigration11To12()).build();
                    // Throws at once if build() returned null, instead of storing null as the
                    // shared instance.
                    Intrinsics.checkNotNullExpressionValue(database,
                            StringDecoder2.decode(""));
                    AppDb built = (AppDb) database;
                    Companion companion = AppDb.Companion;
                    // Published before returning so that later calls take the fast path.
                    AppDb.setInstance(built);
                    return built;
                }
                // Reached when another thread built the instance while this one waited for the
                // lock.
                existing = AppDb.currentInstance();
                Intrinsics.checkNotNull(existing);
            }
            return existing;
        }
    }
}
