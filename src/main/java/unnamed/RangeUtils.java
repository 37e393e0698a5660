package unnamed;

// Range, bound and bit helpers of the Kotlin runtime copies (coerceAtLeast, checkRangeBounds,
// fastLog2, takeUpperBits, Random(seed), Random.nextInt(range)).
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceAtLeast(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    public static int atLeastInt(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    public static long atLeast(long value, long minimum) {
        return value < minimum ? minimum : value;
    }

    public static long atMost(long value, long maximum) {
        return value > maximum ? maximum : value;
    }

    public static void requireIntInBounds(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException(boundsMessage(from, until));
        }
    }

    public static void requireLongInBounds(long from, long until) {
        if (until <= from) {
            throw new IllegalArgumentException(boundsMessage(from, until));
        }
    }

    private static String boundsMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static int floorLog2(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    // The upper bitCount bits of value, as a non-negative int (0 when bitCount is 0).
    public static int takeUpperBits(int value, int bitCount) {
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public static int bitWindow(int value, int bitCount) {
        return takeUpperBits(value, bitCount);
    }

    // A random source seeded from a long: its low and high halves seed the generator.
    public static RandomSource unpackRange(long seed) {
        return new XorShiftRandom((int) seed, (int) (seed >> 32));
    }

    // A random int within the range.
    public static int reduceRange(RandomSource random, IntRange2 range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int first = range.getStart();
        int last = range.getEndInclusive();
        if (last < Integer.MAX_VALUE) {
            return random.nextIntRange(first, last + 1);
        }
        if (first > Integer.MIN_VALUE) {
            return random.nextIntRange(first - 1, last) + 1;
        }
        return random.nextRawInt();
    }
}
