package sg.bigo.ads.common.utils;

import androidx.annotation.Nullable;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** The value under the key as text; null when the map or the value is missing. */
    @Nullable
    public static String getString(@Nullable Map<String, ?> map, String key) {
        if (map == null) {
            return null;
        }
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
