package unnamed;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RiskRepository {
    public static final RiskRepository instance = new RiskRepository();

    private RiskRepository() {
    }

    private String getConfigJson() {
        JSONObject rc = RemoteConfig.INSTANCE.getPendingConfig();
        String str = null;
        if (rc != null) {
            str = rc.optString(Strings2.decode(""));
        }
        return str == null ? "" : str;
    }


    // Returns the configured entry whose id matches the given one, or the fallback.
    private RiskState.Config findMatchingConfig(String configJson, RiskState.Config fallback) {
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
                            String serverId = id.toUpperCase(Locale.ROOT);
                            Preconditions2.checkNotNull(serverId, Strings2.decode(""));
                            String riskCode = configJson.toUpperCase(Locale.ROOT);
                            Preconditions2.checkNotNull(riskCode, Strings2.decode(""));
                            if (Preconditions2.areEqual(serverId, riskCode)) {
                                return new RiskState.Config(configJson, ((JSONObject)obj).optInt(Strings2.decode(""), fallback.isEnabled() ? 1 : 2) == 1, ((JSONObject)obj).optInt(Strings2.decode(""), fallback.isVisible() ? 1 : 2) == 1);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    public RiskState.Config getPrimaryConfig() {
        String id = RiskState.instance.getConfigJson();
        return findMatchingConfig(id, new RiskState.Config("", true, false));
    }

    public RiskState.Config getSecondaryConfig() {
        String id = RiskState.instance.getPrimaryConfig();
        return findMatchingConfig(id, new RiskState.Config("", true, true));
    }

    public RiskState.Config getTertiaryConfig() {
        String id = RiskState.instance.getSecondaryConfig();
        return findMatchingConfig(id, new RiskState.Config("", true, false));
    }

    public RiskState.Config getFallbackConfig() {
        String id = RiskState.instance.getElevenSet();
        return findMatchingConfig(id, new RiskState.Config("", true, false));
    }
}
