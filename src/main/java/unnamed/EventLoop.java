package unnamed;

import java.util.ArrayDeque;

// kotlinx EventLoop: a dispatcher that runs its tasks on one
// thread. It also runs the "unconfined" tasks that nested resumptions queue on a thread, so that
// deep chains of resumptions do not grow the stack.
public abstract class EventLoop extends kotlinx.coroutines.v1uBHa_y {
    private long useCount;
    private boolean shared;
    private ArrayDeque<Runnable> unconfinedQueue;

    // Runs one queued task; returns how long (in nanoseconds) the loop may wait for the next one.
    public long processNextEvent() {
        return processUnconfinedEvent() ? 0L : Long.MAX_VALUE;
    }

    // processNextEvent under the name the blocking coroutine uses
    public final long getTimeoutNanos() {
        return processNextEvent();
    }

    public boolean isEmpty() {
        return isUnconfinedQueueEmpty();
    }

    // how long the loop may wait for its next task: 0 while unconfined tasks are queued
    protected long nextEventTimeNanos() {
        ArrayDeque<Runnable> queue = this.unconfinedQueue;
        return queue == null || queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    public final boolean processUnconfinedEvent() {
        ArrayDeque<Runnable> queue = this.unconfinedQueue;
        if (queue == null) {
            return false;
        }
        Runnable task = queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public final boolean isUnconfinedQueueEmpty() {
        ArrayDeque<Runnable> queue = this.unconfinedQueue;
        return queue == null || queue.isEmpty();
    }

    public final void dispatchUnconfined(Runnable task) {
        ArrayDeque<Runnable> queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new ArrayDeque<>();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    private static long delta(boolean unconfined) {
        return unconfined ? 1L << 32 : 1L;
    }

    public final boolean isActive() {
        return this.useCount > 0L;
    }

    public final boolean isUnconfinedLoopActive() {
        return this.useCount >= delta(true);
    }

    // shouldBeProcessedFromContext: runBlocking may run this loop from its context
    public final boolean isDispatchable() {
        return isUnconfinedLoopActive();
    }

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += delta(unconfined);
        if (!unconfined) {
            this.shared = true;
        }
    }

    public static void incrementUseCount$default(EventLoop loop, boolean unconfined, int mask, Object marker) {
        loop.incrementUseCount((mask & 1) != 0 ? false : unconfined);
    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= delta(unconfined);
        if (this.useCount > 0L) {
            return;
        }
        if (this.shared) {
            shutdown();
        }
    }

    public static void decrementUseCount$default(EventLoop loop, boolean unconfined, int mask, Object marker) {
        loop.decrementUseCount((mask & 1) != 0 ? false : unconfined);
    }

    protected void shutdown() {
    }
}
