/*
 * Measures elapsed time on the boot-based nanosecond clock and reports it in milliseconds as a
 * double.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedTimer {
    private static final double NANOS_TO_MILLIS = (1.0d / Math.pow(10.0d, 6.0d));

    @TargetApi(17)
    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long longTime) {
        // Example: a start taken 2,500,000 ns ago yields 2.5 ms.
        return (nowNanos() - longTime) * NANOS_TO_MILLIS;
    }
}
