/*
 * Adapts an Executor to the coroutine dispatcher interface. dispatch hands each block to execute,
 * and close shuts the executor down when it is an ExecutorService.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// kotlinx Executor.asCoroutineDispatcher(): runs each dispatched block on the given executor.
final class ExecutorDispatcher extends CoroutineDispatcher implements Closeable {
    private final Executor executor;

    ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }

    @Override
    public void close() {
        // A plain Executor has no lifecycle, so close does nothing for it; shutdown lets already
        // queued tasks finish.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
