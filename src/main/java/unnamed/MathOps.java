/*
 * Exposes int, long and double range and comparison helpers as static methods. Each one passes its
 * arguments unchanged to MathRanges, except coerceAtLeast.
 */
package unnamed;

public final class MathOps extends MathRanges {
    public static IntProgression rangeOf(int i, int j) {
        return MathRanges.rangeOf(i, j);
    }

    public static int minInt(int i, int j) {
        return MathRanges.minInt(i, j);
    }

    public static IntRange2 progressionUntil(int i, int j) {
        return MathRanges.progressionUntil(i, j);
    }

    public static int coerceInRange(int i, int i2, int i3) {
        return MathRanges.coerceInRange(i, i2, i3);
    }

    public static int firstOf(IntRange2 intRange, RandomSource random) {
        return MathRanges.firstOf(intRange, random);
    }

    public static long minLong(long j, long j2) {
        return MathRanges.minLong(j, j2);
    }

    public static long maxLong(long j, long j2) {
        return MathRanges.maxLong(j, j2);
    }

    public static int maxInt(int i, int j) {
        return MathRanges.maxInt(i, j);
    }

    public static double maxDouble(double d, double d2) {
        return MathRanges.maxDouble(d, d2);
    }

    /**
     * This skips the MathRanges parent and calls Ranges directly, passing value and minimumValue
     * in the same order.
     */
    public static int coerceAtLeast(int value, int minimumValue) {
        return Ranges.coerceAtLeast(value, minimumValue);
    }
}
