package unnamed;

// Kotlin Function1 under the name Function1 (see Transform).
public interface Function1<P1, R> extends Transform<P1, R> {
}
