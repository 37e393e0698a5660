package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// kotlinx SchedulerCoroutineDispatcher: the shared pool behind Dispatchers.Default and IO.
// Threads are made as needed (daemon, named after the scheduler) and end when idle; this
// dispatcher itself runs at most corePoolSize blocks at a time, the limited views made on the
// same pool (ChannelHandle) run their own number.
public abstract class ChannelBase extends Resource2 {
    private final int corePoolSize;
    private final String schedulerName;
    private final ThreadPoolExecutor executor;
    private final ChannelHandle cpuView;

    public ChannelBase(int corePoolSize, int maxPoolSize, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.schedulerName = schedulerName;
        final AtomicInteger count = new AtomicInteger();
        this.executor = new ThreadPoolExecutor(0, maxPoolSize, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, this.schedulerName + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        this.cpuView = new BoundedChannel(this, corePoolSize, schedulerName, 0);
    }

    // Default arguments: core = processors (at least 2), max = a large bound, name "DefaultDispatcher".
    public ChannelBase(int corePoolSize, int maxPoolSize, String schedulerName, int mask, Object marker) {
        this((mask & 1) != 0 ? Math.max(2, Runtime.getRuntime().availableProcessors()) : corePoolSize,
                (mask & 2) != 0 ? 2097150 : maxPoolSize,
                (mask & 4) != 0 ? "DefaultDispatcher" : schedulerName);
    }

    // Runs a block on a pool thread at once (the limited views queue their blocks themselves).
    final void execute(Runnable block) {
        this.executor.execute(block);
    }

    public final int getCorePoolSize() {
        return this.corePoolSize;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.cpuView.dispatch(context, block);
    }

    @Override
    public void close() {
        this.executor.shutdown();
    }
}
