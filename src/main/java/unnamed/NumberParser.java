/*
 * Parses a string to a Double only when it matches PatternHolder.PATTERN, and returns null on a
 * mismatch or a NumberFormatException.
 */
package unnamed;

class NumberParser extends EmptyConfig {
    public static Double parseDoubleOrNull(String $this$parseDoubleOrNull) {
        Intrinsics.checkNotNullParameter((Object)$this$parseDoubleOrNull, StringDecoder2.decode("dzgqGRZJ"));

        Double result = null;
        try {
            // The pattern check runs first, so Double.parseDouble only sees input that has already
            // matched.
            if (PatternHolder.PATTERN.matches($this$parseDoubleOrNull)) {
                result = Double.parseDouble($this$parseDoubleOrNull);
            }
        } catch (NumberFormatException e) {
        }

        return result;
    }
}
