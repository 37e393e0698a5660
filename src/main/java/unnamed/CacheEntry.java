/*
 * Holds one parsed list answer. The companion's parse reads a JSON object, maps each object in its
 * array through the given mapper into items, and reads a label and a timestamp beside it. The
 * entry itself only stores these three values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A list answer of the pay API: its items (mapped from JSON objects), label and time (ResultListParser). */
public final class CacheEntry<T> {
    public static final Companion Companion = new Companion();
    private final List<T> items;
    private final String label;
    private final long timestamp;

    public CacheEntry(List<T> items, String label, long timestamp) {
        this.items = items;
        this.label = label;
        this.timestamp = timestamp;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + items + StringDecoder2.decode("") + label + StringDecoder2.decode("") + timestamp + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Invalid JSON makes the JSONObject constructor throw JSONException; exceptions from the
         * mapper pass through.
         */
        public final <T> CacheEntry<T> parse(String data, Transform<JSONObject, T> mapper) throws JSONException {
            JSONObject json = new JSONObject(data);
            List<T> items = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecoder2.decode(""));
            // A missing array gives an empty item list, and array elements that are not objects
            // are skipped.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        items.add(mapper.invoke(item));
                    }
                }
            }
            // optString and optLong supply defaults when the label or time is absent, so parse
            // does not fail on them.
            return new CacheEntry<>(items, json.optString(StringDecoder2.decode("")), json.optLong(StringDecoder2.decode("")));
        }
    }
}
