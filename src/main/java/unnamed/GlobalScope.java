package unnamed;

// kotlinx GlobalScope: the scope of coroutines bound to no job.
public final class GlobalScope implements ContextProvider, CoroutineScope, LaunchScope, TaskScope {
    public static final GlobalScope INSTANCE = new GlobalScope();

    private GlobalScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
