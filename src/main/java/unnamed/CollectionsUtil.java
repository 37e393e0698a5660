/*
 * Collection helpers that mostly forward to CollectionUtils2, plus membership, last-element and
 * random-pick code of their own; lists from asList and listOf keep the fixed-size and
 * shared-storage behaviour of the CollectionUtils2 versions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

// Kotlin CollectionsKt facade under the name CollectionsUtil (see CollectionUtils2).
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static <T> List<T> asList(T[] array) {
        return CollectionUtils2.asList(array);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionUtils2.listOf(elements);
    }

    public static <T> List<T> of(T element) {
        // An immutable one-element list, so set, add and remove all throw.
        return Collections.singletonList(element);
    }

    public static <T> List<T> emptyList() {
        return CollectionUtils2.emptyList();
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        return CollectionUtils2.toArrayList(array);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionUtils2.toList(iterable);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> iterable) {
        return CollectionUtils2.toHashSet(iterable);
    }

    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        // A Collection answers through its own contains, so its equality rules apply; any other
        // Iterable is scanned front to back until the first match.
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).contains(element);
        }
        for (T item : iterable) {
            if (Intrinsics.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionUtils2.getOrNull(list, index);
    }

    public static <T> T last(List<? extends T> list) {
        if (list.isEmpty()) {
            // Throws NoSuchElementException for an empty list; otherwise returns the element at
            // size - 1, e.g. index 2 of three.
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultValue) {
        return CollectionUtils2.collectionSizeOrDefault(iterable, defaultValue);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultValue) {
        // Same result as collectionSizeOrDefault, kept under a second name.
        return CollectionUtils2.collectionSizeOrDefault(iterable, defaultValue);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionUtils2.sortWith(list, comparator);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionUtils2.sortedWith(iterable, comparator);
    }

    public static <T> List<IndexedPair<T>> withIndex(Iterable<? extends T> iterable) {
        return CollectionUtils2.indexed(iterable);
    }

    public static void throwIndexOverflow() {
        CollectionUtils2.throwIndexOverflow();
    }

    public static <T> T random(java.util.Collection<? extends T> collection, RandomSource random) {
        if (collection.isEmpty()) {
            // Emptiness is checked before the random source is asked, so an empty collection
            // consumes no random value.
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        int index = random.nextIntTo(collection.size());
        // Lists are read by index directly; other collections walk their iterator instead.
        if (collection instanceof List) {
            return ((List<? extends T>) collection).get(index);
        }
        java.util.Iterator<? extends T> iterator = collection.iterator();
        // The loop skips index elements and the final next returns the one at that position, e.g.
        // index 2 skips two and returns the third.
        for (int i = 0; i < index; i++) {
            iterator.next();
        }
        return iterator.next();
    }
}
