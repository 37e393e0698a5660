package unnamed;

// Kotlin Continuation under the name CoroutineContinuation (see TaskContinuation); every Continuation is one.
public interface CoroutineContinuation<T> extends Resumable<T> {
}
