package sg.bigo.ads.controller.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder2;

/**
 * The answer of the ad server to an SDK request: a status code (0 is success) with its message,
 * the data (the ad or config json) and the meta values of the answer (whole numbers as Long).
 */
public final class ApiResponse {
    public int errorCode = -1;
    public String errorMessage = "";
    @NonNull
    public String data = "";
    @NonNull
    public final Map<String, Object> meta = new HashMap<>();

    public ApiResponse(@Nullable String body) {
        if (body == null) {
            errorMessage = StringDecoder2.decode("");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            errorCode = json.optInt(StringDecoder2.decode(""), -1);
            errorMessage = json.optString(StringDecoder2.decode(""), "");
            Object value = json.opt(StringDecoder2.decode(""));
            data = value == null || value == JSONObject.NULL ? "" : value.toString();
            JSONObject metaJson = json.optJSONObject(StringDecoder2.decode(""));
            if (metaJson != null) {
                Iterator<String> keys = metaJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object item = metaJson.opt(key);
                    if (item instanceof Integer) {
                        item = ((Integer) item).longValue();
                    }
                    meta.put(key, item);
                }
            }
        } catch (JSONException e) {
            errorMessage = e.getMessage() == null ? "" : e.getMessage();
        }
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
