/*
 * Static wrappers that forward each call unchanged to the array helpers in ArrayUtilsKt or
 * JvmArrayUtilsKt and return their results directly. No method here checks its arguments or adds
 * behaviour of its own.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class CollectionUtilsKt extends ArrayUtilsKt {
    public static final byte[] sliceBytes(byte[] receiver, int start, int end) {
        return JvmArrayUtilsKt.sliceBytes(receiver, start, end);
    }

    /**
     * Forwards to singleOrNull, so its result follows that method's rules rather than what the
     * method name suggests.
     */
    public static final Object firstElement(Object[] receiver) {
        return ArrayUtilsKt.singleOrNull(receiver);
    }

    public static final char single(char[] receiver) {
        return ArrayUtilsKt.single(receiver);
    }

    public static final void fillRange(Object[] receiver, Object elem, int start, int end, int step, Object reversedStart) {
        JvmArrayUtilsKt.fillRange(receiver, elem, start, end, step, reversedStart);
    }

    /**
     * The arguments are passed through in the same order, so callers must match the parameter
     * order of JvmArrayUtilsKt.copyInto.
     */
    public static final Object[] copyInto(Object[] receiver, Object[] destination, int startRange, int targetOffset, int endIndex, int startIndex, Object reverse) {
        return JvmArrayUtilsKt.copyInto(receiver, destination, startRange, targetOffset, endIndex, startIndex, reverse);
    }

    public static final void fillArray(Object[] receiver, Object elem, int start, int step) {
        JvmArrayUtilsKt.fillArray(receiver, elem, start, step);
    }

    public static final byte[] copyBytesInto(byte[] receiver, byte[] array, int target, int startIndex, int endIndex, int step, Object reverse) {
        return JvmArrayUtilsKt.copyBytesInto(receiver, array, target, startIndex, endIndex, step, reverse);
    }

    /**
     * Forwards to ArrayUtilsKt.toList, whereas toList below forwards to filterNotNull.
     */
    public static final List asList(Object[] receiver) {
        return ArrayUtilsKt.toList(receiver);
    }

    public static final byte[] mergeBytes(byte[] receiver, byte[] array, int step, int startIndex, int startPoint) {
        return JvmArrayUtilsKt.mergeBytes(receiver, array, step, startIndex, startPoint);
    }

    /**
     * Returns the result of ArrayUtilsKt.filterNotNull rather than a plain conversion; compare
     * asList above.
     */
    public static final List toList(Object[] receiver) {
        return ArrayUtilsKt.filterNotNull(receiver);
    }

    public static final HashSet toHashSet(Object[] receiver) {
        return ArrayUtilsKt.toHashSet(receiver);
    }

    public static final List toArrayList(Object[] receiver) {
        return JvmArrayUtilsKt.toArrayList(receiver);
    }

    public static final int indexOf(Object[] receiver, Object element) {
        return ArrayUtilsKt.indexOf(receiver, element);
    }
}
