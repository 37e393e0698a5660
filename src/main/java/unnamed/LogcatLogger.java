/*
 * LogPrinter that writes each line to Logcat at debug level under a fixed decoded tag.
 */
package unnamed;

import android.util.Log;

/**
 * 使用Logcat的Logger
 */
public class LogcatLogger implements LogPrinter {
    /**
     * {@inheritDoc}
     */
    @Override
    public void print(String log) {
        Log.d(StringDecoder2.decode("KA=="), log);
    }
}
