/*
 * Wraps a queued task so that its pendingTasks record is dropped as it starts, and its errors are
 * logged and passed to listeners unless rethrowErrors is set. A watchdog logs on the main thread
 * if the task is still running after 30 seconds. When followUp is set, it is posted afterwards to
 * the captured looper or to main.
 */
package sg.bigo.ads.common.thread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

final class TaskWrapper implements Runnable {
    final Runnable task;
    final Runnable followUp;
    final Looper looper;
    final boolean preferMain;

    TaskWrapper(Runnable taskRunnable, Looper taskLooper) {
        task = taskRunnable;
        followUp = null;
        preferMain = false;
        looper = taskLooper;
    }

    @Override
    public final void run() {
        Runnable watchdogTask;
        // The watchdog is armed only when watchdogHandler exists; it is posted before the task and
        // removed right after, so it fires when the task runs longer than 30000 ms.
        if (TaskDispatcher.watchdogHandler != null) {
            Runnable timeoutRunnable = new Runnable() {
                @Override
                public final void run() {
                    TaskDispatcher.mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            AdLogger.log(0, StringDecoder2.decode(""),
                                    StringDecoder2.decode(""));
                        }
                    });
                }
            };
            watchdogTask = timeoutRunnable;
        } else {
            watchdogTask = null;
        }
        if (TaskDispatcher.watchdogHandler != null) {
            TaskDispatcher.watchdogHandler.postDelayed(watchdogTask, 30000L);
        }
        synchronized (TaskDispatcher.pendingTasks) {
            // Dropping the record first means a cancel issued while the task runs finds nothing to
            // remove.
            TaskDispatcher.pendingTasks.remove(task);
        }
        if (TaskDispatcher.rethrowErrors) {
            task.run();
        } else {
            try {
                task.run();
            } catch (Throwable e) {
                AdLogger.log(2, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode(""))
                .append(Log.getStackTraceString(e)).toString());
                List<TaskDispatcher.ExceptionListener> listeners = TaskDispatcher.listeners;
                if (listeners != null) {
                    for (TaskDispatcher.ExceptionListener errorListener : listeners) {
                        errorListener.onError(e);
                    }
                }
            }
        }
        if (TaskDispatcher.watchdogHandler != null) {
            TaskDispatcher.watchdogHandler.removeCallbacks(watchdogTask);
        }
        if (followUp != null) {
            // followUp goes to the captured looper unless preferMain is set or that looper already
            // belongs to main, in which case the shared main handler is used.
            if (!preferMain && looper != TaskDispatcher.mainHandler.getLooper()) {
                Handler loopHandler = new Handler(looper);
                loopHandler.post(followUp);
            } else {
                TaskDispatcher.mainHandler.post(followUp);
            }
        }
    }
}
