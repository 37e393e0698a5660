/*
 * Runs tasks on a single named worker thread and delays them through a Handler on its own
 * HandlerThread, both created when the class loads. schedule wraps a runnable in a DelayedTask
 * that is posted to the handler. When it fires, the task submits the runnable to the executor and
 * keeps the Future. cancel uses the shared flag, that Future and the handler to stop the task at
 * whichever stage it has reached.
 */
package sg.bigo.ads.core.report.task;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.NamedThreadFactory;

import unnamed.StringDecoder2;

public final class TaskScheduler {

    private static ExecutorService executor;
    public static Handler handler;

    /**
     * Exceptions and errors are caught and logged inside the task, so the returned Future
     * completes normally even when the runnable throws.
     */
    public static Future submit(final Runnable runnable) {
        return executor.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + e.getLocalizedMessage());
                } catch (Throwable throwable) {
                    AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + throwable.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * j is the delay in milliseconds for Handler.postDelayed. Keep the returned handle to pass to
     * cancel.
     */
    public static CancelableRunnable schedule(Runnable runnable, long j) {
        DelayedTask delayedtask;
        delayedtask = new DelayedTask(runnable);
        handler.postDelayed(delayedtask, j);
        return delayedtask;
    }

    /**
     * A null handle is ignored. Setting the flag first makes a run already dequeued by the handler
     * skip execute. A Future still pending or running is cancelled with interruption, and
     * removeCallbacks drops a post that has not fired yet.
     */
    public static void cancel(CancelableRunnable cancelablerunnable) {
        if (cancelablerunnable != null) {
            cancelablerunnable.cancelled.set(true);
            if ((cancelablerunnable instanceof DelayedTask)) {
                DelayedTask delayedTask = (DelayedTask) cancelablerunnable;
                if (delayedTask.future != null) {
                    Future future = delayedTask.future;
                    boolean flag;
                    if ((future != null) && (!future.isCancelled()) && (!future.isDone())) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    if (flag) {
                        future.cancel(true);
                    }
                }
            }
            handler.removeCallbacks(cancelablerunnable);
        }
    }

    static {
        // One worker thread, so submitted tasks run one at a time in submission order.
        executor = Executors.newFixedThreadPool(1, new NamedThreadFactory(StringDecoder2.decode("")));
        final HandlerThread handlerThread = new HandlerThread(StringDecoder2.decode(""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    static final class DelayedTask extends CancelableRunnable {
        /**
         * Set on the handler thread when the task fires; it stays null if the task is cancelled
         * first.
         */
        private Future future;

        DelayedTask(Runnable runnable) {
            super(runnable);
        }

        @Override
        protected final void execute() {
            Runnable runnable = this.runnable;
            if (runnable != null) {
                this.future = TaskScheduler.submit(runnable);
            }
        }
    }

    /**
     * The flag starts false and is only ever set, never cleared, so a cancelled task cannot be
     * revived.
     */
    public static abstract class CancelableRunnable implements Runnable {
        final AtomicBoolean cancelled;
        final Runnable runnable;

        protected abstract void execute();

        CancelableRunnable(Runnable runnable) {
            this.runnable = runnable;
            this.cancelled = new AtomicBoolean(false);
        }

        @Override
        public final void run() {
            if (!this.cancelled.get()) {
                execute();
            }
        }
    }
}
