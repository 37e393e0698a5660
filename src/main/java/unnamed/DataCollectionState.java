/*
 * Decides once, at construction, whether data collection is enabled, and caches the answer in
 * enabled. A value already stored in the preferences wins. Without one, the app manifest meta-data
 * flag decides. If neither is readable, collection defaults to enabled. On API 24 and later, the
 * preferences are opened through device-protected storage, so they can be read before the user
 * first unlocks the device.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

public class DataCollectionState {
    @VisibleForTesting
    public static final String METADATA_KEY = StringDecoder2.decode("");
    private static final String DEFAULT_KEY_PREFIX = StringDecoder2.decode("");

    private final Context appContext;
    private final SharedPreferences prefs;
    private final EventPublisher fallbackPolicy;

    private boolean enabled;

    public DataCollectionState(Context context, String str, EventPublisher eventPublisher) {
        this.appContext = getStorageContext(context);
        this.prefs = this.appContext.getSharedPreferences(StringDecoder2.decode("") + str, Context.MODE_PRIVATE);
        this.fallbackPolicy = eventPublisher;
        // loadEnabledFlag reads both prefs and appContext, so it must run after both fields are
        // assigned.
        this.enabled = loadEnabledFlag();
    }

    /**
     * Every failure path returns true: no package manager, no application info, no meta-data
     * bundle, no key, or an unknown package name.
     */
    private boolean readManifestFlag() {
        try {
            PackageManager packageManager = this.appContext.getPackageManager();
            if (packageManager == null) {
                return true;
            }

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return true;
            }

            Bundle metaData = applicationInfo.metaData;
            if (metaData == null || !metaData.containsKey(METADATA_KEY)) {
                return true;
            }

            // Bundle.getBoolean returns false if the key holds a value that is not a boolean.
            return applicationInfo.metaData.getBoolean(METADATA_KEY);

        } catch (PackageManager.NameNotFoundException exception) {
            return true;
        }
    }

    private boolean loadEnabledFlag() {
        // contains is checked first so that a stored false is honoured and the manifest is
        // consulted only when nothing has been stored.
        if (this.prefs.contains(METADATA_KEY)) {
            return this.prefs.getBoolean(METADATA_KEY, true);
        }

        return readManifestFlag();
    }

    private static Context getStorageContext(Context context) {
        // Device-protected storage exists only from API 24, so older releases use the given
        // context unchanged.
        if (Build.VERSION.SDK_INT < 24) {
            return context;
        }

        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    /**
     * 返回是否允许收集数据
     *
     * @return if data collection is enabled or not.
     */
    public synchronized boolean isEnabled() {
        return this.enabled;
    }
}
