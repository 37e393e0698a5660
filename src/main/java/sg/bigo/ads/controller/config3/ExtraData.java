/*
 * Wraps a JSON object as an AdItem.Extra. It keeps the object itself for getRawJson and parses a
 * status, three strings and a list of key/value pairs from it. Missing values fall back to 0 or to
 * empty strings.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdItem;

import unnamed.StringDecoder;

public final class ExtraData implements AdItem.Extra {

    private final JSONObject rawJson;
    private final int status;
    private final String title;
    private final String message;
    private final String link;
    private final String[] keys;
    private final String[] values;

    public ExtraData(@NonNull JSONObject json) {
        this.rawJson = json;
        this.status = json.optInt(StringDecoder.decode(""), 0);
        this.title = json.optString(StringDecoder.decode(""), "");
        this.message = json.optString(StringDecoder.decode(""), "");
        this.link = json.optString(StringDecoder.decode(""), "");
        JSONArray array = json.optJSONArray(StringDecoder.decode(""));
        // keys and values are parallel arrays sized to the JSON array; an element that is not an
        // object leaves null in both arrays at that index.
        if (array != null) {
            this.keys = new String[array.length()];
            this.values = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    this.keys[i] = item.optString(StringDecoder.decode(""), "");
                    this.values[i] = item.optString(StringDecoder.decode(""), "");
                }
            }
            // The early return skips the empty-array fallback below, which assigns both final
            // fields exactly once so neither is ever null.
            return;
        }
        this.keys = new String[0];
        this.values = new String[0];
    }

    @Override // sg.bigo.ads.api.core.AdItem.Extra
    public final JSONObject getRawJson() {
        return this.rawJson;
    }
}
