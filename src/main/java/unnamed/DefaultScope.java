package unnamed;

// kotlinx GlobalScope under the name DefaultScope (see GlobalScope).
public final class DefaultScope implements ContextProvider, CoroutineScope {
    public static final DefaultScope INSTANCE = new DefaultScope();

    private DefaultScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
