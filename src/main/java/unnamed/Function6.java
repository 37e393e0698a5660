package unnamed;

// Kotlin Function6 under the name Function6 (see SixArgFunction).
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends SixArgFunction<P1, P2, P3, P4, P5, P6, R> {
}
