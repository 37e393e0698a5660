package unnamed;

// Kotlin Intrinsics.compare and ComparisonsKt.compareValues under the name IntCompare.
public final class IntCompare {
    private IntCompare() {
    }

    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    // compareValues: nulls first, else natural order
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareNatural(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
