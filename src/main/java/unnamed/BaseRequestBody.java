/*
 * Base for JSON request bodies. writeBase puts shared config values, a hash of the current time,
 * device and app-info objects, and the app key into the given object. The device and app-info
 * objects are built from the application context that getContext supplies.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequestBody extends JsonModel {

    /**
     * Built again on each call from the application context and never cached, so every write sees
     * current device data.
     */
    public final JSONObject getDeviceJson() {
        return InfoJsonBuilder.INSTANCE.buildDeviceJson(getContext());
    }

    public final JSONObject getAppInfoJson() {
        return InfoJsonBuilder.INSTANCE.buildAppInfoJson(getContext());
    }

    public final Context getContext() {
        return com.callevex.resea.MainApp.Companion.getContext();
    }

    public final String getAppKey() {
        return JsonConfig.Defaults.INSTANCE.getAppKey();
    }

    @Override
    protected void writeBase(@NonNull JSONObject json) throws JSONException {
        json.put(StringFog.decrypt(""), JsonConfig.INSTANCE.getName());
        json.put(StringFog.decrypt(""), JsonConfig.INSTANCE.getTitle());
        // Hashing the millisecond clock gives a value that changes from one millisecond to the
        // next.
        json.put(StringFog.decrypt(""), HashUtil.INSTANCE.hashString(String.valueOf(System.currentTimeMillis())));
        json.put(StringFog.decrypt(""), getDeviceJson());
        json.put(StringFog.decrypt(""), getAppInfoJson());
        json.put(StringFog.decrypt(""), getAppKey());

    }
}
