/*
 * Static list helpers. reverse null-checks its argument through IntrinsicChecks and reverses in
 * place with Collections.reverse. Every other method forwards straight to the CollectionUtils2
 * method that matches it, passing its arguments through unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ListUtils extends Zvw {

    // 使用Collections.reverse 反转
    public static final <T> void reverse(List<T> $this$reverse) {
        // The null check runs first so a null list fails here. Collections.reverse then changes
        // the list itself and throws UnsupportedOperationException if the list cannot be modified.
        IntrinsicChecks.checkNotNullParameter($this$reverse, StringDecoder2.decode("dzgqGRZJ"));
        Collections.reverse($this$reverse);
    }

    // sortedWith
    public static <T> List<T> sorted(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionUtils2.sortedWith(iterable, comparator);
    }

    // sortWith
    public static <T> void sortInPlace(List<T> list, Comparator<? super T> comparator) {
        CollectionUtils2.sortWith(list, comparator);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionUtils2.copy(collection);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionUtils2.toList(iterable);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionUtils2.getOrNull(list, index);
    }
}
