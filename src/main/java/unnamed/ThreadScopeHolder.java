package unnamed;

// kotlinx ThreadLocalEventLoop under the name ThreadScopeHolder (see B1): the event loop of the current thread.
public final class ThreadScopeHolder {
    public static final ThreadScopeHolder instance = new ThreadScopeHolder();

    private ThreadScopeHolder() {
    }

    public CoroutineDispatcherBase getOrCreate() {
        return (CoroutineDispatcherBase) B1.v1uBHa_y.kC_6N43();
    }

    public CoroutineDispatcherBase peek() {
        EventLoop loop = B1.v1uBHa_y.v1uBHa_y();
        return loop instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase) loop : null;
    }

    public void reset() {
        B1.v1uBHa_y.g_3ahy0a();
    }
}
