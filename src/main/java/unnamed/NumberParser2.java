/*
 * Parses text in a given radix into an Integer or a Long, returning null instead of throwing on
 * empty input, a lone sign, a bad digit or overflow. parseInt and parseLong fix the radix at 10
 * and delegate to the radix versions.
 */
package unnamed;

class NumberParser2 extends NumberParser {
    // Digits are accumulated as a negative value so that MIN_VALUE parses without overflow.
    public static final Integer parseIntRadix(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, StringDecoder2.decode("dzgqGRZJ"));
        RadixUtils.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = str.charAt(0);
        // '+' and '-' sort below '0'. Any other leading character below '0', or a sign with no
        // digits after it, returns null.
        int compare = Intrinsics.compare(firstChar, 48);
        // This is the negative bound for the accumulated value: -MAX_VALUE for positive results,
        // widened to MIN_VALUE when the text starts with '-'.
        int limit = -2147483647;
        int index = 1;
        boolean isNegative;
        if (compare < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                isNegative = false;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        // This is a cheap first threshold. The first time result falls below it, the exact limit /
        // radix is computed. A value still below that, or a second crossing, means the next
        // multiply would overflow.
        int limitBeforeMul = -59652323;
        for (; index < length; index++) {
            int digit = RadixUtils.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int multiplied = result * radix;
            // Tests whether result * radix - digit stays at or above limit without computing a
            // subtraction that could overflow. For example, "2147483648" reaches -214748364, and
            // times 10 that is -2147483640, which is below -2147483647 + 8, so the result is null.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
        }
        // The value was built as a negative number, so it is negated for positive text. "-12"
        // yields -12 directly, and "12" yields -(-12).
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    // Digits are accumulated as a negative value so that MIN_VALUE parses without overflow.
    public static final Long parseLongRadix(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, StringDecoder2.decode("dzgqGRZJ"));
        RadixUtils.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char firstChar = str.charAt(0);
        int compare = Intrinsics.compare(firstChar, 48);
        long limit = -9223372036854775807L;
        // isNegative starts true and is cleared for a '+' or a leading digit, while index steps
        // past a sign character.
        boolean isNegative = true;
        if (compare < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Long.MIN_VALUE;
                index = 1;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                index = 1;
                isNegative = false;
            }
        } else {
            isNegative = false;
        }
        long result = 0L;
        long limitBeforeMul = -256204778801521550L;
        for (; index < length; index++) {
            int digit = RadixUtils.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            // Applies the same overflow test as the int version, in long arithmetic.
            long multiplied = result * radix;
            long digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }

    public static Long parseLong(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder2.decode("dzgqGRZJ"));
        return parseLongRadix(str, 10);
    }

    public static Integer parseInt(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder2.decode("dzgqGRZJ"));
        return parseIntRadix(str, 10);
    }
}
