/*
 * Keeps one ThreadPoolExecutor wrapper per name, created on the first request and shared by every
 * later caller with that name. Each pool runs 2 core threads and up to 6 in total, and idle
 * threads stop after 60 seconds, core threads included. Tasks the executor rejects are stored in
 * pendingTasks instead of raising an exception.
 */
package unnamed;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPool {

    /**
     * Guarded by synchronizing on the map itself in getInstance.
     */
    private static final HashMap<String, NamedThreadPool> instances = new HashMap<>();

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    private String name;
    private RejectedExecutionHandler rejectionHandler = null;
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();

    private final ThreadPoolExecutor executor;

    private NamedThreadPool(boolean sequential) {
        // Must run before the executor is built, since ThreadPoolExecutor throws
        // NullPointerException for a null handler.
        initRejectionHandler();
        BlockingQueue<Runnable> queue;
        if (sequential) {
            // Comparable tasks keep their order; a plain task ranks even with any other.
            queue = new PriorityBlockingQueue<>(16, (a, b) -> a instanceof Comparable && b instanceof Comparable
                    ? ((Comparable<Runnable>) a).compareTo(b) : 0);
        } else {
            // Bounded at 16: with 6 threads busy and 16 tasks queued, a 23rd task goes to the
            // rejection handler. The priority queue above grows without bound, so a pool built
            // with it never grows past its 2 core threads.
            queue = new LinkedBlockingQueue<>(16);
        }
        executor = new ThreadPoolExecutor(
                2, 6, 60L,
                KEEP_ALIVE_UNIT, queue, rejectionHandler);
        setCoreThreadTimeOut(true);
    }

    public static NamedThreadPool getInstance(String name, boolean isIoThread) {
        if (name == null) {
            return null;
        }
        synchronized (instances) {
            NamedThreadPool instance = instances.get(name);
            // The flag only matters here. A later call with the same name gets the existing pool,
            // whatever flag it passes.
            if (instance == null) {
                instance = new NamedThreadPool(isIoThread);
                instance.name = name;
                instances.put(name, instance);
            }
            return instance;
        }
    }

    private void enqueueTask(Runnable task, ThreadPoolExecutor executor) {
        synchronized (NamedThreadPool.class) {
            pendingTasks.offer(task);
        }
    }

    private void initRejectionHandler() {
        rejectionHandler = (task, executor) -> enqueueTask(task, executor);
    }

    public void execute(Runnable task) {
        if (task != null) {
            executor.execute(task);
        }
    }

    public void setCoreThreadTimeOut(boolean value) {
        executor.allowCoreThreadTimeOut(value);
    }
}
