/*
 * Loads JSON config objects from raw resources, from resources found by name, or from asset files,
 * and keeps each parsed result in one static map. That map is keyed by the decimal resource id,
 * the resource name or the asset name. loadConfig tries the cache by id, then the cache by name,
 * then the raw resource by id, then a resource by name with a suffix fallback, and finally an
 * asset with that name. Parsing reads the whole stream and, if the text is not valid JSON,
 * hex-decodes it and tries again. getVersion reads a version field from the config that
 * loadSecondaryConfig returns and remembers a nonzero result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON配置加载器，按资源ID、资源名或assets文件名加载并缓存
 */
public class JsonConfigLoader {
    /**
     * Never cleared, and shared by all lookups, so a loadByName entry and a loadFromAssets entry
     * with the same name are the same slot.
     */
    private static HashMap<String, JSONObject> cache = new HashMap<>(20);

    /**
     * Zero means unknown; only nonzero versions are stored, so a config without the field is
     * reloaded on every getVersion call.
     */
    private static int cachedVersion = 0;

    public static JSONObject getDefaultConfig(Context context) {
        ensureInitialized();
        return loadConfig(context, ResourceIds7.resIdSecondary, ResourceIds4.secondId);
    }

    @Nullable
    public static JSONObject loadByName(Context context, String preferenceName) {
        // Tries the plain name first, then the name plus SUFFIX; e.g. if "a" has no resource but
        // "a"+SUFFIX does, the config is cached under the suffixed name as well as under its id.
        int resId = getResourceId(context, preferenceName);
        if (resId == 0) {
            String tempName = preferenceName + SUFFIX;
            resId = getResourceId(context, tempName);
            if (resId == 0) {
                return null;
            }
            preferenceName = tempName;
        }

        JSONObject config = loadFromRawResource(context, resId);
        if (config != null) {
            cache.put(preferenceName, config);
        }
        return config;
    }

    /**
     * Returns null for empty text, for text that fails both the plain and the hex-decoded parse,
     * and on a read error.
     */
    private static synchronized JSONObject parseJson(InputStream stream) {
        ensureInitialized();
        try {
            String rowConfig = FileCopier.readAll(stream, "");
            if (TextUtils.isEmpty(rowConfig)) {
                return null;
            }
            try {
                return new JSONObject(rowConfig);
            } catch (JSONException e) {
                // Fallback: the raw text is treated as hex and the decoded string is parsed
                // instead.
                String de = HexCodec.hexToString(rowConfig);
                try {
                    return new JSONObject(de);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static JSONObject loadSecondaryConfig(Context context) {
        ensureInitialized();
        return loadConfig(context, ResourceIds7.resIdPrimary, ResourceIds4.firstId);
    }

    public static JSONObject getSecondaryConfig(Context context) {
        ensureInitialized();
        return loadSecondaryConfig(context);
    }

    @Nullable
    public static JSONObject loadFromAssets(Context context, String assetName) {
        JSONObject config = cache.get(assetName);
        if (config != null) {
            return config;
        }

        try {
            InputStream assetConfig = context.getAssets().open(assetName);
            config = parseJson(assetConfig);
            if (config != null) {
                cache.put(assetName, config);
            }
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersion(Context context) {
        ensureInitialized();
        // A remembered nonzero version skips loading entirely.
        if (cachedVersion != 0) {
            return cachedVersion;
        }

        JSONObject config = loadSecondaryConfig(context);
        int version = 0;
        if (config != null) {
            // optInt gives 0 when the field is missing or not numeric, which counts as unknown.
            version = config.optInt(VERSION_KEY);
        }

        if (version != 0) {
            cachedVersion = version;
        }

        return version;
    }

    private synchronized static JSONObject loadConfig(Context context, int resId, int preferenceId) {
        ensureInitialized();

        // Entry stored under the decimal form of resId by loadFromRawResource.
        JSONObject config = cache.get("" + resId);
        if (config != null) {
            return config;
        }

        // An empty name skips the name-keyed cache lookup but is still passed on to loadByName and
        // loadFromAssets below.
        String preferenceName = context.getResources().getString(preferenceId);
        if (!TextUtils.isEmpty(preferenceName)) {
            config = cache.get(preferenceName);
            if (config != null) {
                return config;
            }
        }

        // The first non-null source wins: raw resource by id, then a resource found by name, then
        // an asset file with the same name.
        config = loadFromRawResource(context, resId);
        if (config != null) {
            return config;
        }

        config = loadByName(context, preferenceName);
        if (config != null) {
            return config;
        }

        return loadFromAssets(context, preferenceName);
    }

    private static int getResourceId(Context context, String preferenceName) {
        ensureInitialized();
        return ResourceHelper.getResourceId(context, preferenceName, 10);
    }

    // 始终返回1，调用方不使用返回值
    private static int ensureInitialized() {
        return 1;
    }

    private static final String SUFFIX = StringDecoder.decode(StringDecoder2.decode(""));

    private static final String VERSION_KEY = StringDecoder.decode(StringDecoder2.decode(""));

    @Nullable
    public static JSONObject loadFromRawResource(Context context, int resId) {
        // Resource id 0 is never valid on Android, so it returns null at once.
        if (resId == 0) {
            return null;
        }

        String key = "" + resId;

        JSONObject config = cache.get(key);
        if (config != null) {
            return config;
        }

        // Any failure, e.g. a missing resource, leaves config null, and nothing is cached for it.
        try {
            InputStream assetConfig = context.getResources().openRawResource(resId);
            config = parseJson(assetConfig);
            if (config != null) {
                cache.put(key, config);
            }
        } catch (Exception ignored) {
        }

        return config;
    }

}
