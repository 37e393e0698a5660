/*
 * Holds four string constants, each decoded once when the class loads, and a check for whether the
 * app's own package holds a given permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static final String firstKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String secondKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String thirdKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String fourthKey = StringDecoder.decode(StringDecoder2.decode(""));


    public static boolean hasPermission(Context context, String permission) {
        constantOne();
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            if (packageManager != null && packageName != null) {
                // Zero is PackageManager.PERMISSION_GRANTED, so any other result, such as denied,
                // is logged along with the permission name.
                if (packageManager.checkPermission(permission, packageName) != 0) {
                    AppLog.logDebugTag(StringDecoder.decode(StringDecoder2.decode("")) + permission
                            + StringDecoder.decode(StringDecoder2.decode("")));
                    return false;
                }
                return true;
            }
            // If the package manager or the package name is null, the check cannot run and reports
            // false.
            AppLog.logDebugTag(StringDecoder.decode(StringDecoder2.decode("")));
            return false;
        } catch (Exception e) {
            // Any exception, including one thrown by a null context, is printed and yields false
            // rather than propagating.
            e.printStackTrace();
            return false;
        }
    }

    private static int constantOne() {
        return 1;
    }
}
