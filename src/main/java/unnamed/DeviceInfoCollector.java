/*
 * Builds the JSON facts about the device and the app that go with requests, through one shared
 * INSTANCE. The device and app objects come from InfoJsonBuilder and the user agent from
 * NetworkUtils, and getExtendedDeviceInfo merges the first two and adds the device id.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** The device and app facts that go with the app's requests. */
public final class DeviceInfoCollector {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    private DeviceInfoCollector() {
    }

    public final JSONObject getDeviceInfo(Context context) {
        return InfoJsonBuilder.INSTANCE.buildDeviceJson(context);
    }

    public final JSONObject getAppInfo(Context context) {
        return InfoJsonBuilder.INSTANCE.buildAppInfoJson(context);
    }

    /** Device and app facts in one object, with the device id. */
    public final JSONObject getExtendedDeviceInfo(Context context) {
        // The device object is the result and is changed in place, so each app key is copied into
        // it and overwrites a device key of the same name.
        JSONObject json = getDeviceInfo(context);
        JSONObject app = getAppInfo(context);
        // A JSONException stops the merge where it happens: keys already copied stay, and the
        // device id may be absent from the returned object.
        try {
            Iterator<String> keys = app.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, app.get(key));
            }
            // Written after the merge, so this value replaces any deviceId key that either builder
            // produced.
            json.put("deviceId", DeviceIdUtil.getOrCreateDeviceId(context));
        } catch (JSONException ignored) {
        }
        return json;
    }

    public final String getUserAgent(Context context) {
        return NetworkUtils.getUserAgent(context);
    }
}
