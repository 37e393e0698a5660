package unnamed;

// Kotlin Function2 under the name TwoArgFunction (see Callback2).
public interface TwoArgFunction<P1, P2, R> extends Callback2<P1, P2, R> {
}
