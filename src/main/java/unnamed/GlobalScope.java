package unnamed;

// kotlinx GlobalScope under the name GlobalScope (see a5c01y): the scope of coroutines bound to no job.
public final class GlobalScope implements ContextProvider, CoroutineScope, LaunchScope, TaskScope {
    public static final GlobalScope INSTANCE = new GlobalScope();

    private GlobalScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
