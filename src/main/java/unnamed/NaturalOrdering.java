/*
 * Static helpers that pass two Comparable values to ComparableUtil.compareNatural; compareValues
 * simply calls compareNatural.
 */
package unnamed;

public final class NaturalOrdering extends RewardBase {

    public static int compareNatural(Comparable a, Comparable b) {
        return ComparableUtil.compareNatural(a,b);
    }


    // compareValues
    @SuppressWarnings("rawtypes")
    public static int compareValues(Comparable a, Comparable b) {
        return compareNatural(a, b);
    }
}
