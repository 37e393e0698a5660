package com.callevex.resea.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LimitRecord;
import unnamed.LimitRecordDao;
import unnamed.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
    private static final String NAME = "app_db_test.db";
    private AppDb db;

    /**
     * The shipped create statements and the database name are hidden strings (they read empty), so
     * the schema a version-12 install holds is laid here: the limit_record table as LimitRecord
     * declares it, and Room's identity row with the identity AppDb_Impl reads.
     */
    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        raw.execSQL("CREATE TABLE IF NOT EXISTS `limit_record` (`bonusId` INTEGER NOT NULL, `state` INTEGER NOT NULL, "
                + "`cashValue` REAL NOT NULL, `rewardValue` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, "
                + "`endTime` INTEGER NOT NULL, `limitTimeSecond` INTEGER NOT NULL, `instantCash` REAL NOT NULL, "
                + "PRIMARY KEY(`bonusId`))");
        raw.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        raw.execSQL("INSERT OR REPLACE INTO room_master_table (id, identity_hash) VALUES (42, ?)",
                new Object[]{StringDecoder2.decode("")});
        raw.setVersion(12);
        raw.close();
        db = Room.databaseBuilder(context, AppDb.class, NAME).allowMainThreadQueries().build();
        AppDb.setInstance(db);
    }

    @After
    public void tearDown() {
        db.close();
        AppDb.setInstance(null);
    }

    @Test
    public void limitRecordDaoKeepsUpdatesAndDeletesRecords() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(db, AppDb.Companion.getInstance(context));
        LimitRecordDao dao = AppDb.Companion.getInstance(context).getSixthDao();

        dao.insert(new LimitRecord(7L, 1, 2.5, 300L, 1000L, 2000L, 60L, 0.5));
        List<LimitRecord> all = dao.getAll();
        assertEquals(1, all.size());
        LimitRecord read = all.get(0);
        assertEquals(7L, read.getBonusId());
        assertEquals(2.5, read.getCashValue(), 0.0);
        assertEquals(300L, read.getRewardValue());
        assertEquals(60L, read.getLimitTimeSecond());

        read.setState(3);
        assertEquals(1, dao.update(read));
        assertEquals(3, dao.getAll().get(0).getState());

        assertEquals(1, dao.delete(read));
        assertTrue(dao.getAll().isEmpty());
    }
}
