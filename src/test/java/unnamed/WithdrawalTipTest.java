package unnamed;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.callevex.resea.dialog.helper.WithdrawalTipDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** P4: the withdrawal tip is shown only when there is a cash-out entry to tip about; a fresh install has none. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTipTest {
    @Test
    public void noTipWithoutCashOutEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new WithdrawalTipDialogHelper().showDialog(activity, new Intent(), () -> Boolean.TRUE, () -> Unit.INSTANCE, false);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
