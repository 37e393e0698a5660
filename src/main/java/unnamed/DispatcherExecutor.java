/*
 * Adapts a MainThreadDispatcher to Executor by dispatching each Runnable with an empty coroutine
 * context.
 */
package unnamed;

import java.util.concurrent.Executor;

final class DispatcherExecutor implements Executor {
    /**
     * Must be assigned before execute or toString is called, since both dereference it.
     */
    public MainThreadDispatcher dispatcher;

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override // java.lang.Object
    public String toString() {
        return dispatcher.toString();
    }
}
