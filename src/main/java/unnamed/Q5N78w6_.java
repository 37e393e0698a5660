package unnamed;

// Kotlin Pair under the obfuscated name Q5N78w6_ (see Pair): g_3ahy0a() is first, OQW() second.
public class Q5N78w6_<A, B> extends Pair<A, B> {
    public Q5N78w6_(A first, B second) {
        super(first, second);
    }

    public final A g_3ahy0a() {
        return getFirst();
    }

    public final B OQW() {
        return getSecond();
    }
}
