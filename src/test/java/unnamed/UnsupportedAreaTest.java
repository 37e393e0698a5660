/*
 * Robolectric test that UnsupportedAreaDialog shows, and that a click on its button both dismisses
 * it and runs the action passed to its constructor.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** P6: the unsupported-area dialog shows, and its button closes it and runs the given action. */
@RunWith(RobolectricTestRunner.class)
public class UnsupportedAreaTest {
    @Test
    public void confirmClosesAndRunsTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();
        // The action only sets a flag, so the test can see that it ran.
        UnsupportedAreaDialog dialog = new UnsupportedAreaDialog(activity, () -> confirmed.set(true));
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // A single click must do both things: the dialog is no longer showing and the flag is set.
        dialog.findViewById(com.funny.play.cash.rewards.R.id.btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed.get());
    }
}
