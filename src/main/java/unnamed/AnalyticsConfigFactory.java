/*
 * Function object that returns one nested object from the secondary JSON config, which it reads
 * through the application context.
 */
package unnamed;

import com.callevex.resea.MainApp;

import org.json.JSONObject;

final class AnalyticsConfigFactory extends Lambda<JSONObject> implements Function0<JSONObject> {
    public static final AnalyticsConfigFactory INSTANCE = new AnalyticsConfigFactory();

    AnalyticsConfigFactory() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject secondaryConfig = JsonConfigLoader.getSecondaryConfig(MainApp.INSTANCE.getInstance().getApplicationContext());
        String decode = Strings2.decode("");
        // optJSONObject gives null when that key is absent or holds no object, so callers must
        // allow for null.
        return secondaryConfig.optJSONObject(decode);
    }
}
