package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Kotlin MapsKt under the name MapFactories: maps made from pairs.
final class MapFactories {
    private MapFactories() {
    }

    static Map emptyMap() {
        return Collections.emptyMap();
    }

    // mapOf(vararg pairs): a read-only map, in the pairs' order
    static Map mapOf(Pair... pairs) {
        return pairs.length > 0 ? Collections.unmodifiableMap(mapOfPairs(pairs)) : emptyMap();
    }

    // mutableMapOf(vararg pairs)
    static Map mapOfPairs(Pair... pairs) {
        Map map = new LinkedHashMap(MapUtils.hashCapacity(pairs.length));
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    // toMap(): a read-only copy
    static Map unmodifiableMap(Map map) {
        return map.isEmpty() ? emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    // Iterable<Pair>.toMap()
    static Map associateMap(Iterable iterable) {
        Map map = new LinkedHashMap();
        for (Object o : iterable) {
            Pair pair = (Pair) o;
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map.isEmpty() ? emptyMap() : map;
    }
}
