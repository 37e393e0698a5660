package unnamed;

// Kotlin RangesKt under the obfuscated name D_9m67c: kC_6N43 = coerceAtLeast.
public final class D_9m67c {
    private D_9m67c() {
    }

    public static int kC_6N43(int value, int minimumValue) {
        return Ranges.coerceAtLeast(value, minimumValue);
    }
}
