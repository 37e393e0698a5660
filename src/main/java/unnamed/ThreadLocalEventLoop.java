/*
 * Keeps one EventLoop per thread in a ThreadLocal: set and reset store or clear it, getEventLoop
 * creates one lazily, and currentOrNull only reads.
 */
package unnamed;

public final class ThreadLocalEventLoop {
    public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();
    private static final ThreadLocal<EventLoop> ref = new ThreadLocal<>();

    private ThreadLocalEventLoop() {
    }

    public final void setEventLoop(EventLoop scope) {
        ref.set(scope);
    }

    public final void resetEventLoop() {
        // After this, the thread's next getEventLoop call creates a fresh loop.
        ref.set(null);
    }

    // Returns the current thread's instance, creating and storing one on first access.
    public final EventLoop getEventLoop() {
        ThreadLocal<EventLoop> storage = ref;
        EventLoop existing = storage.get();
        if (existing == null) {
            existing = CurrentThreadKt.createThreadContext();
            storage.set(existing);
        }
        return existing;
    }

    public final EventLoop currentOrNull() {
        // Never creates a loop; returns null on a thread that has none stored.
        return ref.get();
    }
}
