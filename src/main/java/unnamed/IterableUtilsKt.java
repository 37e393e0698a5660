/*
 * Kotlin-style helpers over IterableSource: finding an element's index, copying into a list or a
 * caller's collection, and wrapping as a java.lang.Iterable. toList and toMutableList both go
 * through toCollection, which drains the source's iterator once, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class IterableUtilsKt extends BaseSequenceUtils {

    public static <T> int indexOf(IterableSource<? extends T> iterableSource, T element) {
        Intrinsics.checkNotNullParameter(iterableSource, StringDecoder2.decode(""));
        int i = 0;
        for (Iterator<? extends T> iterator = iterableSource.iterator(); iterator.hasNext();) {
            T next = iterator.next();
            // The counter turns negative after Integer.MAX_VALUE elements have been passed; this
            // check hands that case to throwCountOverflow instead of returning a negative index.
            if (i < 0) {
                CollectionUtils2.throwCountOverflow();
            }
            if (Intrinsics.areEqual(element, next)) {
                return i;
            }
            i++;
        }
        // Returns -1 when no element matches, including for an empty source.
        return -1;
    }

    /**
     * Returns a [List] containing all elements of the original collection.
     */
    public static <T> List<T> toList(IterableSource<? extends T> iterableSource) {
        Intrinsics.checkNotNullParameter(iterableSource, StringDecoder2.decode(""));
        // Copies into a new ArrayList first, then passes it to CollectionUtils2.toList for the
        // final list.
        return CollectionUtils2.toList(toMutableList(iterableSource));
    }

    public static <T> Iterable<T> asIterable(final IterableSource<? extends T> iterableSource) {
        Intrinsics.checkNotNullParameter(iterableSource, StringDecoder2.decode(""));
        final class SequenceIterable implements Iterable<T>, Marker2 {
            @Override
            public Iterator<T> iterator() {
                // Each iterator() call asks the source for a new iterator, so the wrapper can be
                // iterated again only if the source can; the cast is unchecked.
                return (Iterator<T>) iterableSource.iterator();
            }
        }
        return new SequenceIterable();
    }

    public static final <T, C extends Collection<? super T>> C toCollection(IterableSource<? extends T> iterableSource, C destination) {
        Intrinsics.checkNotNullParameter(iterableSource, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(destination, StringDecoder2.decode(""));
        for (Iterator<? extends T> iterator = iterableSource.iterator(); iterator.hasNext();) {
            T item = iterator.next();
            // Elements are added in iteration order; duplicates are handled by the destination, so
            // a Set keeps only one copy.
            destination.add(item);
        }
        // Returns the same object that was passed in, so the caller can keep using its own
        // collection.
        return destination;
    }

    public static final <T> List<T> toMutableList(IterableSource<? extends T> iterableSource) {
        Intrinsics.checkNotNullParameter(iterableSource, StringDecoder2.decode(""));
        return toCollection(iterableSource, new ArrayList<>());
    }

}
