/*
 * Joins its string arguments and writes them to the Android log under one shared tag: at error
 * level from e and at debug level from d. Both write only while enabledFlag is true, and it starts
 * false.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppLogger2 {

    public static final String TAG = StringDecoder.decode(StringDecoder2.decode(""));

    private static AtomicBoolean debugFlag = new AtomicBoolean(false);

    /**
     * This is the gate read by isEnabled; e and d return before building any string while it is
     * false.
     */
    private static AtomicBoolean enabledFlag = new AtomicBoolean(false);

    public static void e(String... msg) {
        debug();
        if (!isEnabled()) return;
        // Parts are joined with no separator, so e("a", "b") logs "ab".
        StringBuilder sb = new StringBuilder();
        for (String m : msg) {
            sb.append(m);
        }
        Log.e(TAG, sb.toString());
    }

    private static int enabled() {
        return 1;
    }

    public static void d(String... msg) {
        enabled();
        if (!isEnabled()) return;
        StringBuilder sb = new StringBuilder();
        for (String m : msg) {
            sb.append(m);
        }
        Log.d(TAG, sb.toString());
    }

    public static boolean isEnabled() {
        enabled();
        return enabledFlag.get();
    }

    private static int debug() {
        return 1;
    }
}
