package unnamed;

// Kotlin Pair under the name Pair2 (see Pair, which holds the members).
public final class Pair2<A, B> extends Pair<A, B> {
    public Pair2(A a, B b) {
        super(a, b);
    }
}
