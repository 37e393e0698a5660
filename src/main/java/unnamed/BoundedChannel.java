/*
 * Limits how many of a shared pool's threads run this channel's blocks at once. dispatch queues
 * each block and starts a worker on the pool only while fewer than parallelism workers run. Each
 * worker drains the queue until it finds it empty. The runningWorkers count, guarded by this
 * object's lock, is shared by both sides.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

// A limited view of the shared pool (Dispatchers.IO is one): blocks wait in a queue and at most
// `parallelism` workers take them from it. taskMode 1 marks blocks that may block their thread.
public final class BoundedChannel extends ChannelHandle {
    private final ChannelBase pool;
    private final int parallelism;
    private final String name;
    private final int taskMode;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private int runningWorkers;

    public BoundedChannel(ChannelBase pool, int parallelism, String name, int taskMode) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
        this.pool = pool;
        this.parallelism = parallelism;
        this.name = name;
        this.taskMode = taskMode;
    }

    @Override
    public int getParallelism() {
        return this.parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The block is queued before the count check. A worker about to stop therefore either
        // still sees it in the queue or has already lowered the count, letting this call start a
        // new worker. With parallelism 2 and two workers running, a third dispatch only queues.
        this.queue.add(block);
        synchronized (this) {
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            this.runningWorkers++;
        }
        this.pool.execute(this::work);
    }

    private void work() {
        while (true) {
            Runnable task = this.queue.poll();
            // A null poll is checked again under the lock. If a dispatch slipped a block in
            // meanwhile, the loop goes on; otherwise the worker gives up its slot and ends.
            if (task == null) {
                synchronized (this) {
                    if (this.queue.isEmpty()) {
                        this.runningWorkers--;
                        return;
                    }
                }
                continue;
            }
            try {
                task.run();
            } catch (Throwable e) {
                // A failing block goes to the uncaught-exception handler, so the worker keeps
                // draining the queue.
                CoroutineExceptionHandlers.handleUncaught(EmptyCoroutineContext.INSTANCE, e);
            }
        }
    }

    @Override
    public String toString() {
        return this.name != null ? this.name : this.pool + ".limitedParallelism(" + this.parallelism + ')';
    }
}
