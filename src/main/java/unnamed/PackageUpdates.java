/*
 * Static PackageManager lookups for a package's version code, version name, label and whether it
 * is installed. A further check reports whether this app has been updated since it was installed.
 * The lookups return a fallback instead of throwing: -1, an empty string or false. The fallback is
 * used when the context or name is null or the package cannot be read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUpdates {
    private static int guard() {
        return 1;
    }
    
    public static int getVersionCode(Context context, String packageName) {
        guard();
        
        int versionCode = -1;
        if (context != null && packageName != null) {
            try {
                // Flag 1024 is passed to getPackageInfo, and only versionCode is read from the
                // result.
                versionCode = context.getPackageManager().getPackageInfo(packageName, 1024).versionCode;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
            }
        }
        
        return versionCode;
    }
    
    public static String getVersionName(Context context, String packageName) {
        guard();

        String versionName = "";
        if (context != null && packageName != null) {
            try {
                // PackageInfo.versionName can itself be null, so a caller can still receive null
                // from this method.
                versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (Exception ex) {
            }
        }

        return versionName;
    }

    public static String getAppLabel(Context context, String packageName) {
        guard();

        String label = "";
        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                // Wrapped in String.valueOf because getApplicationLabel returns a CharSequence.
                label = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
            } catch (Exception ex) {
            }
        }

        return label;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        guard();

        if (context == null || packageName == null) {
            return false;
        }
        try {
            // A successful lookup means the package is installed; any exception, including
            // NameNotFoundException, is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isUpdatedApp(Context context) {
        guard();
        // Passing null makes isUpdated fetch this app's own PackageInfo.
        return PackageUpdates.isUpdated(context, (PackageInfo) null);
    }
    
    public static boolean isUpdated(Context context, PackageInfo packageInfo) {
        guard();
        
        boolean isUpdated = false;
        
        // With no PackageInfo supplied, this app's own info is fetched; a failure, including a
        // null context, leaves it null.
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        // PackageInfo that could not be read counts as updated. Otherwise the app is updated when
        // lastUpdateTime is later than firstInstallTime, which are equal after a fresh install:
        // installed at 1000 and updated at 5000 gives true.
        if (packageInfo == null) {
            isUpdated = true;
        } else if (packageInfo.lastUpdateTime > packageInfo.firstInstallTime) {
            isUpdated = true;
        }
        
        return isUpdated;
    }
}
