package unnamed;

// Kotlin RangesKt under the name Coercions: coerceAtLeast.
public final class Coercions {
    private Coercions() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return Ranges.coerceAtLeast(value, minimumValue);
    }
}
