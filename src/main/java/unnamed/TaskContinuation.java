package unnamed;

// Kotlin Continuation under the name TaskContinuation: the root of the continuation names
// (TaskContinuation <- Resumable <- CoroutineContinuation <- Continuation); every Continuation is each of them.
public interface TaskContinuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
