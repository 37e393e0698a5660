package unnamed;

// Kotlin Function5 under the name Function5 (see FiveParamFunction).
public interface Function5<P1, P2, P3, P4, P5, R> extends FiveParamFunction<P1, P2, P3, P4, P5, R> {
}
