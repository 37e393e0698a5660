package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.callevex.resea.data.db.AppDb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D2: the settings store keeps the limited-time bonuses and writes them to the database. */
@RunWith(RobolectricTestRunner.class)
public class KvSettingsStoreTest {

    @Test
    public void limitRecordIsKeptAndWrittenToTheDatabase() throws Exception {
        LimitRecord record = new LimitRecord(41L, 1, 1.5, 200L, 1000L, 2000L, 60L, 0.25);
        KvSettingsStore.INSTANCE.putLimitRecord(record);

        LimitRecord kept = KvSettingsStore.INSTANCE.findLimitRecord(41L);
        assertNotNull(kept);
        assertEquals(200L, kept.getRewardValue());

        LimitRecordDao dao = AppDb.Companion.getInstance(RuntimeEnvironment.getApplication()).getSixthDao();
        List<LimitRecord> rows = dao.getAll();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            rows = dao.getAll();
        }
        assertEquals(1, rows.size());
        assertEquals(41L, rows.get(0).getBonusId());
    }
}
