package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Runtime permission check used before reading the network state. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether the app holds the given permission (false for a null context or name). */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            return false;
        }
    }
}
