package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The ad managers' log and their per-slot-key show record: when an ad was last shown or closed,
 * how many were shown in the current counting period (one day) and when that period began.
 */
public final class Storage {
    public static final Storage INSTANCE = new Storage();
    public static final Storage logger = INSTANCE;
    private static final String PREFS = "ad_show_record";
    private static final long PERIOD_MS = 24L * 60 * 60 * 1000;

    private SharedPreferences prefs;

    private Storage() {
    }

    public boolean isDebug() {
        return DebugLogKt.isEnabled();
    }

    public void log(String tag, String message) {
        if (isDebug()) {
            Log.d(tag, message);
        }
    }

    public void logDebug(String tag, String message) {
        if (isDebug()) {
            Log.d(tag, message);
        }
    }

    /** The first part is the tag, the others make the message. */
    public void logInfo(String... parts) {
        if (!isDebug() || parts.length == 0) {
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            message.append(parts[i]);
        }
        Log.i(parts[0], message.toString());
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = sg.bigo.ads.common.lifecycle.AppContext.context;
            if (context == null) {
                return null;
            }
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private final java.util.Map<String, Long> memory = new java.util.concurrent.ConcurrentHashMap<>();

    private long get(String key, String field) {
        SharedPreferences p = prefs();
        if (p != null) {
            return p.getLong(key + "." + field, 0L);
        }
        Long value = memory.get(key + "." + field);
        return value == null ? 0L : value;
    }

    private void put(String key, String field, long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putLong(key + "." + field, value).apply();
        } else {
            memory.put(key + "." + field, value);
        }
    }

    /** Time of the last show or close. */
    public void setTimestamp(String key, long time) {
        put(key, "last", time);
    }

    public long getLastShown(String key) {
        return get(key, "last");
    }

    /** An ad was shown: counts it in the current period. */
    public synchronized void setLastLoad(String key, long time) {
        if (get(key, "first") == 0L) {
            put(key, "first", time);
        }
        put(key, "count", get(key, "count") + 1);
    }

    public long getFirstShown(String key) {
        return get(key, "first");
    }

    public long getShowCount(String key) {
        return get(key, "count");
    }

    /** Milliseconds left in the current counting period; zero or less when none runs. */
    public long getNextAllowed(String key) {
        long start = get(key, "period");
        return start == 0L ? 0L : start + PERIOD_MS - System.currentTimeMillis();
    }

    /** Starts a new counting period. */
    public synchronized void resetTimer(String key) {
        put(key, "period", System.currentTimeMillis());
        put(key, "count", 0L);
        put(key, "first", 0L);
    }
}
