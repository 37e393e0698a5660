/*
 * Holds what one database initialization shares between its background thread and callers: a
 * locked list of pending runnables and a one-thread executor. The executor's idle thread ends
 * after ten seconds. LatchedRunnable pairs a task with a latch, and its awaitTask blocks whoever
 * runs it until the task has run.
 */
package sg.bigo.ads.common.database;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.thread.NamedThreadFactory;

import unnamed.StringDecoder2;

public final class TaskQueue {
    /**
     * Read and changed only while holding lock, by both the executor thread and callers.
     */
    final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    final Object lock = new Object();
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            1,
            10,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory(StringDecoder2.decode("")));

    public TaskQueue() {
        // Lets the single core thread exit after 10 idle seconds instead of living on.
        executor.allowCoreThreadTimeOut(true);
    }

    static final class LatchedRunnable implements Runnable {
        final CountDownLatch latch = new CountDownLatch(1);
        private final Runnable task;
        // Blocks until the wrapped task has finished.
        Runnable awaitTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns early, so that caller goes on
                    // without waiting for the task.
                    Thread.currentThread().interrupt();
                }
            }
        };

        public LatchedRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // countDown runs only after the task returns normally; a throw leaves the latch at
            // one.
            this.task.run();
            this.latch.countDown();
        }
    }
}
