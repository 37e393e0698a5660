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
        DebugMenuDialog.Companion.showIfEnabled(activity);
        assertFalse(AppLog2.isEnabled());
        assertFalse(DebugMenuDialog.Companion.isShowing());

        long offset = TimeKeeper.instance.getOffsetMillis();
        AdvanceOneMinuteAction.INSTANCE.invoke();
        assertEquals(offset + 60_000L, TimeKeeper.instance.getOffsetMillis());
        ResetTimeAction.INSTANCE.invoke();
        assertEquals(0L, TimeKeeper.instance.getOffsetMillis());
    }
}
