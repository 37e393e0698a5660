/*
 * Reports whether the app's package owns the top task. It queries ActivityManager first and falls
 * back to a static flag that ForegroundCallbacks keeps. init must be called with the Application
 * so the callbacks are registered and the flag updates; until a resume arrives, the flag stays
 * false.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

public final class ForegroundTracker {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();
    private static boolean isForeground;

    private ForegroundTracker() {
    }

    public static final void setForeground(boolean z) {
        isForeground = z;
    }

    private final void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    public final boolean isActivityOnTop(Context context, Class<?> activityClass) {
        Checks.checkParameterNotNull(context, StringDecoder2.decode(""));
        Checks.checkParameterNotNull(activityClass, StringDecoder2.decode(""));
        Object systemService = context.getSystemService(StringDecoder2.decode(""));
        if (systemService != null) {
            ActivityManager activityManager = (ActivityManager) systemService;
            try {
                ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
                // Only package names are compared, so any activity of this app on top yields true.
                return Checks.areEqual(context.getPackageName(), componentName != null ? componentName.getPackageName() : null);
            } catch (Exception e) {
                // Fall back to the state tracked by the lifecycle callbacks
                return isForeground;
            }
        }
        // Reached when the requested system service is unavailable.
        throw new NullPointerException(StringDecoder2.decode(""));
    }

    public final void init(Application application) {
        Checks.checkParameterNotNull(application, StringDecoder2.decode(""));
        // Each call registers a new callback object, so repeated init calls add duplicate
        // listeners.
        registerCallbacks(application);
    }
}
