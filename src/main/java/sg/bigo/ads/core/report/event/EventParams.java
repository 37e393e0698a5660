/*
 * Collects string key-value parameters for one event type in a concurrent map, stores numbers as
 * decimal strings, and toString renders the pairs after the type name.
 */
package sg.bigo.ads.core.report.event;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class EventParams {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why the put methods filter what
     * they store.
     */
    public final Map<String, String> params = new ConcurrentHashMap<String, String>();
    public final String eventType;

    public EventParams(@NonNull String eventType) {
        this.eventType = eventType;
    }

    public final void putInt(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public final void putLong(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public final void putString(String key, String value) {
        // An empty key or value is dropped silently rather than stored.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
            return;
        }
        params.put(key, value);
    }

    public final void putAll(Map<String, String> values) {
        for (Map.Entry<String, String> kvp : values.entrySet()) {
            // An entry with a null key or value is skipped, so the map never throws on it.
            if (kvp.getKey() != null && kvp.getValue() != null) {
                params.put(kvp.getKey(), kvp.getValue());
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder2.decode(""));
        builder.append(this.eventType);
        builder.append(StringDecoder2.decode(""));
        // Pairs appear in the map's iteration order, which is not insertion order.
        for (Map.Entry<String, String> kvp : params.entrySet()) {
            builder.append(kvp.getKey());
            builder.append(StringDecoder2.decode(""));
            builder.append(kvp.getValue());
            builder.append(StringDecoder2.decode(""));
        }
        return builder.toString();
    }
}
