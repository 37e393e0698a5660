package unnamed;

// Kotlin Function1 under the name Callback1 (see Transform).
public interface Callback1<P1, R> extends Transform<P1, R> {
}
