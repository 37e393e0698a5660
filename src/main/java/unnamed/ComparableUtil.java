/*
 * Two identical references, two nulls included, compare equal. Otherwise a null sorts before any
 * value, and non-null pairs use a.compareTo(b).
 */
package unnamed;

// Kotlin compareValues: orders two nullable Comparables, null first.
final class ComparableUtil {
    private ComparableUtil() {
    }

    @SuppressWarnings("unchecked")
    static int compareNatural(Comparable a, Comparable b) {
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
