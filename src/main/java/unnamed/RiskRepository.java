/*
 * Resolves four named settings, each an enabled flag and a visible flag, from a JSON array inside
 * the pending remote config. Each public getter passes its id and a built-in default to
 * findMatchingConfig, which returns the first array entry whose id matches case-insensitively, or
 * the default when nothing matches or the JSON fails to parse.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RiskRepository {
    /**
     * Single shared instance; the private constructor blocks others.
     */
    public static final RiskRepository instance = new RiskRepository();

    private RiskRepository() {
    }

    /**
     * Yields an empty string when there is no pending config, which findMatchingConfig treats as
     * no data.
     */
    private String getConfigJson() {
        JSONObject rc = FeedbackMailHelper.INSTANCE.getPendingConfig();
        String str = null;
        if (rc != null) {
            str = rc.optString(Strings2.decode(""));
        }
        return str == null ? "" : str;
    }


    // Returns the configured entry whose id matches the given one, or the fallback.
    private Constants2.Config findMatchingConfig(String configJson, Constants2.Config fallback) {
        // The config text is read twice, once for this check and once for parsing below.
        boolean hasData = getConfigJson().length() > 0;
        if (hasData) {
            try {
                JSONArray data = new JSONArray(getConfigJson());
                if (data.length() > 0) {
                    for (int i = 0, len = data.length(); i < len; i++) {
                        Object obj = data.get(i);
                        if (obj != null && obj instanceof JSONObject) {
                            String id = ((JSONObject)obj).optString(Strings2.decode(""));
                            Preconditions2.checkNotNull(id, Strings2.decode(""));
                            // Both sides are upper-cased with Locale.ROOT so the match ignores
                            // case without depending on the device language.
                            String serverId = id.toUpperCase(Locale.ROOT);
                            Preconditions2.checkNotNull(serverId, Strings2.decode(""));
                            String riskCode = configJson.toUpperCase(Locale.ROOT);
                            Preconditions2.checkNotNull(riskCode, Strings2.decode(""));
                            if (Preconditions2.areEqual(serverId, riskCode)) {
                                // Each flag is true only when its value is 1; a missing key
                                // defaults to 1 or 2 from the fallback, so with an enabled
                                // fallback an absent key stays true and a stored 2 turns it false.
                                return new Constants2.Config(configJson, ((JSONObject)obj).optInt(Strings2.decode(""), fallback.isEnabled() ? 1 : 2) == 1, ((JSONObject)obj).optInt(Strings2.decode(""), fallback.isVisible() ? 1 : 2) == 1);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    public Constants2.Config getPrimaryConfig() {
        String id = Constants2.Strings2.INSTANCE.getFirst();
        return findMatchingConfig(id, new Constants2.Config("", true, false));
    }

    public Constants2.Config getSecondaryConfig() {
        String id = Constants2.Strings2.INSTANCE.getSecond();
        // Unlike the other three, this default is visible as well as enabled.
        return findMatchingConfig(id, new Constants2.Config("", true, true));
    }

    public Constants2.Config getTertiaryConfig() {
        String id = Constants2.Strings2.INSTANCE.getThird();
        return findMatchingConfig(id, new Constants2.Config("", true, false));
    }

    public Constants2.Config getFallbackConfig() {
        String id = Constants2.Strings2.INSTANCE.getFourth();
        return findMatchingConfig(id, new Constants2.Config("", true, false));
    }
}
