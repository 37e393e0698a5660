/*
 * Static helpers that pass through to CollectionUtils2 or build on java.util.Arrays: in-place
 * sorting, indexing elements, size hints and array-to-list copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

// Kotlin CollectionsKt facade under the name CollectionHelpers.
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionUtils2.sortWith(list, comparator);
    }

    // its callers read the elements as IndexedElement (IndexedPair is one)
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<IndexedElement> withIndex(Iterable<?> iterable) {
        // The raw cast is unchecked; the list actually holds IndexedPair objects from
        // CollectionUtils2.indexed.
        return (List) CollectionUtils2.indexed(iterable);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultValue) {
        return CollectionUtils2.collectionSizeOrDefault(iterable, defaultValue);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        // Copying into an ArrayList gives a resizable list that does not write through to the
        // varargs array.
        return new ArrayList<>(Arrays.asList(elements));
    }

    /**
     * Arrays.asList wraps the array without copying; the result is true only when the collection
     * changed, e.g. false for a set that already holds every element.
     */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return collection.addAll(Arrays.asList(elements));
    }
}
