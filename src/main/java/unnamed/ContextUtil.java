/*
 * Guards the app's one-time setup so that it runs only in the main process and at most once per
 * process. shouldInitialize returns true on the first call that comes from the main process. It
 * returns false on every later call and in any other process. isMainProcess compares the current
 * process name with the package name. The name comes from Application.getProcessName on API 28 and
 * above, otherwise from the running-process list matched by pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

// Process checks: the app's initialisers run once, in its main process only.
public final class ContextUtil {
    private static boolean initialized;

    private ContextUtil() {
    }

    public static synchronized boolean shouldInitialize(Context context) {
        if (initialized || !isMainProcess(context)) {
            return false;
        }
        // Set under the class lock, so of two concurrent first callers only one gets true.
        initialized = true;
        return true;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // An unknown process name counts as the main process, so setup is not skipped when the
        // name cannot be found.
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
