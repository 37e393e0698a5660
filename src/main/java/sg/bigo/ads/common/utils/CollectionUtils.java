/*
 * Emptiness checks for collections, maps and arrays that treat null as empty, a filter driven by a
 * Comparable, and a random pick. All picks share one Random.
 */
package sg.bigo.ads.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Collection helpers of the SDK. */
public final class CollectionUtils {
    private static final Random RANDOM = new Random();

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /** The elements for which the predicate's compareTo gives 1. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> filter(Collection<T> collection, Comparable predicate) {
        List<T> result = new ArrayList<>();
        if (collection != null) {
            for (T item : collection) {
                // Only a compareTo result of exactly 1 keeps the item; 2 or any other positive
                // value drops it. The predicate is used only inside the loop, so it may be null
                // when the collection is null or empty.
                if (predicate.compareTo(item) == 1) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** One element picked at random, or null when there is none. */
    public static <T> T pickOne(List<T> list) {
        if (isEmpty(list)) {
            return null;
        }
        // nextInt(size) gives an index from 0 to size - 1, for example 0 to 2 for three entries.
        return list.get(RANDOM.nextInt(list.size()));
    }
}
