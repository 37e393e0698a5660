package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

// Kotlin CollectionsKt facade under the obfuscated name xJ_i: I59_ = sortWith, pOJlf_ = withIndex,
// w_3 = collectionSizeOrDefault, z6 = mutableListOf, j_ = addAll.
public final class xJ_i {
    private xJ_i() {
    }

    public static <T> void I59_(List<T> list, Comparator<? super T> comparator) {
        CollectionUtils2.sortWith(list, comparator);
    }

    // its callers read the elements as IndexedElement (IndexedPair is one)
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<IndexedElement> pOJlf_(Iterable<?> iterable) {
        return (List) CollectionUtils2.indexed(iterable);
    }

    public static int w_3(Iterable<?> iterable, int defaultValue) {
        return CollectionUtils2.collectionSizeOrDefault(iterable, defaultValue);
    }

    @SafeVarargs
    public static <T> List<T> z6(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> boolean j_(Collection<? super T> collection, T[] elements) {
        return collection.addAll(Arrays.asList(elements));
    }
}
