/*
 * Adapts a plain Executor into a CoroutineDispatcher, reusing the dispatcher already held when the
 * executor is itself a DispatcherExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatchers {
    public static final CoroutineDispatcher asDispatcher(Executor executor) {
        DispatcherExecutor executor2 = null;
        // An executor made from a dispatcher returns that dispatcher instead of a second wrapper;
        // a null executor fails instanceof and is wrapped like any other.
        if ((executor instanceof DispatcherExecutor) == true) {
            executor2 = (DispatcherExecutor) executor;
        }
        if (executor2 == null) {
            return new ExecutorDispatcher(executor);
        }
        return executor2.dispatcher;
    }
}
