/*
 * Holds a RemoteConfig and its version in static fields: class loading builds them from a bundled
 * JSON asset through VersionStore, and load, run once, lets VersionStore choose between them and a
 * value from FeedbackMailHelper's pending config, then saves the chosen config.
 */
package unnamed;

import com.callevex.resea.MainApp;

import org.json.JSONObject;

public final class RemoteConfigProvider {
    public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();
    private static final String TAG = Strings2.decode("");
    private static RemoteConfig config = null;
    private static boolean initialized = false;
    private static String version = "";

    static {
        // Runs when the class is first used, so MainApp's instance and context must already exist.
        Pair2<RemoteConfig, String> result = VersionStore.instance.resolveVersion(String.valueOf(JsonAssetLoader.loadJson(MainApp.instance.getContext(), Strings2.decode(""))));
        config = result.getFirst();
        version = result.getSecond();
    }

    private RemoteConfigProvider() {
    }

    private final boolean isReady() {
        return AppLog.isEnabled();
    }

    public final RemoteConfig getConfig() {
        // Before load the current config is still returned; the error is logged only when AppLog
        // is enabled.
        if (!initialized && isReady()) {
            AppLog2.error(TAG, Strings2.decode(""));
        }
        return config;
    }

    public final void load() {
        String str;
        if (!initialized) {
            initialized = true;
            JSONObject pending = FeedbackMailHelper.INSTANCE.getPendingConfig();
            if (pending != null) {
                str = pending.optString(Strings2.decode(""));
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
            Pair2<RemoteConfig, String> result = VersionStore.instance.selectVersion(config, version, str);
            RemoteConfig remoteConfig = result.getFirst();
            version = result.getSecond();
            config = remoteConfig;
            // Only the config is saved; the version stays in memory.
            VersionStore.instance.saveVersion(remoteConfig);
        }
    }
}
