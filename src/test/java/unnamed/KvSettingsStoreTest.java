package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2: the settings store keeps the limited-time bonuses (TaskCache, written on to the database) and its sync counter. */
@RunWith(RobolectricTestRunner.class)
public class KvSettingsStoreTest {
    private static final long ID = 1_700_000_000_041L;

    @Test
    public void limitRecordIsKeptReplacedAndCleared() {
        KvSettingsStore store = KvSettingsStore.INSTANCE;
        store.putLimitRecord(new LimitRecord(ID, 1, 1.5, 200L, 1000L, 2000L, 60L, 0.25));
        store.putLimitRecord(new LimitRecord(ID, 2, 1.5, 300L, 1000L, 2000L, 60L, 0.25));

        assertEquals(300L, store.findLimitRecord(ID).getRewardValue());
        int same = 0;
        for (LimitRecord record : store.getLimitRecords()) {
            if (record.getBonusId() == ID) {
                same++;
            }
        }
        assertEquals("a record with the same id replaces the old one", 1, same);

        store.clearBefore(ID);
        assertNull(store.findLimitRecord(ID));
    }

    /** The sync counter never falls to or below a bonus id the store knows. */
    @Test
    public void recordCounterStaysAboveTheKnownBonusIds() {
        KvSettingsStore store = KvSettingsStore.INSTANCE;
        store.putLimitRecord(new LimitRecord(ID, 1, 1.5, 200L, 1000L, 2000L, 60L, 0.25));

        store.setRecordCounter(100L);
        assertEquals(ID + 1, store.getRecordCounter());
        store.setRecordCounter(ID + 50);
        assertEquals(ID + 50, store.getRecordCounter());
        store.clearBefore(ID);
    }

    /** The daily reset (debug menu) sets the task counters of the app's settings back to 0. */
    @Test
    public void resetCountersSetsTheTaskCountersToZero() {
        Config.instance.setCountFor(7, 3);
        Config.instance.resetCounters();
        assertEquals(0, Config.instance.getCountFor(7));
    }
}
