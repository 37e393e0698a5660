/*
 * Sends usage-event requests for a UsageSession, each tagged with its app code, its task type, a
 * network value and a source value. Flags in an MMKV store, kept per app code and task type,
 * record that an event was already sent, so the Once methods and reportExposure send only while
 * the flag they check is still unset. reportState instead suppresses repeats by comparing against
 * the last state key it holds in memory, and reportShow always sends. Every store access goes
 * through mmkv(), which reads the holder created in the static block.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public final class ExposureReporter {
    private static final String showEventKey = StringDecoder2.decode("");
    private static final String clickEventKey = StringDecoder2.decode("");
    private static final String closeEventKey = StringDecoder2.decode("");
    private static final String dismissEventKey = StringDecoder2.decode("");
    private static final String stateEventKey = StringDecoder2.decode("");
    private static final String exposureKeyPrefix = StringDecoder2.decode("");
    private static final String closeKeyPrefix = StringDecoder2.decode("");
    private static final String clickKeyPrefix = StringDecoder2.decode("");
    private static final String dismissKeyPrefix = StringDecoder2.decode("");
    public static final ExposureReporter INSTANCE;
    private static final ValueSupplier mmkvHolder;
    /**
     * Shared by all calls and held only in memory, so reportState suppresses repeats only within
     * the running process.
     */
    private static String lastStateKey;

    private ExposureReporter() {}

    /**
     * The key is a prefix, the app code, an underscore and the mode. For example, app code 42 and
     * mode 3 give the prefix followed by "42_3". Every get/put helper here builds its key in this
     * shape.
     */
    private final SharedPreferences.Editor putExposed(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.putBoolean(stringBuilder.toString(), true);
    }

    /**
     * Reads the flag stored under the same key shape and returns false when it was never written.
     */
    private final boolean getExposed(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.getBoolean(stringBuilder.toString(), false);
    }

    /**
     * Throws from the check if the holder yields null, so callers can use the returned store
     * without their own null checks.
     */
    private final MMKV mmkv() {
        Object value = mmkvHolder.getValue();
        Intrinsics.checkNotNull(value, StringDecoder2.decode(""));
        return (MMKV) value;
    }

    /**
     * Returns 2 when the session is inactive, 3 when it is active but its task is not cached, and
     * 1 only when it is active with a cached task. Inactivity is tested before the cache, so an
     * inactive session never reaches the cache check.
     */
    private final int sourceType(UsageSession usageSession) {
        int type = 1;
        if (!usageSession.isActive()) {
            type = 2;
        } else if (!DownloadTasksKt.isTaskCached(usageSession.getTask())) {
            type = 3;
        }
        return type;
    }

    private final boolean getClicked(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.getBoolean(stringBuilder.toString(), false);
    }

    private final SharedPreferences.Editor putClicked(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.putBoolean(stringBuilder.toString(), true);
    }

    private final SharedPreferences.Editor putClosed(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.putBoolean(stringBuilder.toString(), true);
    }

    private final boolean getClosed(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.getBoolean(stringBuilder.toString(), false);
    }

    /**
     * Returns 2 when PlaybackPrefs reports premium ready, otherwise 1.
     */
    private final int networkType() {
        int type = !PlaybackPrefs.instance.isPremiumReady() ? 1 : 2;
        return type;
    }

    private final boolean getDismissed(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.getBoolean(stringBuilder.toString(), false);
    }

    private final SharedPreferences.Editor putDismissed(int appCode, int mode) {
        MMKV store = INSTANCE.mmkv();
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = StringDecoder2.decode("");
        stringBuilder.append(prefix).append(appCode).append('_').append(mode);
        return store.putBoolean(stringBuilder.toString(), true);
    }

    static {
        INSTANCE = new ExposureReporter();
        // The MMKV holder comes from ConfigFactory with MmkvInitializer, and mmkv() reads it on
        // every access.
        mmkvHolder = ConfigFactory.create(MmkvInitializer.INSTANCE);
        lastStateKey = "";
    }

    public final void reportClickOnce(UsageSession usageSession) {
        Intrinsics.checkNotNullParameter(usageSession, StringDecoder2.decode(""));
        // Checks and then sets the clicked flag for this app code and task type, so only the first
        // call for each pair sends. The flag is written before the request goes out.
        if (!getClicked(usageSession.getAppCode(), usageSession.getSettings().getTaskType())) {
            putClicked(usageSession.getAppCode(), usageSession.getSettings().getTaskType());
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setAppCode(usageSession.getAppCode())
                    .setMode(usageSession.getSettings().getTaskType())
                    .addParam(StringDecoder2.decode(""), networkType())
                    .addParam(StringDecoder2.decode(""), sourceType(usageSession)).send();
        }
    }

    public final void reportState(UsageSession usageSession) {
        Intrinsics.checkNotNullParameter(usageSession, StringDecoder2.decode(""));
        int network = networkType();
        int source = sourceType(usageSession);
        // For example, app code 5, task type 1, network 2 and source 3 give "5_1_2_3". A change in
        // any part, such as the task becoming cached, produces a new key and therefore a new
        // report.
        String stateKey = usageSession.getAppCode() + "_" + usageSession.getSettings().getTaskType() + "_" + network + "_" + source;
        // Only reports when the state differs from the last reported one.
        if (!TextUtils.equals(stateKey, lastStateKey)) {
            lastStateKey = stateKey;
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setAppCode(usageSession.getAppCode())
                    .setMode(usageSession.getSettings().getTaskType())
                    .addParam(StringDecoder2.decode(""), network)
                    .addParam(StringDecoder2.decode(""), source).send();
        }
    }

    public final void reportExposureOnce(UsageSession usageSession) {
        Intrinsics.checkNotNullParameter(usageSession, StringDecoder2.decode(""));
        // Sends only while the flag checked here is unset for this app code and task type, and a
        // flag is written before the request goes out.
        if (!getExposed(usageSession.getAppCode(), usageSession.getSettings().getTaskType())) {
            putDismissed(usageSession.getAppCode(), usageSession.getSettings().getTaskType());
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setAppCode(usageSession.getAppCode())
                    .setMode(usageSession.getSettings().getTaskType())
                    .addParam(StringDecoder2.decode(""), networkType())
                    .addParam(StringDecoder2.decode(""), sourceType(usageSession)).send();
        }
    }

    public final void reportDismissOnce(UsageSession usageSession) {
        Intrinsics.checkNotNullParameter(usageSession, StringDecoder2.decode(""));
        // Follows the same check-write-send order as the other Once methods, keyed by app code and
        // task type.
        if (!getDismissed(usageSession.getAppCode(), usageSession.getSettings().getTaskType())) {
            putClosed(usageSession.getAppCode(), usageSession.getSettings().getTaskType());
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setAppCode(usageSession.getAppCode())
                    .setMode(usageSession.getSettings().getTaskType())
                    .addParam(StringDecoder2.decode(""), networkType())
                    .addParam(StringDecoder2.decode(""), sourceType(usageSession)).send();
        }
    }

    public final void reportShow(UsageSession usageSession) {
        Intrinsics.checkNotNullParameter(usageSession, StringDecoder2.decode(""));
        // No stored flag is consulted, so every call sends a request.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setAppCode(usageSession.getAppCode())
                .setMode(usageSession.getSettings().getTaskType())
                .addParam(StringDecoder2.decode(""), networkType())
                .addParam(StringDecoder2.decode(""), sourceType(usageSession)).send();
    }

    public final void reportExposure(UsageSession usageSession) {
        Intrinsics.checkNotNullParameter(usageSession, StringDecoder2.decode(""));
        // When the checked flag is unset, this also raises the PlaybackPrefs quota by one before
        // sending, so each qualifying call both counts and reports.
        if (!getClosed(usageSession.getAppCode(), usageSession.getSettings().getTaskType())) {
            putExposed(usageSession.getAppCode(), usageSession.getSettings().getTaskType());
            PlaybackPrefs.instance.increaseQuota(1);
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setAppCode(usageSession.getAppCode())
                    .setMode(usageSession.getSettings().getTaskType())
                    .addParam(StringDecoder2.decode(""), networkType())
                    .addParam(StringDecoder2.decode(""), sourceType(usageSession)).send();
        }
    }
}
