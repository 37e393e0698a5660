package unnamed;

import java.util.List;
import java.util.Map;

public final class MapUtils extends MapsBase {

    public static Map emptyMap() {
        return MapFactories.emptyMap();
    }

    public static Map mapOf(Pair... pairs) {
        return MapFactories.mapOf(pairs);
    }

    public static Map mapOfPairs(Pair... pairs) {
        return MapFactories.mapOfPairs(pairs);
    }

    public static Map unmodifiableMap(Map map) {
        return MapFactories.unmodifiableMap(map);
    }

    public static int initialCapacity(int expectedSize) {
        return MapUtils2.hashCapacity(expectedSize);
    }

    // mapCapacity under another name
    public static int capacity(int expectedSize) {
        return initialCapacity(expectedSize);
    }

    public static List toEntryList(Map map) {
        return MapsBase.toEntryList(map);
    }

    public static Map associateMap(Iterable iterable) {
        return MapFactories.associateMap(iterable);
    }

}
