/*
 * Holds the batching settings for event reporting: batch size, retry interval and row expiry, with
 * defaults that a JSON object can replace.
 */
package sg.bigo.ads.core.report.config;

import org.json.JSONObject;

import unnamed.StringDecoder2;

public final class CacheConfig {
    public int intervalMs;
    public int maxCount;
    public int expireMs;

    public CacheConfig() {
        resetDefaults();
    }

    private void resetDefaults() {
        maxCount = 10;
        intervalMs = 900000;
        expireMs = 259200000;
    }

    /**
     * Eighty percent of maxCount, rounded; the default of 10 gives 8.
     */
    public final int getFlushThreshold() {
        return Math.round(maxCount * 0.8f);
    }

    public final void updateFrom(JSONObject jSONObject) {
        if (jSONObject == null) {
            resetDefaults();
            return;
        }
        maxCount = jSONObject.optInt(StringDecoder2.decode(""), 10);
        // JSON values are read in seconds and stored in milliseconds. A missing or zero value
        // falls back to 900000 ms, which is 15 minutes.
        intervalMs = jSONObject.optInt(StringDecoder2.decode("")) * 1000;
        if (intervalMs == 0) {
            intervalMs = 900000;
        }
        expireMs = jSONObject.optInt(StringDecoder2.decode("")) * 1000;
    }
}
