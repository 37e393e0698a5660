package unnamed;

// Kotlin ComparisonsKt under the obfuscated name Ft_1: v1uBHa_y = compareValues (nulls first).
public final class Ft_1 {
    private Ft_1() {
    }

    @SuppressWarnings("rawtypes")
    public static int v1uBHa_y(Comparable a, Comparable b) {
        return IntCompare.compareNatural(a, b);
    }
}
