/*
 * Keeps one string in an MMKV store under a fixed key and can pull a single field out of it when
 * that string is a JSON object. The eager singleton has no store until init() assigns one, so
 * init() must run before setData, getData or readJsonField, which otherwise dereference a null
 * kvStore.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheStore {

    private MMKV kvStore;
    private String dataKey = StringDecoder.decode(Strings2.decode(""));
    private String jsonKey = StringDecoder.decode(Strings2.decode(""));
    /**
     * Created when the class loads, so getInstance never returns null; init() later fills in its
     * store.
     */
    private static volatile CacheStore instance = new CacheStore();

    private CacheStore() {}

    public static CacheStore getInstance() {
        accessCheck();
        return instance;
    }

    // Always returns 1; the result is ignored by callers.
    private static int initCheck() {
        return 1;
    }

    // Always returns 1; the result is ignored by callers.
    private static int accessCheck() {
        return 1;
    }

    public static void init() {
        initCheck();
        instance.kvStore = AppCore.getKvStore();
    }

    public void setData(String data) {
        accessCheck();
        try {
            kvStore.putString(dataKey, data);
        } catch (Throwable throwable) {
            // If the write throws, the key is overwritten with an empty string, so readers then
            // get the same result as when no data was stored.
            kvStore.putString(dataKey, "");
        }
    }

    public String getData() {
        accessCheck();
        return kvStore.getString(dataKey, "");
    }

    public String readJsonField() {
        initCheck();
        String result = "";
        String data = getData();
        // Empty or absent data skips parsing and invalid JSON is caught below, so in both cases
        // the method returns "" instead of throwing.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (data != null) {
                    result = jsonObject.optString(jsonKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLog.logDebugPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode(""))+ result);
        return result;
    }

}
