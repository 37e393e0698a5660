/*
 * Runs JsonTask objects one at a time in the order they are submitted. execute sets this executor
 * as the task's listener and queues the task. When no task is current, the next one is polled and
 * started on a one-thread pool, and onComplete clears current and starts the following task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialExecutor implements JsonTask.Callback2 {

    //初期化
    private final ArrayDeque<JsonTask> pending = new ArrayDeque<>();
    private JsonTask current = null;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);

    //次の行程を、taskに任せて実行
    private void scheduleNext() {
        // An empty queue sets current to null, so the next execute starts its task at once.
        JsonTask task = pending.poll();
        current = task;
        if (task != null) {
            task.runOn(executor);
        }
    }

    @Override
    public final void onComplete() {
        current = null;
        scheduleNext();
    }

    public final void execute(JsonTask task) {
        task.listener = this;
        pending.add(task);
        if (current == null) {
            scheduleNext();
        }
    }
}
