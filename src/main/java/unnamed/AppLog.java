/*
 * Gates Android logging behind one flag read when the class loads, and every method returns
 * without writing when the flag is off. The pair methods pass tag and message straight to Log. The
 * varargs methods treat the first element as the tag and join the rest, with no separators, into
 * the message.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    /**
     * Read once from ObbFileHelper during class initialisation. The field is never reassigned in
     * this class, so later changes to the stored value are not seen here.
     */
    private static boolean enabled = ObbFileHelper.getBoolean(StringDecoder.decode(StringDecoder2.decode("")));
    private static String tag = StringDecoder.decode(StringDecoder2.decode(""));

    private static int checkState() {
        return 1;
    }

    public static boolean isEnabled() {
        checkState();
        return enabled;
    }

    public static void logThrowable(String tg, Throwable t) {
        checkState();
        if (isEnabled()) {
            Log.e(tg, " ", t);
        }
    }

    /**
     * Example: logErrorArgs("T", "a", "b") logs "ab" under tag "T". A single argument logs an
     * empty message. An empty array throws ArrayIndexOutOfBoundsException at args[0] when logging
     * is enabled.
     */
    public static void logErrorArgs(String... args) {
        checkState();
        if (!isEnabled()) return;

        StringBuilder sb = new StringBuilder();
        int i = 1;

        while (i < args.length) {
            sb.append(args[i]);
            i++;
        }

        Log.e(args[0], sb.toString());
    }

    public static void logErrorPair(String tag, String message) {
        checkState();
        if (isEnabled()) {
            Log.e(tag, message);
        }
    }

    public static void logError(String tg, String msg, Throwable t) {
        checkState();
        if (isEnabled()) {
            Log.e(tg, msg, t);
        }
    }

    public static void logVerbose(String tag, String message) {
        checkState();
        if (isEnabled()) {
            Log.v(tag, message);
        }
    }

    public static void logDebugPair(String tag, String message) {
        checkState();
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void logDebugTag(String tg) {
        checkState();
        if (isEnabled()) {
            Log.d(tg, " ");
        }
    }

    public static void logInfoPair(String tg, String msg) {
        checkState();
        if (isEnabled()) {
            Log.i(tg, msg);
        }
    }

    public static void logDebugArgs(String... args) {
        checkState();
        if (!isEnabled()) return;

        StringBuilder sb = new StringBuilder();
        int i = 1;

        while (i < args.length) {
            sb.append(args[i]);
            i++;
        }

        Log.d(args[0], sb.toString());
    }

    public static void logWarn(String tag, String msg) {
        checkState();
        if (isEnabled()) {
            Log.w(tag, msg);
        }
    }

    public static void logInfo(String... args) {
        checkState();
        if (!isEnabled()) return;

        StringBuilder sb = new StringBuilder();
        int i = 1;

        while (i < args.length) {
            sb.append(args[i]);
            i++;
        }

        Log.i(args[0], sb.toString());
    }

    /**
     * Joins like the String variants but accepts any objects, and the tag is args[0].toString(),
     * so a null first element throws NullPointerException when logging is enabled.
     */
    public static void logDebug(Object... args) {
        checkState();
        if (!isEnabled()) return;

        StringBuilder sb = new StringBuilder();
        int i = 1;

        while (i < args.length) {
            sb.append(args[i]);
            i++;
        }

        Log.d(args[0].toString(), sb.toString());
    }
}
