/*
 * Every call fetches the settings again through JsonConfigLoader.getSecondaryConfig. When that
 * returns null, the delegate counts as disabled and each getter returns its given default.
 */
package unnamed;

import org.json.JSONObject;

/** Reads the event framework's settings from the app's shipped settings (JsonConfigLoader). */
public class ConfigDelegate {
    private final AppComponents2 components;

    public ConfigDelegate(AppComponents2 components) {
        this.components = components;
    }

    private JSONObject config() {
        return JsonConfigLoader.getSecondaryConfig(components.getContext());
    }

    public boolean isEnabled() {
        return config() != null;
    }

    public int getInt(String key, int defValue) {
        JSONObject config = config();
        // Keys missing from a loaded config also fall back to defValue, since optInt and optString
        // take it as the fallback.
        return config == null ? defValue : config.optInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        JSONObject config = config();
        return config == null ? defValue : config.optString(key, defValue);
    }

    public String getAppId() {
        return components.getContext().getPackageName();
    }
}
