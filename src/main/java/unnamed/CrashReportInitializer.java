/*
 * Starts the Bugly crash reporter only when its classes can be loaded, using an app id read from
 * JSON config. initCrashReport first probes for the library, then readAppId checks the default
 * config and falls back to the secondary one. An empty id or a failing init is logged, not thrown,
 * so the caller never sees an exception from this path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;

public class CrashReportInitializer {
    public static final String TAG = StringDecoder.decode(StringDecoder2.decode(""));

    public static boolean isBuglyAvailable() {
        getSdkVersion();
        try {
            // Reflection probe: any Throwable, including a missing-class error, yields false, so
            // CrashReport is never called when the library is absent.
            Class.forName(StringDecoder.decode(StringDecoder2.decode("")));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void initCrashReport(Context context) {
        getPlatformId();
        if (isBuglyAvailable()) {
            String appId = readAppId(context);
            if (!TextUtils.isEmpty(appId)) {
                try {
                    CrashReport.initCrashReport(context, appId, false);
                } catch (Throwable e) {
                    // Catching Throwable keeps an init failure from propagating to the caller;
                    // only the message is logged.
                    AppLog.logErrorPair(TAG, StringDecoder.decode(StringDecoder2.decode("")) + e.getMessage());
                }
            } else {
                // Reached when neither config supplies a non-empty app id; initialization is
                // skipped.
                AppLog.logErrorPair(TAG, StringDecoder.decode(StringDecoder2.decode("")));
            }

        }
    }

    private static String readAppId(Context context) {
        getSdkVersion();
        String appId = "";
        JSONObject defaultConfig = JsonConfigLoader.getDefaultConfig(context);
        if (defaultConfig != null) {
            appId = defaultConfig.optString(StringDecoder.decode(StringDecoder2.decode("")), "") ;
        }

        // The secondary config is read only when the default config is null or its value is empty;
        // the "" default of optString keeps appId non-null.
        if (TextUtils.isEmpty(appId)) {
            JSONObject secondaryConfig = JsonConfigLoader.getSecondaryConfig(context);
            if (secondaryConfig != null) {
                appId = secondaryConfig.optString(StringDecoder.decode(StringDecoder2.decode("")), "") ;
            }
        }

        return appId;
    }

    private static int getPlatformId() {
        return 1;
    }

    private static int getSdkVersion() {
        return 1;
    }
}
