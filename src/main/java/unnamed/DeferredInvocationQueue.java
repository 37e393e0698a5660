/*
 * Records up to a fixed number of (handler, value) pairs and later applies them to a coroutine
 * context in reverse order of recording.
 */
package unnamed;

final class DeferredInvocationQueue {
    private final Object[] args;
    private final StateStore<Object>[] handlers;

    private int count;
    public final CoroutineContext target;

    public DeferredInvocationQueue(CoroutineContext target, int size) {
        this.target = target;
        this.args = new Object[size];
        this.handlers = new StateStore[size];
    }

    /**
     * Walks from the last slot down to slot 0, calling update with the context and the matching
     * value. Every slot is passed to checkNotNull, so add is expected to have filled all size
     * slots first.
     */
    public final void invokeAll(CoroutineContext context) {
        int i = handlers.length - 1;
        if (i >= 0) {
            while (true) {
                int nextIndex = i - 1;
                StateStore<Object> stateStore = handlers[i];
                IntrinsicChecks.checkNotNull(stateStore);
                stateStore.update(context, args[i]);
                if (nextIndex < 0) {
                    break;
                }
                i = nextIndex;
            }
        }
    }

    /**
     * Fills the next slot; adding more than size pairs throws ArrayIndexOutOfBoundsException.
     */
    public final void add(StateStore<?> action, Object value) {
        args[count] = value;
        StateStore<?>[] stores = handlers;
        int i = count;
        stores[i] = (StateStore<Object>) action;
        count = i + 1;
    }
}
