package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

// kotlinx BlockingEventLoop: the event loop of a thread that runBlocking blocks. Tasks dispatched
// to it from any thread are queued; the owner thread runs them while it waits for its result.
final class ThreadDispatcher2 extends CoroutineDispatcherBase {
    private final Thread thread;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    ThreadDispatcher2(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        if (Thread.currentThread() != this.thread) {
            LockSupport.unpark(this.thread);
        }
    }

    @Override
    public long processNextEvent() {
        if (processUnconfinedEvent()) {
            return 0L;
        }
        Runnable task = this.queue.poll();
        if (task != null) {
            task.run();
            return 0L;
        }
        return isUnconfinedQueueEmpty() ? Long.MAX_VALUE : 0L;
    }

    @Override
    public boolean isEmpty() {
        return isUnconfinedQueueEmpty() && this.queue.isEmpty();
    }

    @Override
    protected void shutdown() {
        ThreadScopeHolder.instance.reset();
    }
}
