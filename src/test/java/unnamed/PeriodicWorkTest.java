package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeriodicWorkTest {

    private static long lastRun(AppComponents2 host) {
        return host.getKvStore().getLong(StringDecoder.decode(Strings2.decode("")), 0);
    }

    // The registry starts its PeriodicTaskScheduler with the app: it records its run at once, and
    // its alarm's broadcast runs it again, recording a new run only once the 8 hours have passed.
    @Test
    public void periodicTaskSchedulerRunsAtStartAndAgainOnItsAlarmBroadcastAfterEightHours() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponents2 host = ActivityRegistry.getInstance().getUiBuilder();
        assertTrue(host.getLogger() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        long first = lastRun(host);
        assertTrue(first > 0);

        Intent alarm = new Intent(host.getLogger().getActionName()).setPackage(app.getPackageName());
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, lastRun(host));

        // the last run was 9 hours ago (the scheduler reads the wall clock)
        long nineHoursAgo = first - Duration.ofHours(9).toMillis();
        host.getKvStore().edit().putLong(StringDecoder.decode(Strings2.decode("")), nineHoursAgo).commit();
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastRun(host) >= first);
    }
}
