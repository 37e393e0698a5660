package sg.bigo.ads.api.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * How the SDK sends the trackers of its ads, from the main section of its config: whether it
 * sends them at all, and on which answer statuses it tries again.
 */
public class AdInstance {
    public boolean enabled = true;
    private final Set<Integer> retryCodes = new HashSet<>();

    public AdInstance() {
        for (int code = 500; code < 600; code++) {
            retryCodes.add(code);
        }
    }

    public synchronized void a(JSONObject json) {
        if (json == null) {
            return;
        }
        enabled = json.optInt("tracker_enabled", enabled ? 1 : 0) == 1;
        JSONArray codes = json.optJSONArray("tracker_retry_codes");
        if (codes != null) {
            retryCodes.clear();
            for (int i = 0; i < codes.length(); i++) {
                retryCodes.add(codes.optInt(i));
            }
        }
    }

    /** A tracker kind is tried at most this often. */
    public int maxRetries = 3;
    /** Time between two tries of unsent trackers. */
    public long retryIntervalMillis = 30000L;

    public boolean canRequest(int count) {
        return count < maxRetries;
    }

    public boolean isDue(long lastTime, long now) {
        return now - lastTime >= retryIntervalMillis;
    }

    public synchronized boolean canRetry(int code) {
        return retryCodes.contains(code);
    }
}
