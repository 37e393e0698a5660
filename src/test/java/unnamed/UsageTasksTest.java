package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStats;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * R2: the usage sync of the app-usage tasks (UsageSyncManager, as the My apps page hands it its rows).
 * The page's own list (RangeSampler.loadUsageItems -> UsageStatsHelper) and the usage-access guide
 * (PermissionDialog) stop at hidden strings: the usage-stats service name and the guide's colour.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageTasksTest {
    private static final long DAY = 86_400_000L;

    @Test
    public void installedTaskAppsGetTheirInstallDayAndNotInstalledOnesStay() throws Exception {
        long now = System.currentTimeMillis();
        install("org.example.usage", now - DAY);
        // Records made two days ago; the app on the device was (re)installed since.
        OfferRecord installed = new OfferRecord(9101, "org.example.usage", "", now - 2 * DAY, 0, 0, 0, "", "", "", 0.0, 0L, "");
        OfferRecord missing = new OfferRecord(9102, "org.example.gone", "", now - 2 * DAY, 0, 0, 0, "", "", "", 0.0, 0L, "");
        ItemRegistry2.instance.addItem(installed);
        ItemRegistry2.instance.addItem(missing);

        UsageSyncManager.INSTANCE.scheduleSync(Arrays.asList(session(installed), session(missing)));
        for (int i = 0; i < 300 && installed.getInstallDay() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, installed.getInstallDay());
        assertEquals(0, missing.getInstallDay());
    }

    // An active row's sync stores the app's launch count and foreground minutes from its usage stats.
    @Test
    public void anActiveTaskAppGetsItsLaunchCountAndForegroundMinutes() throws Exception {
        install("org.example.launched", System.currentTimeMillis() - DAY);
        OfferRecord record = new OfferRecord(9103, "org.example.launched", "", 0L, 0, 0, 0, "", "", "", 0.0, 0L, "");
        ItemRegistry2.instance.addItem(record);
        UsageStats stats = new UsageStats();
        stats.mLaunchCount = 4;
        stats.mTotalTimeInForeground = 3 * 60_000L;

        UsageSyncManager.INSTANCE.scheduleSync(Arrays.asList(
                new UsageSession(ActionCallbacks.Status.HEADER, record, null, 0f, 0, 0L, true, stats, 0L, 0, 0, false)));
        for (int i = 0; i < 300 && record.getForegroundMinute() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, record.getForegroundMinute());
        assertEquals(4, record.getLaunchCount());
    }

    private static UsageSession session(OfferRecord record) {
        return new UsageSession(ActionCallbacks.Status.HEADER, record, null, 0f, 0, 0L, false, null, 0L, 0, 0, false);
    }

    private static void install(String packageName, long firstInstallTime) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = firstInstallTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
