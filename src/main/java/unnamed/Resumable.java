package unnamed;

// Kotlin Continuation under the name Resumable (see TaskContinuation).
public interface Resumable<T> extends TaskContinuation<T> {
}
