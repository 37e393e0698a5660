/*
 * Static helpers for clamping, for min and max, and for building integer ranges and progressions.
 */
package unnamed;

import java.util.NoSuchElementException;

class MathRanges extends EmptyHolder3 {
    public static int coerceInRange(int i, int i2, int i3) {
        // Bounds in the wrong order are an error. Otherwise the value is clamped, so (15, 0, 10)
        // gives 10 and (-3, 0, 10) gives 0.
        if (i2 > i3) {
            throw new IllegalArgumentException(StringDecoder2.decode("") + i3 + StringDecoder2.decode("") + i2 + '.');
        }
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static long minLong(long j, long j2) {
        return j < j2 ? j : j2;
    }

    public static long maxLong(long j, long j2) {
        return j > j2 ? j : j2;
    }

    public static int maxInt(int i, int i2) {
        return i > i2 ? i : i2;
    }

    public static double maxDouble(double d, double d2) {
        // When either argument is NaN the comparison is false and d is returned.
        return d < d2 ? d2 : d;
    }

    public static int firstOf(IntRange2 intRange2, RandomSource randomSource) {
        Intrinsics.checkNotNullParameter(intRange2, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(randomSource, StringDecoder2.decode(""));
        try {
            return RangeUtils.reduceRange(randomSource, intRange2);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static int minInt(int i, int i2) {
        return i < i2 ? i : i2;
    }

    public static IntProgression rangeOf(int i, int i2) {
        return IntProgression.Companion.fromClosedRange(i, i2, -1);
    }

    public static IntRange2 progressionUntil(int i, int i2) {
        // The end is exclusive, so (0, 5) gives 0..4. At Integer.MIN_VALUE, i2 - 1 would wrap to
        // MAX_VALUE, so an empty range is returned instead.
        return i2 <= Integer.MIN_VALUE ? IntRange2.Companion.emptyRange() : new IntRange2(i, i2 - 1);
    }
}
