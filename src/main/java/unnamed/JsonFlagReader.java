/*
 * Reads on/off flags from JSON config, where only the integer 1 means on. isEnabled reads one flag
 * from FeedbackMailHelper's pending config, with default false and logging on. parseFlag does the
 * work and pairs the result with a message that stays empty unless reading failed.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonFlagReader extends AppLogger {
    private static final String logTag = l9P_N.v1uBHa_y("");

    public static final JsonFlagReader INSTANCE = new JsonFlagReader();

    private JsonFlagReader() {
    }

    public final boolean isEnabled() {
        return ((Boolean) parseFlag(FeedbackMailHelper.INSTANCE.getPendingConfig(), l9P_N.v1uBHa_y(""), false, l9P_N.v1uBHa_y(""), true).getFirst()).booleanValue();
    }

    // A value of 1 means on; a missing key or a missing or unreadable object gives the default.
    public final Pair<Boolean, String> parseFlag(JSONObject json, String key, boolean defaultValue, String name, boolean log) {
        IntrinsicChecks.checkNotNullParameter(key, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(name, l9P_N.v1uBHa_y(""));
        String message = l9P_N.v1uBHa_y("");
        boolean enabled;
        if (json != null) {
            enabled = true;
            // The fallback is chosen so a missing key resolves to defaultValue: default true gives
            // 1 (on) and default false gives 2 (off). Any stored value other than 1, for example
            // 0, turns the flag off.
            int fallback = defaultValue ? 1 : 2;
            try {
                if (json.optInt(key, fallback) != 1) {
                    enabled = false;
                }
                message = "";
            } catch (Exception e) {
                if (isDebug()) {
                    e.printStackTrace();
                }
                message = l9P_N.v1uBHa_y("") + e.getMessage() + ']';
                enabled = defaultValue;
            }
        } else {
            enabled = defaultValue;
        }
        // The log line records the flag name, the result and the default, followed by any error
        // message.
        if (log) {
            AppLog.logDebugPair(logTag, l9P_N.v1uBHa_y("") + name + l9P_N.v1uBHa_y("") + enabled + l9P_N.v1uBHa_y("") + defaultValue + ')' + message);
        }
        return new Pair<>(Boolean.valueOf(enabled), message);
    }
}
