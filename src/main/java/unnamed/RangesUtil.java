/*
 * Clamps ints from below and picks a random int from an IntRange2.
 */
package unnamed;

import java.util.NoSuchElementException;

// Kotlin RangesKt under the name RangesUtil: coerceAtLeast and IntRange.random(Random).
public final class RangesUtil {
    private RangesUtil() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static int random(IntRange2 range, RandomSource random) {
        if (range.isEmpty()) {
            throw new NoSuchElementException("Cannot get random in empty range: " + range);
        }
        int first = range.getFirst();
        int last = range.getLast();
        // The upper bound passed is one past last; e.g. 1..3 asks for [1, 4).
        if (last < Integer.MAX_VALUE) {
            return random.nextIntRange(first, last + 1);
        }
        // At last = Integer.MAX_VALUE, last + 1 would overflow, so the range shifts down one and
        // the result back up.
        if (first > Integer.MIN_VALUE) {
            return random.nextIntRange(first - 1, last) + 1;
        }
        return random.nextRawInt();
    }
}
