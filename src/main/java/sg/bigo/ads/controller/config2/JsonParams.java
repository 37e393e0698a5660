/*
 * Reads ad parameters from a JSON object by keys that may name a nested path split on a decoded
 * separator; a value that NumberUtils converts to null reads as zero, and a boolean is true only
 * when its value converts to integer 1.
 */
package sg.bigo.ads.controller.config2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import sg.bigo.ads.api.model.AdParams;
import sg.bigo.ads.common.utils.NumberUtils;

import unnamed.StringDecoder2;

public final class JsonParams implements AdParams {

    @NonNull
    private final JSONObject json;

    public JsonParams(@NonNull JSONObject json) {
        this.json = json;
    }

    // Resolves a separator-delimited path through nested objects.
    @Nullable
    private Object findValue(@NonNull String key) {
        String[] parts = key.split(StringDecoder2.decode("F2I="));
        // Split drops trailing empty strings, so a key made only of separators yields no parts.
        if (parts.length == 0) {
            return null;
        }

        JSONObject current = json;
        // Every part but the last must be a nested object; with two parts, the value is the second
        // part's entry inside the first part's object.
        for (int index = 0; index < parts.length - 1; index++) {
            current = current.optJSONObject(parts[index]);
            if (current == null) {
                return null;
            }
        }
        return current.opt(parts[parts.length - 1]);
    }

    @Override
    public final int getInt(@NonNull String key) {
        Integer value = NumberUtils.toInteger(findValue(key));
        return value != null ? value : 0;
    }

    @Override
    public final float getFloat(@NonNull String key) {
        Float value = NumberUtils.toFloat(findValue(key));
        return value != null ? value : 0F;
    }

    @Override
    public final boolean getBoolean(@NonNull String key) {
        // A value of 1 gives true; 0, 2 or a missing key gives false.
        return getInt(key) == 1;
    }

    @NonNull
    @Override
    public final String toString() {
        return json.toString();
    }
}
