/*
 * Collection helpers over java.util: list factories, copies, sorting, indexed lists,
 * bounds-checked lookups and line splitting; several methods reuse toList or
 * collectionSizeOrDefault, and the two throw helpers raise ArithmeticException with fixed
 * messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

// Kotlin CollectionsKt facade under the name CollectionUtils2: list builders, copies, sorting.
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Non-empty input yields a fixed-size view backed by the array, so set writes through and
        // add or remove throw; no elements yields the shared immutable empty list.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /**
     * No copy is made: the list and the array share storage.
     */
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : iterable) {
            list.add(element);
        }
        return list;
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> iterable) {
        HashSet<T> set = new HashSet<>();
        for (T element : iterable) {
            set.add(element);
        }
        return set;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toSortedList(Iterable<? extends T> iterable) {
        List<T> list = toList(iterable);
        // Sorts by natural ordering through a raw cast; elements that are not mutually Comparable
        // throw ClassCastException while sorting.
        Collections.sort((List) list);
        return list;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        List<T> list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        // Lists of zero or one element are left untouched, so the comparator is never called and
        // an unmodifiable one-element list does not throw.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        sort(list, comparator);
    }

    // toMutableList: a copy that may be changed
    public static <T> List<T> copy(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> List<T> copyList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> List<T> copyOrNull(Collection<? extends T> collection) {
        // A null collection passes through as null instead of failing in the ArrayList
        // constructor.
        return collection == null ? null : new ArrayList<>(collection);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        // Out-of-range indexes give null instead of throwing, e.g. index 3 on a three-element
        // list, or index -1.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultValue) {
        // Only a Collection reports its size; any other Iterable gets the caller's default.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultValue;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultValue) {
        return collectionSizeOrDefault(iterable, defaultValue);
    }

    // withIndex: each element with its position (an IndexedPair is also an IndexedItem and an IndexedElement)
    public static <T> List<IndexedPair<T>> indexed(Iterable<? extends T> iterable) {
        List<IndexedPair<T>> list = new ArrayList<>();
        int index = 0;
        for (T element : iterable) {
            // Positions start at 0 and follow iteration order, e.g. ["a","b"] gives (0,"a") then
            // (1,"b").
            list.add(new IndexedPair<>(index++, element));
        }
        return list;
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // A null result can mean either an empty list or a null first element.
        return list.isEmpty() ? null : list.get(0);
    }

    // String.lines()
    public static List<String> toLines(CharSequence text) {
        // The \r\n alternative is listed first so a CRLF counts as one break; limit -1 keeps
        // trailing empty lines, e.g. "a\r\nb\n" gives ["a","b",""] and "" gives [""].
        return Arrays.asList(text.toString().split("\r\n|\n|\r", -1));
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
