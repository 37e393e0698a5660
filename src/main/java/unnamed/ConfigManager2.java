/*
 * Reads the stored JSON configuration once and exposes numeric ids, name-to-id mappings and
 * request URLs built from it. The constructor finds a nested configuration object, runs parseIds
 * then parseKeyedIds to fill the id sets and maps, copies the combined set into idArray, and then
 * runs loadUrls to build four paths. getInstance creates one shared instance, and the URL getters
 * choose between the plain and alternate paths depending on whether AppCore reports ready. The two
 * suffix fields are static, so any value set by loadUrls stays in effect for every later read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding the ids and URL paths read from the stored JSON configuration.
 */
public class ConfigManager2 {

    public static final String idsKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String keyedIdsKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String rewardKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String versionKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String countKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String timeKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String labelKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String typeKey = StringDecoder.decode(StringDecoder2.decode(""));

    public static final String primaryPrefix = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String altPrefix = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String primaryPathKey = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String fallbackPathKey = StringDecoder.decode(StringDecoder2.decode(""));

    /**
     * Static and public, so a suffix taken from one configuration read stays in place until a
     * later configuration supplies a non-empty replacement.
     */
    public static String secondarySuffix = null;
    public static String primarySuffix = null;

    /**
     * Volatile, so the double-checked locking in getInstance never hands a thread a reference to a
     * partly built instance.
     */
    private static volatile ConfigManager2 instance;
    private Set<Integer> idSet = new HashSet<>();
    private Set<Integer> keyedIds = new HashSet<>();
    private Map<Integer, String> idToName = new HashMap<>();
    private Map<String, Integer> nameToId = new HashMap<>();
    /**
     * A snapshot of idSet that the constructor fills once; it stays null when the secondary
     * configuration or its nested key is missing.
     */
    public int[] idArray;

    private Set<Integer> extraIds = new HashSet<>();
    private String primaryPath;
    private String primaryAltPath;
    private String fallbackPath;
    private String fallbackAltPath;
    private JSONObject config;

    private ConfigManager2(Context context) {
        JSONObject secondary = JsonConfigLoader.getSecondaryConfig(context);
        if(secondary != null && secondary.has(StringDecoder.decode(StringDecoder2.decode("")))){
            JSONObject cfg = secondary.optJSONObject(StringDecoder.decode(StringDecoder2.decode("")));
            // When the nested value is not a JSON object, config stays null and only an empty
            // idArray is created.
            if (cfg != null){
                config = cfg;
                // parseIds runs before parseKeyedIds, so idSet ends up holding the ids from both
                // sources.
                parseIds();
                parseKeyedIds();
            }
            idArray = new int[idSet.size()];
            int index = 0;
            for(Integer value : idSet){
                idArray[index] = value;
                index++;
            }
            if (config != null) {
                loadUrls();
            }
        }

        if (AppLog.isEnabled()){
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+nameToId);
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+extraIds);
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+this);
        }
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static ConfigManager2 getInstance(Context context) {
        dummyValue();
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2(context);
                }
            }
        }
        return instance;
    }

    // Always returns 1; callers ignore the result.
    private static int dummyValue() {
        return 1;
    }

    private void parseIds() {
        dummyValue();
        // Only non-zero elements whose runtime type is Integer are kept; elements of other types,
        // such as quoted numbers, are skipped without a warning.
        JSONArray arr = config.optJSONArray(idsKey);
        if (arr != null) {
            int length = arr.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    try {
                        Object o = arr.get(i);
                        if (o instanceof Integer) {
                            int id = (int) o;
                            if (id != 0) {
                                idSet.add(id);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning here skips the warning, so the warning is logged only when the array
                // is missing or empty, not when every element is skipped.
                return;
            }
        }
        AppLog.logWarn(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")));
    }

    // Always returns 1; callers ignore the result.
    private static int placeholderValue() {
        return 1;
    }

    private void loadUrls() {
        fixedValue();
        String path = config.optString(primaryPathKey, "");
        String fallback = config.optString(fallbackPathKey, "");
        // If no fallback path is configured, the fallback uses the primary path, so both URL pairs
        // end up the same.
        if (TextUtils.isEmpty(fallback)) {
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")));
            fallback = path;
        }
        // If the primary path is empty, none of the four paths is assigned and the fields keep
        // their earlier values.
        if (!TextUtils.isEmpty(path)) {
            String suffix = config.optString(StringDecoder.decode(StringDecoder2.decode("")));
            String secondary = config.optString(StringDecoder.decode(StringDecoder2.decode("")));
            if (!TextUtils.isEmpty(suffix)) {
                primarySuffix = suffix;
            }
            if (!TextUtils.isEmpty(secondary)) {
                secondarySuffix = secondary;
            }
            // Example: path "a/", an empty fallback and primarySuffix "x" give primaryPath "a/x"
            // and fallbackPath "a/x".
            primaryPath = path + primarySuffix;
            fallbackPath = fallback + primarySuffix;
            primaryAltPath = path + secondarySuffix;
            this.fallbackAltPath = fallback + secondarySuffix;

            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+ primaryPath);
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+ fallbackPath);
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+ primaryAltPath);
            AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+ fallbackAltPath);
        }
    }

    private void parseKeyedIds() {
        fixedValue();
        JSONObject obj = config.optJSONObject(keyedIdsKey);
        if (obj != null && obj.length() > 0) {
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optInt returns 0 for a missing or non-numeric value, and the zero check below
                // drops those entries together with empty keys.
                int value = obj.optInt(key);
                if (value != 0 && !TextUtils.isEmpty(key)){
                    idSet.add(value);
                    keyedIds.add(value);
                    // If two keys share a value, idToName keeps the last key seen, while nameToId
                    // keeps an entry for both names.
                    idToName.put(value, key);
                    nameToId.put(key, value);
                }
            }
        }
    }

    // Always returns 1; callers ignore the result.
    private static int fixedValue() {
        return 1;
    }

    public String getPrimaryUrl() {
        placeholderValue();
        boolean ready = AppCore.getInstance().isReady();
        // While AppCore reports ready, the alternate-suffix path is used; otherwise the
        // primary-suffix path is used, in both cases after primaryPrefix.
        return primaryPrefix + (ready ? primaryAltPath : primaryPath);
    }

    public Map<Integer, String> getIdToName() {
        placeholderValue();
        // Returns the internal map itself, so any change a caller makes alters this shared
        // instance's state.
        return idToName;
    }

    public int getIdByName(@Nullable String name) {
        placeholderValue();
        // Zero means no match, because parseKeyedIds never stores zero as a value.
        return nameToId.containsKey(name) ? nameToId.get(name) : 0;
    }

    public Set<Integer> getKeyedIds() {
        dummyValue();
        return keyedIds;
    }

    public String getFallbackUrl() {
        placeholderValue();
        boolean ready = AppCore.getInstance().isReady();
        // Uses the same primaryPrefix as getPrimaryUrl but with the fallback paths.
        return primaryPrefix + (ready ? fallbackAltPath : fallbackPath);
    }

    @Override
    public String toString() {
        if (idArray == null || idArray.length == 0) {
            return StringDecoder.decode(StringDecoder2.decode(""));
        }
        // Formats the ids in the form "[3, 7]", in the iteration order of the HashSet.
        return Arrays.toString(idArray);
    }

    public String getAltUrl() {
        fixedValue();
        boolean ready = AppCore.getInstance().isReady();
        // Combines altPrefix with the primary paths; the fallback paths are never used here.
        return altPrefix + (ready ? primaryAltPath : primaryPath);
    }
}
