/*
 * Adds elements from iterables or arrays into a collection, and forwards first-element and size
 * lookups to CollectionUtils2.
 */
package unnamed;

import java.util.Collection;

class CollectionUtils extends ListSorter {
    public static <T> boolean addAllIterable(Collection<? super T> collection, Iterable<? extends T> elements) {
        IntrinsicChecks.checkNotNullParameter(collection, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(elements, StringDecoder2.decode(""));
        // A Collection source is added in one addAll call; any other iterable is added one element
        // at a time.
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        // The result is true if at least one add changed the collection, so an empty source gives
        // false.
        boolean changed = false;
        for (T element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    public static <T> boolean addAllArray(Collection<? super T> collection, T[] array) {
        IntrinsicChecks.checkNotNullParameter(collection, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(array, StringDecoder2.decode(""));
        // The array is copied into an ArrayList through CollectionUtilsKt.toArrayList so that a
        // single addAll call does the work.
        return collection.addAll(CollectionUtilsKt.toArrayList(array));
    }

    public static <T> T firstOrNull(java.util.List<? extends T> list) {
        return CollectionUtils2.firstOrNull(list);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultValue) {
        return CollectionUtils2.collectionSizeOrDefault(iterable, defaultValue);
    }
}
