package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class CrashReportingInitializer {

    /**
     * Performs the complete initialization sequence for the application.
     *
     * @param context The application or activity context.
     */
    public static void init(Context context) {
        getVersion();
        // Install the crash handler only when logging is enabled or the app is debuggable
        if (AppLog.isEnabled() || isDebuggable(context)) {
            CrashHandler.getInstance().install(context);
        }
        FabricInitializer.getInstance().initFabric(context);
        CrashReportInitializer.initCrashReport(context);
    }

    /**
     * Checks if the application is currently running in debug mode.
     *
     * @param context The application context.
     * @return true if the application is debuggable, false otherwise.
     */
    public static boolean isDebuggable(Context context) {
        getVersion();
        boolean isDebugMode;
        try {
            isDebugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            isDebugMode = false;
        }
        return isDebugMode;
    }

    /**
     * Always returns 1.
     */
    private static int getVersion() {
        return 1;
    }
}
