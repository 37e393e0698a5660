/*
 * Robolectric tests of the debug menu and its actions. With debug logging off, showIfEnabled
 * leaves the menu closed. The time actions shift or reset TimeKeeper's offset. The rewind actions
 * move stored redeem records back by set spans, each applied only to records in the matching
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P7: the debug menu opens only when debug logging is on; its actions run as written. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {
    @Test
    public void menuStaysClosedWithoutDebugLoggingAndActionsShiftTime() {
        ObbFileHelper.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Debug logging is off here, so this call must not open the menu.
        DebugMenuDialog.Companion.showIfEnabled(activity);
        assertFalse(AppLog2.isEnabled());
        assertFalse(DebugMenuDialog.Companion.isShowing());

        // Measured against the current offset so the check holds whatever earlier tests left.
        long offset = TimeKeeper.instance.getOffsetMillis();
        AdvanceOneMinuteAction.INSTANCE.invoke();
        assertEquals(offset + 60_000L, TimeKeeper.instance.getOffsetMillis());
        ResetTimeAction.INSTANCE.invoke();
        // Reset returns the offset to exactly zero.
        assertEquals(0L, TimeKeeper.instance.getOffsetMillis());
    }

    /** The twelve-hour and ten-day rewinds move a waiting and a queued redeem record back by just that much. */
    @Test
    public void rewindActionsMoveRedeemRecordsBackByTheirTime() {
        SettingsContract store = RewardTaskManager.INSTANCE.getStore();
        RedeemRecord waiting = new RedeemRecord();
        // Distinct ids let the loop below find these two among whatever records the store already
        // holds.
        waiting.setLimitBonusId(9_026_061L);
        waiting.setState(ErrorCode.ACCESSOR.getWaiting().getCode());
        // The waiting record's first time and the queued record's second time start at the same
        // instant.
        waiting.setCreateTime1(1_700_000_000_000L);
        RedeemRecord queued = new RedeemRecord();
        queued.setLimitBonusId(9_026_062L);
        queued.setState(ErrorCode.ACCESSOR.getQueued().getCode());
        queued.setCreateTime2(1_700_000_000_000L);
        store.addRedeemRecord(waiting);
        store.addRedeemRecord(queued);

        ShiftTimeBackTwelveHoursAction.INSTANCE.invoke();
        // Both actions run over both records; the asserts below show each rewind touches only its
        // own state and field.
        RewindTenDaysAction.INSTANCE.invoke();

        int found = 0;
        for (RedeemRecord record : store.getAllRedeemRecords()) {
            if (record.getLimitBonusId() == waiting.getLimitBonusId()) {
                // 12 h is 43,200,000 ms; the ten-day rewind must leave this waiting record alone.
                assertEquals(1_700_000_000_000L - 12 * 3_600_000L, record.getCreateTime1());
            } else if (record.getLimitBonusId() == queued.getLimitBonusId()) {
                // 10 days is 864,000,000 ms; the twelve-hour rewind must leave this queued record
                // alone.
                assertEquals(1_700_000_000_000L - 10 * 86_400_000L, record.getCreateTime2());
            } else {
                continue;
            }
            found++;
            record.setState(ErrorCode.ACCESSOR.getFinished().getCode());
            // Each matched record is marked finished and saved back to the store.
            store.saveRedeemRecord(record);
        }
        // Both records must have been seen.
        assertEquals(2, found);
    }
}
