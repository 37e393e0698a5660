/*
 * Builds the list of NotificationConfig payment-type entries from a JSON array string stored in
 * the pending config. A missing config, an empty string, an empty array or any parse error gives a
 * fixed default list instead. The first non-empty config string is also posted once for logging.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayTypeProvider {
    /**
     * Static, so the logging runs once for all instances while the class stays loaded.
     */
    private static boolean analyticsReported;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultsMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final void logMessage(String arg1) {
        AppLog2.info(StringDecoder2.decode(""), StringDecoder2.decode("") + arg1);
    }

    private final JSONObject loadConfigJson() {
        return FeedbackMailHelper.INSTANCE.getPendingConfig();
    }

    // Falls back to the default list when the config is missing, empty or invalid.
    public final List<NotificationConfig> getPayTypes() {
        // Any exception, including a malformed array string, is caught below and turns into the
        // defaults.
        try {
            JSONObject json = loadConfigJson();
            if (json == null) {
                return getDefaultPayTypes();
            }
            String json_string = json.optString(StringDecoder2.decode(""));
            if (json_string == null || json_string.length() == 0) {
                return getDefaultPayTypes();
            }
            // The flag is set before posting, so later calls skip logging even before the posted
            // task runs.
            if (!analyticsReported) {
                analyticsReported = true;
                final String str = json_string;
                DebugRunner.INSTANCE.post(() -> logMessage(str));
            }
            // The config value is itself a string that is parsed as a JSON array.
            JSONArray json_array = new JSONArray(json_string);
            if (json_array.length() == 0) {
                return getDefaultPayTypes();
            }
            List<NotificationConfig> result = new ArrayList<>();
            int length = json_array.length();
            for (int i = 0; i < length; i++) {
                // An element that is not an object gives null here, and the resulting exception
                // sends the whole call to the defaults.
                JSONObject obj = json_array.optJSONObject(i);
                String str2 = obj.optString(StringDecoder2.decode(""));
                int font_size = obj.optInt(StringDecoder2.decode(""));
                int font_color = obj.optInt(StringDecoder2.decode(""));
                // Configured entries take a name and two ints from the element, with fixed 0,
                // false, 24 and null; e.g. a two-element array gives two entries.
                result.add(new NotificationConfig(str2, font_size, font_color, 0, false, 24, null));
            }
            return result;
        } catch (Exception error) {
            return getDefaultPayTypes();
        }
    }

    public final List<NotificationConfig> getDefaultPayTypes() {
        List<NotificationConfig> result = new ArrayList<>();
        // Nine fixed names, each given 0, 0, 0, true, 8 and null, unlike configured entries.
        for (String name : (List<String>) CollectionUtils2.asList(new String[]{StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("")})) {
            result.add(new NotificationConfig(name, 0, 0, 0, true, 8, null));
        }
        return result;
    }
}
