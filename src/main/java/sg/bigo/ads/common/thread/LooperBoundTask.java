package sg.bigo.ads.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A task posted by {@link TaskDispatcher}: it runs the wrapped task on its handler and then
 * drops it from the pending tasks, remembering the looper of the thread that posted it.
 */
final class LooperBoundTask implements Runnable {
    final Looper callerLooper;
    final Handler handler;
    final TaskWrapper task;

    LooperBoundTask(Looper callerLooper, Handler handler, TaskWrapper task) {
        this.callerLooper = callerLooper;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (TaskDispatcher.pendingTasks) {
            TaskDispatcher.pendingTasks.remove(task.task);
        }
        task.run();
    }
}
