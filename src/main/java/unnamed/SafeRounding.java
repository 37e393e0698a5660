/*
 * Rounds to int, rejecting NaN with an exception and clamping values beyond the int range.
 */
package unnamed;

class SafeRounding extends Placeholder {

    public static int round(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }
        return Math.round(value);
    }

    public static int round(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }
        // Clamped here because casting the long from Math.round would wrap, e.g. 3e9 would become
        // -1294967296.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

}
