/*
 * Static map helpers: most forward to MapFactories or MapsBase, the two singleton converters build
 * a Collections.singletonMap with null checks on the argument and result, and hashCapacity turns
 * an expected size into a hash map's initial capacity.
 */
package unnamed;

import java.util.Collections;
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
        return hashCapacity(expectedSize);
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

    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        Preconditions2.checkNotNullParameter(map, Strings.cookie(""));
        // Takes only the first entry the iterator yields: an empty map throws
        // NoSuchElementException, and with several entries the one kept depends on the map's
        // iteration order.
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        // The returned map cannot be modified.
        Map<K, V> result = Collections.singletonMap(entry.getKey(), entry.getValue());
        Preconditions2.checkNotNullResult(result, Strings.cookie(""));
        return result;
    }

    public static final <K, V> Map<K, V> entryToSingletonMap(Pair2<? extends K, ? extends V> pair) {
        Preconditions2.checkNotNullParameter(pair, Strings.cookie(""));
        Map<K, V> result = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Preconditions2.checkNotNullResult(result, Strings.cookie(""));
        return result;
    }

    public static int hashCapacity (int expectedSize) {
        // Negative sizes are returned unchanged.
        if (expectedSize >= 0) {
            // Sizes 0 to 2 get one extra slot, so 2 becomes 3.
            if (expectedSize < 3) {
                ++expectedSize;
            } else if (expectedSize < 1073741824) {
                // Keeps expectedSize within a 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17.
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                // Sizes from 2^30 upward are capped at Integer.MAX_VALUE.
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }
}
