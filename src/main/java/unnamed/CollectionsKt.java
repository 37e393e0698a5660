/*
 * Three static pass-throughs: withIndex reaches CollectionUtils2.indexed by way of
 * CollectionsUtil, while the size lookup and the copy go to CollectionUtils2 directly.
 */
package unnamed;

import java.util.List;

// Kotlin CollectionsKt under its own name (see CollectionsUtil, CollectionUtils2).
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> List<IndexedPair<T>> withIndex(Iterable<? extends T> iterable) {
        return CollectionsUtil.withIndex(iterable);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultValue) {
        return CollectionUtils2.collectionSizeOrDefault(iterable, defaultValue);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        // Always builds a new ArrayList, even when the input is already a list.
        return CollectionUtils2.toList(iterable);
    }
}
