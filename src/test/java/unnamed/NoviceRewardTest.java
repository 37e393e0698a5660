package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * R7: the new-user reward MainActivity offers on start. A user the remote flag doesn't mark new gets the
 * reward credited at once, without a dialog. (Its once-only flag shares the one empty
 * key all of PlaybackPrefs' hidden key names read as, so later writes overwrite it; the dialog for
 * users marked new stops at its hidden span colours.)
 */
@RunWith(RobolectricTestRunner.class)
public class NoviceRewardTest {
    @Test
    public void rewardIsCreditedWithoutDialogForUsersNotMarkedNew() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int reward = StatsSummary.instance.getCountL();
        assertFalse(AppConfig.instance.isNewUser());
        assertTrue(reward > 0);

        assertFalse(NoviceRewardDialog.companion.show(activity));
        // the reward lands in the play-time total (what it held before is lost to the shared key)
        assertTrue(PlaybackPrefs.instance.getTotalPlayTime() >= reward);
        assertFalse(NoviceRewardDialog.getCurrent() != null && NoviceRewardDialog.getCurrent().isShowing());
    }
}
