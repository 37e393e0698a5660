package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// R9: the install / collect-tips dialogs. A reward row's claim (RewardRecord.claim) of an app not
// installed yet opens the collect-tips dialog (InstallRewardDialog2); an offer's app not found opens
// InstallRewardDialog, whose button and description follow the cash-mode switch while it shows.
@RunWith(RobolectricTestRunner.class)
public class InstallRewardDialogTest {
    @org.junit.After
    public void tokenModeAsBefore() {
        AppConfig.INSTANCE.setValue(false);
    }

    @Test
    public void claimOfAnAppNotInstalledOpensTheTipsOnce() {
        AppConfig.INSTANCE.setValue(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardRecord record = new RewardRecord(TaskListAdapter.Kind.DEFAULT, new TrackedEvent(7), 1, "");
        record.claim(activity);
        ShadowLooper.idleMainLooper();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof InstallRewardDialog2 && tips.isShowing());
        assertTrue(InstallRewardDialog2.Holder.isShowing());
        assertEquals(activity.getString(R.string.dialog_collection_btn_got_it), ((TextView) tips.findViewById(R.id.btn)).getText().toString());

        record.claim(activity); // already showing: no second one
        assertEquals(tips, ShadowDialog.getLatestDialog());

        tips.findViewById(R.id.close).performClick();
        assertFalse(tips.isShowing());
        assertFalse(InstallRewardDialog2.Holder.isShowing());
    }

    @Test
    public void appNotFoundDialogFollowsTheCashModeWhileShown() {
        AppConfig.INSTANCE.setValue(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferRecord offer = new OfferRecord();
        InstallRewardDialog.Companion.showDialog(activity, offer, 3);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.btn);
        TextView description = dialog.findViewById(R.id.desc);
        assertEquals(activity.getString(R.string.install_earn), button.getText().toString());
        assertEquals(activity.getString(R.string.app_no_found_detail), description.getText().toString());

        AppConfig.INSTANCE.setValue(true);
        assertEquals(activity.getString(R.string.install_earn_), button.getText().toString());
        assertEquals(activity.getString(R.string.app_no_found_detail_), description.getText().toString());

        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        AppConfig.INSTANCE.setValue(false); // no longer told
        assertEquals(activity.getString(R.string.install_earn_), button.getText().toString());
    }

    // GuideToAppHelper.showGuideDialog (from the task pages) offers an installed offer app not opened
    // yet through CashRewardDialog.Companion.show; its list of such apps stops on the hidden usage-stats
    // service name, and show needs the remote flag (hidden config name) besides cash mode and the app.
    @Test
    public void openAppOfferNeedsTheRemoteFlagAndLaunchesTheApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferRecord offer = new OfferRecord(9, "org.example.game", "", 0L, 0, 0, 0, "Example game", "", "", 0.0, 1L, "");
        UsageSession session = new UsageSession(null, offer, null, 0f, 0, 0L, false, null, 0L, 0, 0, false);
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "org.example.game";
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).installPackage(info);
        AppConfig.INSTANCE.setValue(true);
        assertEquals(null, CashRewardDialog.Companion.show(activity, session));

        // as show does once all three hold
        CashRewardDialog dialog = new CashRewardDialog(activity, session);
        dialog.show();
        assertTrue(CashRewardDialog.isDialogShowing());
        assertEquals(null, CashRewardDialog.Companion.show(activity, session)); // one at a time
        assertEquals("Example game", ((TextView) dialog.findViewById(R.id.tv_app_name)).getText().toString());
        dialog.findViewById(R.id.btn).performClick();
        assertFalse(CashRewardDialog.isDialogShowing());
    }
}
