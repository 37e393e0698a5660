package unnamed;

public final class NaturalOrdering extends RewardBase {

    public static int compareNatural(Comparable a, Comparable b) {
        return ComparableUtil.compareNatural(a,b);
    }

}
