/*
 * Runs background work on a single pooled thread and schedules delayed work on a dedicated
 * HandlerThread. submit wraps each runnable so that anything it throws is logged through
 * ThreadLog. postDelayed posts a DelayedTask to the handler; when it fires and has not been
 * cancelled, it submits the wrapped runnable to the pool and keeps the Future. cancel sets the
 * flag, cancels that Future if it is still pending and removes any pending post.
 */
package sg.bigo.ads.core.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.thread.NamedThreadFactory;

import unnamed.StringDecoder2;

public final class BackgroundExecutor {
    public static Handler handler;
    /**
     * One thread means submitted tasks run one at a time, in submission order.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(1, new NamedThreadFactory(StringDecoder2.decode("")));

    static {
        // Started at class load; the thread is not quit anywhere in this class.
        HandlerThread handlerThread = new HandlerThread(StringDecoder2.decode(""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static Future<?> submit(final Runnable runnable) {
        return executor.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    ThreadLog.log(new StringBuilder(StringDecoder2.decode("")).append(e.getLocalizedMessage()).toString());
                } catch (Throwable th) {
                    ThreadLog.log(new StringBuilder(StringDecoder2.decode("")).append(th.getLocalizedMessage()).toString());
                }
            }
        });
    }

    public static CancellableTask postDelayed(Runnable runnable, long j) {
        DelayedTask delayedTask = new DelayedTask(runnable);
        // The delay is in milliseconds; the returned task is what cancel expects.
        handler.postDelayed(delayedTask, j);
        return delayedTask;
    }

    public static void cancel(CancellableTask cancellableTask) {
        if (cancellableTask != null) {
            // The flag is set first, so a handler run that starts after this skips onExecute.
            cancellableTask.cancelled.set(true);
            if (cancellableTask instanceof DelayedTask) {
                DelayedTask delayedTask = (DelayedTask) cancellableTask;
                if (delayedTask.future != null) {
                    Future future = delayedTask.future;
                    if (future != null && !future.isCancelled() && !future.isDone()) {
                        // Passing true interrupts the pool thread if the task is already running.
                        future.cancel(true);
                    }
                }
            }
            // Removes the post if it is still queued; this has no effect after the task has fired.
            handler.removeCallbacks(cancellableTask);
        }
    }

    // Runnable that skips its work once it has been cancelled.
    public static abstract class CancellableTask implements Runnable {
        final AtomicBoolean cancelled;
        final Runnable task;

        protected abstract void onExecute();

        CancellableTask(Runnable runnable) {
            this.task = runnable;
            this.cancelled = new AtomicBoolean(false);
        }

        @Override
        public final void run() {
            // The flag is checked only at the start, so cancelling after this does not stop
            // onExecute.
            if (!this.cancelled.get()) {
                onExecute();
            }
        }
    }

    // Hands the wrapped task over to the executor when the handler fires.
    static final class DelayedTask extends CancellableTask {
        private Future future;

        DelayedTask(Runnable runnable) {
            super(runnable);
        }

        @Override
        protected final void onExecute() {
            if (this.task != null) {
                this.future = BackgroundExecutor.submit(this.task);
            }
        }
    }
}
