package unnamed;

// Kotlin Pair under the name Pair2 (see Pair, which holds the members; PriceRule.findBounds hands it
// to callers that hold it as Q5N78w6_).
public final class Pair2<A, B> extends Q5N78w6_<A, B> {
    public Pair2(A a, B b) {
        super(a, b);
    }
}
