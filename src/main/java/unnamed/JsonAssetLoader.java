/*
 * Loads JSON objects from app assets by file name and keeps each successful result in a static
 * map. The text is parsed as plain JSON first; if that fails it is hex-decoded and parsed again.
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

/** json文件加载工具 */
public class JsonAssetLoader {
    /**
     * Keyed by asset file name; only non-null results are stored, so a failed load is attempted
     * again on the next call.
     */
    private static HashMap<String, JSONObject> cache = new HashMap<>(20);

    private static synchronized JSONObject parseJson(InputStream inputStream) {
        JSONObject jsonObject = null;
        try {
            String stringLatin1 = StreamUtils.readStreamToString(inputStream, "");
            // Empty content returns null at once, without trying either parse.
            if (TextUtils.isEmpty(stringLatin1)) return null;

            try {
                jsonObject = new JSONObject(stringLatin1);
            } catch (JSONException jsonException) {
                // Plain parsing failed, so the text is hex-decoded and parsed again; a second
                // failure leaves the result null.
                try {
                    jsonObject = new JSONObject(HexCodec.decode(stringLatin1));
                } catch (JSONException jsonException1) {
                    jsonException1.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Nullable
    public static JSONObject loadJson(Context context, String fileName) {
        JSONObject appInfo = cache.get(fileName);
        if (appInfo != null) {
            return appInfo;
        }
        try {
            appInfo = parseJson(context.getAssets().open(fileName));
        } catch (Exception e) {
            return null;
        }
        if (appInfo != null) {
            cache.put(fileName, appInfo);
        }
        return appInfo;
    }
}
