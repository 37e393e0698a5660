package sg.bigo.ads.controller.ui;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the config loads of the SDK apart: state -1 idle, 0 loading, 1 loaded; an app id whose
 * load failed (no config for it) is not asked again for a while.
 */
public final class LoadTracker {
    static final long RETRY_INTERVAL_MS = 60_000L;
    private static final LoadTracker INSTANCE = new LoadTracker();

    public final AtomicInteger state = new AtomicInteger(-1);
    public volatile Map<String, Long> failureTimes;

    public static LoadTracker getInstance() {
        return INSTANCE;
    }

    /** The first failure time of a key counts: it is kept until the key may be asked again. */
    static boolean shouldRecord(Map<String, Long> failureTimes, String key) {
        return !failureTimes.containsKey(key);
    }

    public void markComplete() {
        state.set(1);
    }

    public boolean isAllowed(String appId) {
        Map<String, Long> times = failureTimes;
        if (times == null) {
            return true;
        }
        Long failedAt = times.get(appId);
        if (failedAt == null) {
            return true;
        }
        if (SystemClock.elapsedRealtime() - failedAt >= RETRY_INTERVAL_MS) {
            times.remove(appId);
            return true;
        }
        return false;
    }
}
