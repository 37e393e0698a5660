package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.callevex.resea.main.MainActivity;
import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

// R5: the spin dialog over the main screen: a spin turns the wheel, shows the prize, and the day's
// spin is counted.
@RunWith(RobolectricTestRunner.class)
public class SpinDialogTest {
    @org.junit.After
    public void closeMainAndTheWheel() throws Exception {
        MainScreen.close();
        RemoteConfigProvider.INSTANCE.getConfig().setLevelConfig(null);
        // the server's time gone again, as before the test (later tests read the device clock)
        set(AppCore.getInstance().getEnvironment(), "running", false);
        set(null, "timeSynced", false);
        set(null, "serverTime", 0L);
        set(null, "elapsedBase", 0L);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        java.lang.reflect.Field field = (owner != null ? ServerClock.class : DateFormatter.class).getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** The wheel as the config gives it. */
    static void wheel(int spinsPerDay) {
        List<Snapshot.Segment> slices = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            slices.add(new Snapshot.Segment(i, i, 0.0, 2, ""));
        }
        RemoteConfigProvider.INSTANCE.getConfig().setLevelConfig(new Snapshot(spinsPerDay, slices, Collections.singletonList(1),
                Collections.singletonList(new Snapshot.Group2(0, Arrays.asList(1))),
                Collections.singletonList(new Snapshot.Metrics(0, 0, 0.0, 0))));
    }

    /** The server's time arrives (the app offers no spin before it). */
    static void serverTime() throws InterruptedException {
        ServerClock serverTime = AppCore.getInstance().getEnvironment();
        serverTime.startAsync(System.currentTimeMillis());
        for (int i = 0; i < 100 && !serverTime.isRunning(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200); // its listeners are told through the main thread
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void spinShowsThePrizeAndCountsTheSpin() throws Exception {
        Config.instance.setDayCount(1); // one of the day's three spins used
        MainActivity main = MainScreen.open().get();
        serverTime();
        wheel(3); // after the time: with both, MainActivity.onUpdate builds the floating ball, which stops
                  // on a hidden string (below)
        // as the ball's tap and the day's first start do (MainActivity.showRewardDialog); both of those
        // stop on hidden strings: the ball on ScreenMetrics2's service name, the day count on Config's keys
        SpinDialog.Companion.showIfNeeded(main);
        ShadowLooper.idleMainLooper();
        Dialog spin = ShadowDialog.getLatestDialog();
        assertTrue(spin instanceof SpinDialog && spin.isShowing());
        TextView button = spin.findViewById(R.id.btn_spin);
        assertTrue(button.getText().toString().endsWith("(2/3)"));

        // Config's balance and DateFormatter's zone share one (hidden, empty) key of one store: a balance
        // stored last keeps getBalance from reading the zone's name
        Config.instance.setBalance(0.0);
        button.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ResultDialog && result.isShowing());
        assertEquals(2, Config.instance.getDayCount());

        result.findViewById(R.id.action_button).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(button.getText().toString().endsWith("(1/3)"));
        spin.dismiss();
    }

    @Test
    public void noSpinLeftShowsTheMessageAndDoesNotTurn() throws Exception {
        Config.instance.setDayCount(3); // all three of the day's spins used
        MainActivity main = MainScreen.open().get();
        serverTime();
        wheel(3);
        SpinDialog.Companion.showIfNeeded(main);
        ShadowLooper.idleMainLooper();
        Dialog spin = ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.VISIBLE, spin.findViewById(R.id.tv_msg).getVisibility());
        spin.findViewById(R.id.btn_spin).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(main.getString(R.string.turn_pan_msg_1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(spin, ShadowDialog.getLatestDialog());
        assertEquals(3, Config.instance.getDayCount());
        spin.dismiss();
    }
}
