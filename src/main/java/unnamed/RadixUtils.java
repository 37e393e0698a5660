package unnamed;

// Kotlin CharsKt radix helpers under the name RadixUtils: checkRadix and digitOf (used by NumberParser2).
final class RadixUtils {
    private RadixUtils() {
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static int digitOf(char ch, int radix) {
        return Character.digit((int) ch, radix);
    }
}
