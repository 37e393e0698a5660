/*
 * Keeps one process-wide pair of connect and read timeouts in milliseconds, which a JSON config
 * section can update in place.
 */
package sg.bigo.ads.core.settings;

import org.json.JSONObject;

/** The network section of the SDK config: request timeouts. */
public final class NetworkConfig {
    public static final class Holder {
        private static final NetworkConfig INSTANCE = new NetworkConfig();

        public static NetworkConfig get() {
            return INSTANCE;
        }
    }

    public int connectTimeoutMs = 15000;
    public int readTimeoutMs = 15000;

    private NetworkConfig() {
    }

    /**
     * A missing or non-integer key keeps the current value because optInt falls back to it; a null
     * section changes nothing.
     */
    public synchronized void a(JSONObject json) {
        if (json == null) {
            return;
        }
        connectTimeoutMs = json.optInt("connect_timeout", connectTimeoutMs);
        readTimeoutMs = json.optInt("read_timeout", readTimeoutMs);
    }
}
