/*
 * Suspends by returning EmptyValue.INSTANCE after arming a one-shot timer. The continuation is
 * resumed by whichever fires first, the timer or the job's completion handler, and a shared
 * AtomicBoolean makes sure it is resumed at most once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// kotlinx delay(): suspends the coroutine for the given time without blocking a thread; the
// coroutine is resumed on its own dispatcher, or at once with a CancellationException when its
// job is cancelled meanwhile. On the main dispatcher the wait runs on the main looper's clock.
public final class DelayKt {
    private static volatile ScheduledExecutorService timer;

    private DelayKt() {
    }

    public static Object delay(long timeMillis, Continuation<? super Sentinel> continuation) {
        // A zero or negative delay returns at once without suspending.
        if (timeMillis <= 0L) {
            return Sentinel.instance;
        }
        final CoroutineContext context = continuation.getContext();
        // Resuming through the intercepted continuation sends the coroutine back to its own
        // dispatcher rather than running it on the timer or main thread.
        final Continuation<Object> resumed = CoroutineIntrinsicsJvm.intercepted((Continuation<Object>) (Continuation<?>) continuation);
        final AtomicBoolean done = new AtomicBoolean();
        final Runnable fire = () -> {
            if (done.compareAndSet(false, true)) {
                resumed.resumeWith(Sentinel.instance);
            }
        };
        final Runnable cancelTimer;
        ContinuationHook hook = context.get(ContinuationHook.KEY);
        if (hook instanceof Dispatchers.MainLooperDispatcher) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(fire, timeMillis);
            cancelTimer = () -> handler.removeCallbacks(fire);
        } else {
            final ScheduledFuture<?> future = timer().schedule(fire, timeMillis, TimeUnit.MILLISECONDS);
            cancelTimer = () -> future.cancel(false);
        }
        Job job = context.get(Job.KEY);
        if (job != null) {
            // If the job completes first, the timer is cancelled before the continuation resumes
            // with the job's cancellation exception. If the timer already fired, done is already
            // set and this handler does nothing.
            job.invokeOnCompletion(true, true, cause -> {
                if (done.compareAndSet(false, true)) {
                    cancelTimer.run();
                    resumed.resumeWith(ResultKt2.createFailure(job.getCancellationException()));
                }
                return Sentinel.instance;
            });
        }
        return EmptyValue.INSTANCE;
    }

    /**
     * Creates the shared executor lazily with double-checked locking; the volatile field makes it
     * visible to other threads once published. Remove-on-cancel takes cancelled delays out of the
     * queue instead of leaving them until their due time.
     */
    private static ScheduledExecutorService timer() {
        ScheduledExecutorService result = timer;
        if (result == null) {
            synchronized (DelayKt.class) {
                if (timer == null) {
                    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
                        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
                        thread.setDaemon(true);
                        return thread;
                    });
                    executor.setRemoveOnCancelPolicy(true);
                    timer = executor;
                }
                result = timer;
            }
        }
        return result;
    }
}
