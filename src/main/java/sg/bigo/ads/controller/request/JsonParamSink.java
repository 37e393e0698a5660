package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts the parameters a request adds into the json body of its request. */
final class JsonParamSink implements BaseRequest.ParamSink {
    private final JSONObject body;

    JsonParamSink(@NonNull BaseRequest<?> request, @NonNull JSONObject body) {
        this.body = body;
    }

    @Override
    public void put(String key, Object value) {
        try {
            body.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }
}
