/*
 * Starts another installed app by package name through its launcher intent. It returns true once
 * the activity start is issued, and false when no launch intent exists or an exception is thrown;
 * failures can optionally be tracked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AppLauncher {
    public static final AppLauncher INSTANCE = new AppLauncher();

    private AppLauncher() {
    }

    public final boolean launchApp(Context context, String packageName, boolean reportFailure) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntentForPackage;
            if (packageManager != null) {
                launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
            } else {
                launchIntentForPackage = null;
            }
            if (launchIntentForPackage != null) {
                // NEW_TASK is needed because the context may not be an Activity, and starting an
                // activity from a non-Activity context requires it.
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntentForPackage);
                AppLog2.errorMulti(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("") + packageName + "]");
                return true;
            }
            AppLog2.errorMulti(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("") + packageName + StringDecoder2.decode(""));
            // Code 3 marks a missing launch intent, while the catch block below reports 2 for a
            // thrown error.
            if (reportFailure) {
                GuideToAppHelper.INSTANCE.trackEvent(2, 3);
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.errorMulti(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
            if (reportFailure) {
                GuideToAppHelper.INSTANCE.trackEvent(2, 2);
                return false;
            }
            return false;
        }
    }

    /**
     * Default-argument bridge: when bit 4 of mask is set, reportFailure falls back to false;
     * marker is ignored.
     */
    public static boolean launchApp$default(AppLauncher appLauncher, Context context, String packageName, boolean reportFailure, int mask, Object marker) {
        boolean report;
        if ((mask & 4) != 0) {
            report = false;
        } else {
            report = reportFailure;
        }
        return appLauncher.launchApp(context, packageName, report);
    }
}
