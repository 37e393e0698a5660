/*
 * Copies a collection into an array by walking its iterator instead of relying only on size(): if
 * fewer elements arrive the result is trimmed, and if more arrive it grows by about half each
 * time. The two-argument form reuses the caller's array when size fits and writes null into the
 * slot after the last element. Otherwise it allocates a new array of the same component type. The
 * one-argument form returns a plain Object[] and the shared empty array when nothing was copied.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class CollectionToArray {
    /**
     * Returned by the one-argument form for every empty result; one zero-length instance serves
     * all calls.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    public static final Object[] toTypedArray(Collection<?> collection, Object[] array) {
        Intrinsics.checkNotNullParameter(collection, StringDecoder2.decode(""));
        Objects.requireNonNull(array);
        int size = collection.size();
        int index = 0;
        // With nothing to copy, only the first slot of a non-empty caller array is nulled, and the
        // same array is returned.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
        } else {
            Iterator<?> iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                // The caller's array is reused when size fits; otherwise reflection creates one of
                // its component type, so a String[] argument yields a String[] result.
                if (size <= array.length) {
                    result = array;
                } else {
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    Intrinsics.checkNotNull(created, StringDecoder2.decode(""));
                    result = (Object[]) created;
                }

                while (true) {
                    // count is the number of elements written once this step finishes.
                    int count = index + 1;
                    result[index] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        // The collection yielded more elements than it reported: grow by half.
                        int newSize = count * 3 + 1 >>> 1;
                        // count*3+1 can overflow to a value not above count; the size is then
                        // capped at 2147483645, and an OutOfMemoryError is thrown if count has
                        // already reached that cap. Example: count 4 grows to (13)>>>1 = 6.
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }

                            newSize = 2147483645;
                        }

                        result = Arrays.copyOf(result, newSize);
                        Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
                    } else if (!iterator.hasNext()) {
                        // Here count is below the array length, so for a caller array of length 5
                        // holding 3 elements, slot 3 is nulled and slot 4 is left as it was.
                        if (result == array) {
                            array[count] = null;
                            return array;
                        }

                        // An array this method allocated is cut to the count actually read.
                        Object[] trimmed = Arrays.copyOf(result, count);
                        Intrinsics.checkNotNullExpressionValue(trimmed, StringDecoder2.decode(""));
                        return trimmed;
                    }

                    index = count;
                }
            }

            // Reached when size() was non-zero but the iterator yielded nothing; it is handled
            // like an empty collection.
            if (array.length > 0) {
                array[0] = null;
            }
        }

        return array;
    }

    public static final Object[] toTypedArray(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, StringDecoder2.decode(""));
        int size = collection.size();
        Object[] result;
        if (size != 0) {
            Iterator<?> iterator = collection.iterator();
            if (iterator.hasNext()) {
                // Sized from size() first; the loop below trims or grows it if the iterator
                // disagrees.
                result = new Object[size];
                int index = 0;

                while (true) {
                    int count = index + 1;
                    result[index] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        // The collection yielded more elements than it reported: grow by half.
                        int newSize = count * 3 + 1 >>> 1;
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }

                            newSize = 2147483645;
                        }

                        result = Arrays.copyOf(result, newSize);
                        Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
                    } else if (!iterator.hasNext()) {
                        // Fewer elements arrived than size() reported, so the array is cut to
                        // count.
                        result = Arrays.copyOf(result, count);
                        Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
                        return result;
                    }

                    index = count;
                }
            }
        }

        // Reached for size 0 and for a non-zero size whose iterator was already empty.
        result = EMPTY_ARRAY;
        return result;
    }
}
