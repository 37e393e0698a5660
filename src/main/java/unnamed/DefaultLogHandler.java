/*
 * Logs under the simple name of Logger2 as the tag; debug, info and error pass straight to the
 * matching Log call.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** {@link LogHandler} writing to logcat; a warning is written once per message. */
public class DefaultLogHandler implements LogHandler {
    private static final String TAG = Logger2.class.getSimpleName();
    private static final Set<String> warned = new HashSet<>();

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void warning(String message, Throwable t) {
        // The set is static and never cleared, so each distinct warning text is logged once per
        // process; the lock is needed because HashSet is not thread-safe.
        synchronized (warned) {
            if (!warned.add(message)) {
                return;
            }
        }
        Log.w(TAG, message, t);
    }

    @Override
    public void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
