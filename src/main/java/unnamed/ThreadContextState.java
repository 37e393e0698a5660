package unnamed;

// kotlinx UndispatchedCoroutine's thread-context record: found up the caller frames of a
// continuation, it restores the thread-context values saved when the coroutine was resumed.
public interface ThreadContextState<T> extends CallerFrame, ThreadContextOwner {
    void restore(CoroutineContext context, Object oldValue);
}
