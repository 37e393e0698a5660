package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P3: when a delayed payout is paid with the app in front, the payout dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class DelayedPayoutTest {
    @Test
    public void paidPayoutShowsItsDialogOnTheFrontActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a card payout (default method) of 5.0 plus 0.5 commission, with its card code
        PayItem item = new PayItem(41L, 0L, 0L, 2, 1, "", 1, 5.0, 0, 0, 0, 1, 0L, 0L, 0L, 0, "", "", "", "", "CODE-1", 0.5, "",
                0L, -1L, 0, 0L);
        DelayToPayManager.INSTANCE.handleDelayedPay(item);
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CopyCodeDialog && dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvCode)).getText().toString().endsWith("CODE-1"));
        assertEquals(PaymentScheduler.INSTANCE.formatAmount(5.5, ""), ((TextView) dialog.findViewById(R.id.tvReward)).getText().toString());
    }

    @Test
    public void payoutAmountKeepsItsLastDecimal() {
        // the payout dialog's amount (CheckDialogCoroutine): 0.67 in the unit at 1.5 to the dollar is 1.005, not floored to 1.004
        assertEquals("1.005", PaymentScheduler.INSTANCE.formatAmount(0.67, ""));
    }
}
