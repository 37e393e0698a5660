package unnamed;

import com.callevex.resea.MainApp;

import org.json.JSONObject;

final class ConfigFactory extends Lambda<JSONObject> implements Function0<JSONObject> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject secondaryConfig = JsonConfigLoader.getSecondaryConfig(MainApp.INSTANCE.getInstance().getApplicationContext());
        String decode = Strings2.decode("");
        return secondaryConfig.optJSONObject(decode);
    }
}
