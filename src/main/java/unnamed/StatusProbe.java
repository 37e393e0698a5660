package unnamed;

import java.io.File;

/**
 * Whether the device is rooted, as AnalyticsReporter reports it: 1 when an su binary is present,
 * 0 when none is, 2 when the file system can't be asked.
 */
public final class StatusProbe {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/su/bin/su"
    };

    private StatusProbe() {
    }

    public static int getLevel() {
        try {
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return 1;
                }
            }
            return 0;
        } catch (Throwable t) {
            return 2;
        }
    }
}
