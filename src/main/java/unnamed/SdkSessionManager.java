package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * The install attribution that the attribution tracker settles once: the fields of the last
 * attribution, the channel it was put down to and whether an attribution is already settled (then
 * later ones are only reported). Settled state and fields are kept in an MMKV store.
 */
public final class SdkSessionManager {
    private static final String STORE_ID = "sdk_session";
    private static final String KEY_ENABLED = "enabled";
    private static SdkSessionManager instance;

    private String rawConfig = "";
    private String accountId = "";
    private String token = "";
    private String deviceId = "";
    private String appId = "";
    private String userAgent = "";
    private String locale = "";
    private String environment = "";
    private String channel = "";
    private boolean activated;
    private MMKV store;

    private SdkSessionManager() {
    }

    public static synchronized SdkSessionManager getInstance() {
        if (instance == null) {
            instance = new SdkSessionManager();
        }
        return instance;
    }

    private MMKV getStore() {
        if (store == null) {
            store = MMKV.mmkvWithID(STORE_ID);
        }
        return store;
    }

    /** True once an attribution was settled (on this or an earlier run). */
    public boolean isEnabled() {
        return getStore().getBoolean(KEY_ENABLED, false);
    }

    public SdkSessionManager reset() {
        rawConfig = accountId = token = deviceId = appId = userAgent = locale = environment = channel = "";
        activated = false;
        return this;
    }

    public SdkSessionManager setRawConfig(String value) {
        rawConfig = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setAccountId(String value) {
        accountId = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setToken(String value) {
        token = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setDeviceId(String value) {
        deviceId = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setAppId(String value) {
        appId = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setUserAgent(String value) {
        userAgent = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setLocale(String value) {
        locale = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setEnvironment(String value) {
        environment = value == null ? "" : value;
        return this;
    }

    public SdkSessionManager setChannel(String value) {
        channel = value == null ? "" : value;
        return this;
    }

    /** Settles on a named channel. */
    public boolean tryActivateStandard() {
        if (isEnabled() || TextUtils.isEmpty(channel)) {
            return false;
        }
        activated = true;
        return true;
    }

    /** Settles on a campaign channel; needs the tracker token. */
    public boolean tryActivateWithToken() {
        if (isEnabled() || TextUtils.isEmpty(token)) {
            return false;
        }
        activated = true;
        return true;
    }

    /** Settles on the fallback channel. */
    public boolean tryActivateFallback() {
        if (isEnabled()) {
            return false;
        }
        activated = true;
        return true;
    }

    /** Writes the fields of this attribution to the store. */
    public void flushEvents() {
        MMKV kv = getStore();
        kv.encode("raw_config", rawConfig);
        kv.encode("account_id", accountId);
        kv.encode("token", token);
        kv.encode("device_id", deviceId);
        kv.encode("app_id", appId);
        kv.encode("user_agent", userAgent);
        kv.encode("locale", locale);
        kv.encode("environment", environment);
        kv.encode("channel", channel);
    }

    /** Marks the attribution settled. */
    public void syncSettings() {
        if (activated) {
            getStore().encode(KEY_ENABLED, true);
        }
    }
}
