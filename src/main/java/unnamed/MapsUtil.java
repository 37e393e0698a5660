package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Kotlin MapsKt under the name MapsUtil: mapCapacity and toMutableMap.
public final class MapsUtil {
    private MapsUtil() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapUtils.hashCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
