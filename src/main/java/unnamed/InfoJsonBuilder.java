/*
 * Builds two JSON objects of device facts and app facts from the Build constants, the given
 * Context and its package manager. The singleton INSTANCE holds no state, so the two builders can
 * be called in any order and any number of times. Each builder swallows its own exceptions and
 * returns whatever keys were put before the failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device and app facts that go with each request body. */
public final class InfoJsonBuilder {
    public static final InfoJsonBuilder INSTANCE = new InfoJsonBuilder();

    private InfoJsonBuilder() {
    }

    public final JSONObject buildDeviceJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            // The network entry is whatever NetworkUtils.getNetworkTypeName reports for this
            // Context. A JSONException ends the puts early, but the keys already added stay in the
            // result.
            json.put("network", NetworkUtils.getNetworkTypeName(context));
        } catch (JSONException ignored) {
        }
        return json;
    }

    public final JSONObject buildAppInfoJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", context.getPackageName());
            // When the package lookup throws, packageName is already set, but versionName and
            // versionCode are left out of the result.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("versionName", info.versionName);
            json.put("versionCode", info.versionCode);
        } catch (Exception ignored) {
        }
        return json;
    }
}
