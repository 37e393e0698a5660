/*
 * Decides which remote config model and path are used by comparing a candidate with a default
 * model whose path is recorded in MMKV, next to a stored version number. selectVersion tests a
 * candidate against a given default path and, when the default wins, records that path under
 * defaultKey. resolveVersion later reads that recorded path back and runs a similar comparison for
 * the active path. saveVersion writes the version number once, and both selection methods read it,
 * treating 0 as not yet stored. Each method returns the chosen model paired with its path and logs
 * only when AppLog reports logging enabled.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Chooses between a given version model and the default one stored in MMKV,
 * and keeps the stored version number in MMKV.
 */
public final class VersionStore {
    /**
     * MMKV key for the default model path, written by selectVersion and read back by
     * resolveVersion.
     */
    private static final String defaultKey = l9P_N.v1uBHa_y("");
    private static final String pathKey = l9P_N.v1uBHa_y("");
    /**
     * MMKV key for the int version; decodeInt yields 0 when it is absent, and every method here
     * treats 0 as unset.
     */
    private static final String versionKey = l9P_N.v1uBHa_y("");
    public static final String logTag = l9P_N.v1uBHa_y("");

    /**
     * Single shared instance; the private constructor keeps other instances from being created.
     */
    public static final VersionStore instance = new VersionStore();

    /**
     * Supplies the MMKV store; getMmkv asks it for the value on every access instead of keeping it
     * in a field.
     */
    private static final ValueSupplier<MMKV> mmkvLazy = ConfigFactory.create(MmkvFactory.INSTANCE);

    private VersionStore(){}

    /**
     * When the path is non-empty, logs version, rules, rewards and path as bracketed fields,
     * writing a placeholder for each model field when the model is null; a null or empty path
     * gives one short message instead.
     */
    private void logVersionInfo(String traceId, String label, RemoteConfig version, String path) {
        if (!isLogEnabled()) return;
        if (path != null && path.length() > 0) {
            AppLog2.debugMulti(logTag, traceId, label,
                    l9P_N.v1uBHa_y("") + (version != null ? (Object) version.getVersion() : l9P_N.v1uBHa_y("")) + "]",
                    l9P_N.v1uBHa_y("") + (version != null ? (Object) version.getRules() : l9P_N.v1uBHa_y("")) + "]",
                    l9P_N.v1uBHa_y("") + (version != null ? (Object) version.getRewards() : l9P_N.v1uBHa_y("")) + "]",
                    l9P_N.v1uBHa_y("") + kotlin.text.StringsKt.replace(path, l9P_N.v1uBHa_y(""), "", false) + "]");
        } else {
            AppLog2.debugMulti(logTag, traceId, label, l9P_N.v1uBHa_y(""));
        }
    }

    /**
     * Every log call in this class is gated on this check, so the message strings are built only
     * when logging is on.
     */
    private boolean isLogEnabled() {
        return AppLog.isEnabled();
    }

    /**
     * Returns the MMKV store after passing the supplied value through a non-null check.
     */
    private MMKV getMmkv() {
        MMKV value = mmkvLazy.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(value, l9P_N.v1uBHa_y(""));
        return value;
    }

