package sg.bigo.ads.core.bid.config;

import org.json.JSONObject;

/** The bidding section of the SDK config: whether ads are bid for, and the bid timeout. */
public final class BidConfig {
    public boolean enabled;
    public int timeoutMs = 3000;

    public synchronized void a(JSONObject json) {
        if (json == null) {
            return;
        }
        enabled = json.optInt("bid_enabled", enabled ? 1 : 0) == 1;
        timeoutMs = json.optInt("bid_timeout", timeoutMs);
    }
}
