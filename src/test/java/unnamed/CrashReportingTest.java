/*
 * Robolectric tests of CrashReportingInitializer: with the debuggable flag set it installs the
 * CrashHandler singleton as the default uncaught-exception handler, and in a release build without
 * debug logging it keeps the handler that was already there.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    private Context context;
    private Thread.UncaughtExceptionHandler systemHandler;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Each test starts with mounted external storage and an initialised ObbFileHelper.
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        ObbFileHelper.init(context);
        // Saved here and put back in tearDown so an installed CrashHandler does not leak into
        // other tests.
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
    }

    @Test
    public void startInstallsTheCrashHandlerInADebuggableBuild() {
        // Sets the debuggable flag on the application's own info, which init then reads.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        CrashReportingInitializer.init(context);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void aReleaseBuildWithoutDebugLogKeepsTheSystemHandler() {
        context.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        CrashReportingInitializer.init(context);
        // The default handler must still be the exact one saved in setUp.
        assertSame(systemHandler, Thread.getDefaultUncaughtExceptionHandler());
    }
}
