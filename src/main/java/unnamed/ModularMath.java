/*
 * Finds the last value of a stepped progression that does not pass a bound, using a remainder that
 * stays non-negative for negative inputs.
 */
package unnamed;

/**
 * 主要功能：模运算工具
 */
public final class ModularMath {
    /**
     * For example, -7 % 3 is -1, which becomes 2.
     */
    private static final int positiveMod(int value, int modulus) {
        int remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    // Last value reachable from start towards end in increments of step.
    public static final int wrapToStep(int start, int end, int step) {
        if (step > 0) {
            // With start 0, end 10 and step 3, wrapDistance(10, 0, 3) is 1, so the result is 9. A
            // start at or past end returns end.
            return start >= end ? end : end - wrapDistance(end, start, step);
        } else {
            if (step >= 0) {
                // A step of 0 is rejected.
                throw new IllegalArgumentException(StringDecoder2.decode(""));
            }
            // With start 10, end 0 and step -3, the distance is 1, so the result is 1.
            return start <= end ? end : end + wrapDistance(start, end, -step);
        }
    }

    private static final int wrapDistance(int first, int second, int modulus) {
        return positiveMod(positiveMod(first, modulus) - positiveMod(second, modulus), modulus);
    }
}
