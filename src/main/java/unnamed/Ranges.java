package unnamed;

// Kotlin RangesKt under the name Ranges: coerceAtLeast.
public final class Ranges {
    private Ranges() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }
}
