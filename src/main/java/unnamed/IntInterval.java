package unnamed;

// Kotlin IntRange (start..endInclusive) under the name IntInterval (see IntRange2).
public final class IntInterval extends IntRange2 {
    public IntInterval(int start, int endInclusive) {
        super(start, endInclusive);
    }
}
