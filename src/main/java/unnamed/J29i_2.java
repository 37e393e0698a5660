package unnamed;

// Kotlin Function2 under the name J29i_2 (see Callback2).
public interface J29i_2<P1, P2, R> extends Callback2<P1, P2, R> {
}
