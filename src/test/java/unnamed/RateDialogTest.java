package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// R8: "rate us". A task's second reward asks RateDialog.shouldShow, which opens the dialog when the
// remote rate config says so (its name is a hidden string: without it nothing shows). Five stars lead
// to the store, fewer to feedback; either answer means the user is not asked again.
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    private static RateDialog open(Activity activity) {
        // as shouldShow does once the config allows it
        RateDialog dialog = new RateDialog(activity, 2);
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void fiveStarsLeadToTheStoreAndTheUserIsNotAskedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(RateDialog.COMPANION.shouldShow(activity, 2));
        assertEquals(null, ShadowDialog.getLatestDialog());

        RateDialog dialog = open(activity);
        dialog.findViewById(R.id.star5).performClick();
        TextView action = dialog.findViewById(R.id.btn);
        assertEquals(activity.getString(R.string.evaluate_us), action.getText().toString());
        assertEquals(activity.getString(R.string.evaluate_text2), ((TextView) dialog.findViewById(sg.bigo.ads.R.id.text)).getText().toString());
        action.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PlaybackPrefs.instance.isTrialActive());
        assertFalse(RateDialog.COMPANION.shouldShow(activity, 2));
    }

    @Test
    public void fewerStarsOfferFeedbackAndTheFirstChoiceHolds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = open(activity);
        dialog.findViewById(R.id.star3).performClick();
        dialog.findViewById(R.id.star5).performClick(); // ignored: the rating is chosen once
        assertTrue(dialog.findViewById(R.id.star3).isSelected());
        assertFalse(dialog.findViewById(R.id.star4).isSelected());
        TextView action = dialog.findViewById(R.id.btn);
        assertEquals(activity.getString(R.string.evaluate_feedback), action.getText().toString());
        assertEquals(activity.getString(R.string.evaluate_text3), ((TextView) dialog.findViewById(sg.bigo.ads.R.id.text)).getText().toString());
        // its tap (FeedbackMailHelper) stops on the hidden name of the asset holding the feedback address
    }
}
