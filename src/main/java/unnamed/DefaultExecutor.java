package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// kotlinx DefaultExecutor: one daemon thread that runs tasks nobody else can run (a closed pool's
// fallback) and the delayed tasks of event loops whose own thread cannot wait for them.
public final class DefaultExecutor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    private final ScheduledThreadPoolExecutor executor;

    private DefaultExecutor() {
        this.executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
            thread.setDaemon(true);
            return thread;
        });
        this.executor.setRemoveOnCancelPolicy(true);
    }

    public void runFallback(Runnable task) {
        this.executor.execute(task);
    }

    public void scheduleTask(long delayNanos, Runnable task) {
        this.executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS);
    }

    // a task of an event loop that is shut down
    public void enqueue(Runnable task) {
        runFallback(task);
    }

    // Delay.invokeOnTimeout: runs the block after timeMillis unless disposed first
    public Disposable invokeOnTimeout(long timeMillis, Runnable block) {
        java.util.concurrent.ScheduledFuture<?> future = this.executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }
}