    /**
     * Picks between the caller's candidate and the model parsed from defaultPath; only the branch
     * that switches to the fallback writes to MMKV.
     */
    public final Pair2<RemoteConfig, String> selectVersion(RemoteConfig selected, String modelPath, String defaultPath) {
        IntrinsicChecks.checkNotNullParameter(selected, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(modelPath, l9P_N.v1uBHa_y(""));
        String traceId = l9P_N.v1uBHa_y("");
        RemoteConfig fallbackModel = RemoteConfig.Factory.parse$default(RemoteConfig.Companion, defaultPath, null, 2, null);
        int storedVersion = getMmkv().decodeInt(versionKey, 0);
        if (isLogEnabled()) {
            AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""));
            logVersionInfo(traceId, l9P_N.v1uBHa_y(""), selected, modelPath);
            logVersionInfo(traceId, l9P_N.v1uBHa_y(""), fallbackModel, defaultPath);
            AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y("") + storedVersion + "]");
        }
        // With a null or empty default path, the candidate and its path are returned unchanged.
        if (defaultPath != null && defaultPath.length() > 0) {
            if (isLogEnabled()) {
                AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""),
                        l9P_N.v1uBHa_y("") + selected.getVersion() + l9P_N.v1uBHa_y("") + selected.getRules() + l9P_N.v1uBHa_y("") + selected.getRewards() + l9P_N.v1uBHa_y("") + fallbackModel.getVersion() + l9P_N.v1uBHa_y("") + fallbackModel.getRules() + l9P_N.v1uBHa_y("") + fallbackModel.getRewards() + ")");
            }

            // Borrowing the fallback's version here is local only and is not persisted; on a first
            // run it makes the version test below pass, so only the priority range decides.
            if (storedVersion == 0) {
                storedVersion = fallbackModel.getVersion();
                if (isLogEnabled()) {
                    AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y("") + storedVersion);
                }
            }
            // Keeps the candidate unless the versions match and its priority lies in [fallback
            // maxCount, fallback priority). Example: fallback version 5, maxCount 2, priority 10,
            // stored 5: a candidate priority of 4 switches to the fallback, while 1 or 10 keeps
            // the candidate.
            if (storedVersion != fallbackModel.getVersion() || selected.getPriority() < fallbackModel.getMaxCount() || selected.getPriority() >= fallbackModel.getPriority()) {
                if (isLogEnabled()) {
                    AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""));
                }
            } else {
                if (isLogEnabled()) {
                    AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""),
                            l9P_N.v1uBHa_y("") + storedVersion + l9P_N.v1uBHa_y("") + fallbackModel.getVersion() + l9P_N.v1uBHa_y("") + selected.getRules() + l9P_N.v1uBHa_y("") + fallbackModel.getRewards() + l9P_N.v1uBHa_y("") + selected.getRules() + l9P_N.v1uBHa_y("") + fallbackModel.getRules() + ")");
                }

                // Recording the path lets resolveVersion parse this default again later.
                getMmkv().encode(defaultKey, defaultPath);
                modelPath = defaultPath;
                selected = fallbackModel;
            }
        }

        if (isLogEnabled()) {
            logVersionInfo(traceId, l9P_N.v1uBHa_y(""), selected, modelPath);
        }
        return new Pair2<>(selected, modelPath);
    }

    /**
     * Stores the version only when none is saved, so the first call wins: saving 3 and then 4
     * leaves 3. Saving 0 leaves the key reading as unset, so the next call overwrites it.
     */
    public final void saveVersion(Versioned version) {
        IntrinsicChecks.checkNotNullParameter(version, l9P_N.v1uBHa_y(""));
        String traceId = l9P_N.v1uBHa_y("");
        MMKV mmkv = getMmkv();
        String key = versionKey;
        int storedVersion = mmkv.decodeInt(key, 0);
        if (storedVersion == 0) {
            storedVersion = version.getVersion();
            getMmkv().encode(key, storedVersion);
        }
        if (isLogEnabled()) {
            AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("") + storedVersion + "]");
        }
    }

    /**
     * Re-checks an active path against the default path recorded by selectVersion and returns the
     * winning model with the path it was parsed from.
     */
    public final Pair2<RemoteConfig, String> resolveVersion(String activePath) {
        IntrinsicChecks.checkNotNullParameter(activePath, l9P_N.v1uBHa_y(""));
        String traceId = l9P_N.v1uBHa_y("");
        RemoteConfig.Factory factory = RemoteConfig.Companion;
        RemoteConfig activeModel = RemoteConfig.Factory.parse$default(factory, activePath, null, 2, null);

        // An absent key yields the empty string, which skips all switching below.
        String defaultPath = getMmkv().decodeString(defaultKey, "");
        RemoteConfig defaultModel = RemoteConfig.Factory.parse$default(factory, defaultPath, null, 2, null);
        int storedVersion = getMmkv().decodeInt(versionKey, 0);
        if (isLogEnabled()) {
            AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""));
            logVersionInfo(traceId, l9P_N.v1uBHa_y(""), activeModel, activePath);
            logVersionInfo(traceId, l9P_N.v1uBHa_y(""), defaultModel, defaultPath);
            AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y("") + storedVersion + "]");
        }
        if (defaultPath != null && defaultPath.length() > 0) {
            // A stored version that differs from the active model's version forces the default
            // regardless of priorities: stored 7 with active version 6 switches. A stored 0 never
            // forces it.
            if (activeModel.getVersion() != storedVersion && storedVersion != 0) {
                if (isLogEnabled()) {
                    AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("") + activeModel.getVersion() + l9P_N.v1uBHa_y("") + storedVersion + ")");
                }
                activeModel = defaultModel;
                activePath = defaultPath;
            } else {
                if (isLogEnabled()) {
                    AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("") + activeModel.getVersion() + l9P_N.v1uBHa_y("") + activeModel.getRules() + l9P_N.v1uBHa_y("") + activeModel.getRewards() + l9P_N.v1uBHa_y("") + defaultModel.getVersion() + l9P_N.v1uBHa_y("") + defaultModel.getRules() + l9P_N.v1uBHa_y("") + defaultModel.getRewards() + ")");
                }

                // Reached only when the stored version is 0 or equals the active version, so with
                // a stored version this keeps the active model whenever the default's version
                // differs.
                if (defaultModel.getVersion() != storedVersion && defaultModel.getVersion() != activeModel.getVersion() && storedVersion != 0) {
                    if (isLogEnabled()) {
                        AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""));
                    }
                } else if (activeModel.getPriority() < defaultModel.getMaxCount() || activeModel.getPriority() >= defaultModel.getPriority()) {
                    if (isLogEnabled()) {
                        AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""));
                    }
                } else {
                    if (isLogEnabled()) {
                        AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("") + activeModel.getRules() + l9P_N.v1uBHa_y("") + defaultModel.getRewards() + l9P_N.v1uBHa_y("") + activeModel.getRules() + l9P_N.v1uBHa_y("") + defaultModel.getRules() + ")");
                    }
                    // This uses the same range test as selectVersion: the default replaces the
                    // active model only when the active priority lies in [default maxCount,
                    // default priority). Unlike selectVersion, nothing is written back to MMKV.
                    activeModel = defaultModel;
                    activePath = defaultPath;
                }
            }
        } else if (isLogEnabled()) {
            AppLog2.debugMulti(logTag, traceId, l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""));
        }

        if (isLogEnabled()) {
            logVersionInfo(traceId, l9P_N.v1uBHa_y(""), activeModel, activePath);
        }

        return new Pair2<>(activeModel, activePath);
    }
}
