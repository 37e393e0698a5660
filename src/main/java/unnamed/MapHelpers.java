package unnamed;

import java.util.Map;

// Kotlin MapsKt.emptyMap under the name MapHelpers (see MapUtils).
public final class MapHelpers {
    private MapHelpers() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> emptyMap() {
        return (Map<K, V>) MapUtils.emptyMap();
    }
}
