package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.LiveData;

import com.callevex.resea.data.db.AppDb;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * D1: the tracked offers (offer_record) as the app's offer registry (ItemRegistry2) keeps them: saved and
 * updated through the database's DAO, read back and observed. The DAOs whose SQL is hidden
 * (RecordDaoImpl, PageDaoImpl, RecordDao2, TokenDaoImpl, DataDao) can't run their statements.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferRecordDaoTest {

    @Test
    public void savedOfferIsUpdatedReadAndObserved() throws Exception {
        SeptenaryDao dao = AppDb.Companion.getInstance(RuntimeEnvironment.getApplication()).getSeventhDao();
        OfferRecord record = new OfferRecord(77, "com.example.game", "store", 1000L, 1, 2, 3,
                "Game", "icon", "http://127.0.0.1/click", 0.5, 10L, "cpi");
        dao.insert(record);
        record.setLaunchCount(9);
        assertEquals(1, dao.update(record));
        List<OfferRecord> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("com.example.game", all.get(0).getPackageName());
        assertEquals(9, all.get(0).getLaunchCount());

        // the registry observes the table the same way
        LiveData<List<OfferRecord>> live = dao.getAllLive();
        AtomicReference<List<OfferRecord>> seen = new AtomicReference<>();
        live.observeForever(seen::set);
        for (int i = 0; i < 100 && seen.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(seen.get());
        assertEquals(77, seen.get().get(0).getId());
    }

    @Test
    public void sameOfferWithMovedCountersIsOneKey() {
        // one offer (equal by its id, as the registry finds it) before and after its usage counters moved
        OfferRecord saved = new OfferRecord(78, "com.example.app", "store", 1000L, 1, 2, 3,
                "App", "icon", "http://127.0.0.1/click", 0.5, 10L, "cpi");
        OfferRecord moved = new OfferRecord(78, "com.example.app", "store", 1000L, 1, 9, 30,
                "App", "icon", "http://127.0.0.1/click", 0.5, 10L, "cpi");
        assertEquals(saved, moved);
        assertEquals(1, new HashSet<>(List.of(saved, moved)).size());
    }
}
