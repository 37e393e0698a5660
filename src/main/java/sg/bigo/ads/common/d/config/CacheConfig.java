/*
 * Holds a retry count, a maximum attempt count and an expiry time, with defaults of 3, 20 and
 * 432,000,000 ms (five days); parseJson replaces them from JSON or restores the defaults when
 * given null.
 */
package sg.bigo.ads.common.d.config;

import org.json.JSONObject;

import unnamed.StringDecoder2;

public final class CacheConfig {

    public int retries;
    private int maxAttempts;
    public long expireMillis;

    public CacheConfig() {
        reset();
    }

    private void reset() {
        retries = 3;
        maxAttempts = 20;
        expireMillis = 432000000L;
    }

    /**
     * A stored value of 0 means unlimited, so it is reported as Integer.MAX_VALUE.
     */
    public final int getMaxAttempts() {
        return maxAttempts == 0 ? Integer.MAX_VALUE : maxAttempts;
    }

    public final void parseJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            reset();
            return;
        }
        retries = jSONObject.optInt(StringDecoder2.decrypt(""), 3);
        maxAttempts = jSONObject.optInt(StringDecoder2.decrypt(""), 20);
        // The JSON value is in seconds and is multiplied by 1000L. A missing key or 0 falls back
        // to the five-day default, so 60 becomes 60,000 ms.
        long optInt = jSONObject.optInt(StringDecoder2.decrypt("")) * 1000L;
        if (optInt == 0) {
            optInt = 432000000;
        }
        expireMillis = optInt;
    }

    /**
     * True once retries is 0 or negative.
     */
    public final boolean isExhausted() {
        return retries <= 0;
    }
}
