package unnamed;

public final class Pairs {
    /**
     * Creates a new instance of a Pair.
     * <p>
     * This is a convenience method that creates a new Pair object with the provided `first` and `second` values.
     *
     * @param <A>    the type of the first element in the pair.
     * @param <B>    the type of the second element in the pair.
     * @param first  the first element in the pair.
     * @param second the second element in the pair.
     * @return the newly created Pair object.
     */
    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }
}
