/*
 * Writes log lines through android.util.Log under one fixed tag, filtered by a mode that
 * isLoggable checks against CommonInit's debug switch. log, info and warn are shortcuts for print
 * at the error, info and warn priorities (6, 4 and 5).
 */
package sg.bigo.ads.common.log;

import android.util.Log;

import sg.bigo.ads.common.utils.CommonInit;

import unnamed.StringDecoder2;

public final class AdLogger {
    public static void print(int mode, int priority, String tag, String message) {
        if (isLoggable(mode)) {
            // Mode 0 folds the caller's tag into the message, because Log.println always gets the
            // same fixed tag. Other modes drop the caller's tag.
            if (mode == 0) {
                message = new StringBuilder(StringDecoder2.decode("")).append(tag).append(StringDecoder2.decode("")).append(message).toString();
            }
            Log.println(priority, StringDecoder2.decode(""), message);
        }
    }

    public static void log(int mode, String tag, String message) {
        print(mode, 6, tag, message);
    }

    public static void info(String tag, String message) {
        print(0, 4, tag, message);
    }

    // modes 0 and 1 are only printed when the debug switch is on, mode 2 always
    private static boolean isLoggable(int mode) {
        // init runs before every check, so the debug switch is read after it. Any mode other than
        // 0, 1 or 2 is never printed.
        CommonInit.init();
        if (CommonInit.isDebugEnabled()) {
            return mode == 2 || mode == 1 || mode == 0;
        }
        return mode == 2;
    }

    public static void warn(String tag, String message) {
        print(0, 5, tag, message);
    }
}
