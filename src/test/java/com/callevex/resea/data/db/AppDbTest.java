/*
 * Runs two checks on AppDb. The first takes a LimitRecordDao record through insert, update and
 * delete on the shared database. The second checks that two of AppDb's migrations pass an SQL
 * failure on to the caller.
 */
package com.callevex.resea.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LimitRecord;
import unnamed.LimitRecordDao;

@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
    @Test
    public void limitRecordDaoKeepsUpdatesAndDeletesRecords() {
        Context context = RuntimeEnvironment.getApplication();
        LimitRecordDao dao = AppDb.Companion.getInstance(context).getSixthDao();
        for (LimitRecord left : dao.getAll()) { // the run's one database may hold other tests' records
            dao.delete(left);
        }

        // The reads below get back 7, 2.5, 300 and 60 as bonusId, cashValue, rewardValue and
        // limitTimeSecond, which pins those constructor positions.
        dao.insert(new LimitRecord(7L, 1, 2.5, 300L, 1000L, 2000L, 60L, 0.5));
        List<LimitRecord> all = dao.getAll();
        assertEquals(1, all.size());
        LimitRecord read = all.get(0);
        assertEquals(7L, read.getBonusId());
        assertEquals(2.5, read.getCashValue(), 0.0);
        assertEquals(300L, read.getRewardValue());
        assertEquals(60L, read.getLimitTimeSecond());

        read.setState(3);
        // update and delete return the number of rows they changed; 1 means exactly one stored row
        // matched the record.
        assertEquals(1, dao.update(read));
        assertEquals(3, dao.getAll().get(0).getState());

        assertEquals(1, dao.delete(read));
        assertTrue(dao.getAll().isEmpty());
    }

    /** A schema change that fails in an upgrade fails the upgrade (Room rolls it back), not only printed. */
    @Test
    public void failedSchemaChangeFailsTheMigration() {
        // The proxy answers getVersion with 3 and throws SQLiteException for every other call, so
        // the first statement either migration runs fails.
        SupportSQLiteDatabase failing = (SupportSQLiteDatabase) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {SupportSQLiteDatabase.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getVersion")) {
                        return 3;
                    }
                    throw new SQLiteException("no such table");
                });
        // assertThrows passes only if the exception leaves migrate; a migration that caught and
        // logged it would fail this test.
        assertThrows(SQLiteException.class, () -> AppDb.getMigration3To4().migrate(failing));
        assertThrows(SQLiteException.class, () -> AppDb.getMigration7To8().migrate(failing));
    }
}
