/*
 * Sends debug, info and error messages to android.util.Log only while AppLog.isEnabled() reports
 * logging on; each method checks that switch first and does nothing otherwise, and the Multi
 * variants join several parts into one message.
 */
package unnamed;

import android.util.Log;

public class AppLog2 {
    // The first element is the tag, the rest form the message.
    public static void debugMulti(String... parts) {
        if (isEnabled()) {
            StringBuilder builder = new StringBuilder();

            // Starting at index 1 skips the tag, and a separator from StringDecoder2 goes between
            // parts but not after the last, so ("T", "a", "b") logs "a", separator, "b" under tag
            // "T"; callers must pass at least the tag, because parts[0] is read even when no
            // message parts follow.
            for (int i = 1; i < parts.length; ++i) {
                builder.append(parts[i]);
                if (i != parts.length - 1) {
                    builder.append(StringDecoder2.decode("Zw=="));
                }
            }

            Log.d(parts[0], builder.toString());
        }
    }

    public static void debug(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, message);
        }
    }

    /**
     * Delegates to AppLog, so one switch controls both logging classes.
     */
    public static boolean isEnabled() {
        return AppLog.isEnabled();
    }

    public static void debugMarker(String tag) {
        if (isEnabled()) {
            // Logs a single space, which only marks that this point was reached under the tag.
            Log.d(tag, " ");
        }

    }

    // The first element is the tag, the rest form the message.
    public static void errorMulti(String... parts) {
        if (isEnabled()) {
            StringBuilder builder = new StringBuilder();

            // Joins the parts the same way as debugMulti, but logs at error level.
            for (int i = 1; i < parts.length; ++i) {
                builder.append(parts[i]);
                if (i != parts.length - 1) {
                    builder.append(StringDecoder2.decode("Zw=="));
                }
            }

            Log.e(parts[0], builder.toString());
        }
    }

    public static void error(String tag, String message) {
        if (isEnabled()) {
            Log.e(tag, message);
        }
    }
}
