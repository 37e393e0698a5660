/*
 * Builds a JSON object by calling writeBase and then writeDetails, and uses that JSON's text as
 * toString.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON模型类
 */
public abstract class JsonModel {
    protected abstract void writeDetails(@NonNull final JSONObject json) throws JSONException;

    public final JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            writeBase(json);
            writeDetails(json);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
        return json;
    }

    protected abstract void writeBase(@NonNull final JSONObject json) throws JSONException;

    @NonNull
    @Override
    public String toString() {
        String text = toJson().toString();
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder2.decode(""));
        return text;
    }
}
