package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** P3: when a delayed payout is paid with the app in front, the payout dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class DelayedPayoutTest {
    @Test
    public void paidPayoutShowsItsDialogOnTheFrontActivity() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.getActivities().add(activity);
        ActivityTracker.setResumed(true);
        PayItem item = new PayItem();
        DelayToPayManager.INSTANCE.handleDelayedPay(item);
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof CopyCodeDialog);
    }
}
