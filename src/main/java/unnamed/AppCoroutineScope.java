/*
 * Singleton scope whose coroutine context is empty, so work launched through it gets no
 * dispatcher, job or other element from the scope.
 */
package unnamed;

public final class AppCoroutineScope implements ContextProvider, CoroutineScope, LaunchScope {
    public static final AppCoroutineScope instance = new AppCoroutineScope();
    public static final AppCoroutineScope INSTANCE = instance;

    private AppCoroutineScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
