package unnamed;

// kotlinx ThreadLocalEventLoop under the name ThreadScopeHolder (see ThreadLocalEventLoop): the event loop of the current thread.
public final class ThreadScopeHolder {
    public static final ThreadScopeHolder instance = new ThreadScopeHolder();

    private ThreadScopeHolder() {
    }

    public CoroutineDispatcherBase getOrCreate() {
        return (CoroutineDispatcherBase) ThreadLocalEventLoop.INSTANCE.getEventLoop();
    }

    public CoroutineDispatcherBase peek() {
        EventLoop loop = ThreadLocalEventLoop.INSTANCE.currentOrNull();
        return loop instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase) loop : null;
    }

    public void reset() {
        ThreadLocalEventLoop.INSTANCE.resetEventLoop();
    }
}
