package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Kotlin ArraysKt (JVM part) under the name JvmArrayUtilsKt: slicing, filling and copying arrays.
// The "$default" forms take a mask whose bits mean "argument left out".
final class JvmArrayUtilsKt {
    private JvmArrayUtilsKt() {
    }

    // copyOfRange
    static byte[] sliceBytes(byte[] array, int fromIndex, int toIndex) {
        if (toIndex > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    // fill$default: bit 4 = fromIndex left out (0), bit 8 = toIndex left out (size)
    static void fillRange(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object marker) {
        fillArray(array, element, (mask & 4) != 0 ? 0 : fromIndex, (mask & 8) != 0 ? array.length : toIndex);
    }

    // fill
    static void fillArray(Object[] array, Object element, int fromIndex, int toIndex) {
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    // copyInto$default: bit 2 = destinationOffset (0), bit 4 = startIndex (0), bit 8 = endIndex (size)
    static Object[] copyInto(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        int start = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? array.length : endIndex;
        System.arraycopy(array, start, destination, offset, end - start);
        return destination;
    }

    // copyInto$default for bytes
    static byte[] copyBytesInto(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        int start = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? array.length : endIndex;
        return mergeBytes(array, destination, offset, start, end);
    }

    // copyInto for bytes
    static byte[] mergeBytes(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    static List<Object> toArrayList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
