/*
 * Keeps three session report settings behind one lock. They are filled from a json object that
 * gives durations in seconds and stored in milliseconds.
 */
package sg.bigo.ads.controller.config2;

import org.json.JSONObject;

import sg.bigo.ads.api.model.SessionSettings;

import unnamed.StringDecoder2;

/** The session report settings of the SDK config (durations given in seconds). */
public final class SessionConfig implements SessionSettings {
    private boolean reportEnabled;
    private long minDuration;
    /**
     * Preset to 30 minutes: 30 * 60 * 1000 = 1,800,000 ms.
     */
    private long resetInterval = 30 * 60 * 1000L;

    public synchronized void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        // Each key falls back to the current value, so a missing key leaves that setting
        // unchanged. The fallback is divided by 1000 and multiplied back, so 1,800,000 ms becomes
        // 1800 and then 1,800,000 again.
        reportEnabled = json.optInt(StringDecoder2.decode(""), reportEnabled ? 1 : 0) == 1;
        minDuration = json.optLong(StringDecoder2.decode(""), minDuration / 1000L) * 1000L;
        resetInterval = json.optLong(StringDecoder2.decode(""), resetInterval / 1000L) * 1000L;
    }

    @Override
    public synchronized boolean isReportEnabled() {
        return reportEnabled;
    }

    @Override
    public synchronized long getMinDuration() {
        return minDuration;
    }

    @Override
    public synchronized long getResetInterval() {
        return resetInterval;
    }
}
