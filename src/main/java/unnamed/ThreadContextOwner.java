package unnamed;

// The coroutine that saved thread-context values and may restore them (UndispatchedCoroutine role).
public interface ThreadContextOwner {
    boolean canRestore();
}
