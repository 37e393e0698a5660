/*
 * Robolectric tests of the app's coroutine runtime. They launch work on its dispatchers, wait in
 * runBlocking through delay and withContext, cancel a suspended job, complete a parent after a
 * failing child, and run a completion handler that throws. They also queue work on a busy I/O pool
 * and read a SetFactory while another thread fills it. Body and Waiter are hand-written suspend
 * state machines: label records where to resume, each case rethrows a failed result first, and
 * returning EmptyValue.INSTANCE means suspended, so the runtime later calls invokeSuspend again
 * with the resumed value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineRuntimeTest {

    // The app launches its risk-result coroutine on AppDispatchers' main dispatcher; it runs on the
    // main looper and hands its result to the callback.
    @Test
    public void launchedAppCoroutineRunsToItsResult() {
        List<Boolean> results = new ArrayList<>();
        // Collects each result the coroutine hands on and returns the unit-like Sentinel.
        Transform<Boolean, Sentinel> callback = value -> {
            results.add(value);
            return Sentinel.instance;
        };
        Job job = CoroutineBuildersKt.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getIoDispatcher(), null,
                new TrueResultCoroutine(callback, null), 2, null);
        // Nothing runs during launch: the result only arrives once the main looper is idled.
        assertTrue(results.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Boolean.TRUE), results);
        // After delivering its result the job reports itself both inactive and completed.
        assertFalse(job.isActive());
        assertTrue(((BaseNode) job).isCompleted());
    }

    // runBlocking waits for a body that suspends in delay and switches to the shared pool with
    // withContext, and returns the body's value.
    @Test
    public void runBlockingReturnsValueAfterDelayAndWithContext() {
        // Returns 41 only on a thread whose name contains "worker", so the final 42 proves
        // withContext really moved this call onto the pool; on any other thread the result would
        // be 0.
        Callback2<ContextProvider, Continuation<? super Integer>, Object> inPool = (scope, cont) -> Thread.currentThread().getName().contains("worker") ? 41 : -1;
        // Blocks the test thread until Body finishes: 10 ms delay, then inPool on the pool, then
        // plus one.
        Object result = CoroutineBuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Body(inPool, null));
        assertEquals(42, result);
    }

    // A coroutine cancelled while it waits in delay ends cancelled, and its body does not go on.
    @Test
    public void cancellingSuspendedCoroutineStopsIt() throws Exception {
        List<String> steps = new ArrayList<>();
        Job job = CoroutineBuildersKt.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null,
                new Waiter(steps, null), 2, null);
        // Polls for up to 5 s of wall time until the body has recorded "waiting", so the cancel
        // below lands while it sits in its 60 s delay.
        long until = System.currentTimeMillis() + 5000;
        while (steps.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(5);
        }
        job.cancel(null);
        until = System.currentTimeMillis() + 5000;
        // The cancelled job completes on a pool thread, so this polls again, up to 5 s, for it to
        // settle.
        while (!((BaseNode) job).isCompleted() && System.currentTimeMillis() < until) {
            Thread.sleep(5);
        }
        assertTrue(((BaseNode) job).isCancelled());
        assertTrue(job.getCancellationException() instanceof CancellationException);
        // Only "waiting" is present: the body was never resumed past its delay.
        assertEquals(List.of("waiting"), steps);
    }

    // A parent whose own body is done waits for its child; the child then fails: the parent ends with the child's failure.
    @Test
    public void childFailingAfterItsParentsBodyFailsTheParent() {
        // A parent with no ancestor and a child linked to it.
        AncestorAwareNode parent = new AncestorAwareNode(null);
        AncestorAwareNode child = new AncestorAwareNode(parent);
        // complete() returns false because the child is still active, so the parent must wait
        // rather than finish.
        assertFalse(parent.complete());
        IllegalStateException failure = new IllegalStateException("child");
        child.makeCompleting(new HandledThrowable(failure, false));
        // The parent's final state carries the child's very exception object, not a new wrapper
        // around it.
        Object state = parent.getCompletedInternal();
        assertTrue(String.valueOf(state), state instanceof HandledThrowable);
        assertSame(failure, ((HandledThrowable) state).exception);
    }

    // A completion handler that throws is reported as uncaught; the job's later handlers still run.
    @Test
    public void throwingHandlerDoesNotSkipTheLaterHandlers() {
        // The default handler is replaced to capture reports and restored in finally so later
        // tests see the original one.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reported = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reported.add(e));
        try {
            // A scope built from an empty context still carries a Job, which is read from it by
            // key.
            Job job = ScopeHelper.scopeOf(EmptyCoroutineContext.INSTANCE).getCoroutineContext().get(Job.KEY);
            List<String> seen = new ArrayList<>();
            job.invokeOnCompletion(cause -> {
                throw new IllegalStateException("handler");
            });
            job.invokeOnCompletion(cause -> {
                seen.add("second");
                return Sentinel.instance;
            });
            // Cancelling runs both handlers on this thread before cancel returns, so the asserts
            // below can check them at once.
            job.cancel(null);
            assertEquals(List.of("second"), seen);
            // Exactly one report: the first handler's exception, while the second handler still
            // ran.
            assertEquals(1, reported.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    // An I/O pool whose two threads are busy queues a plain task and runs it once a thread is free.
    @Test
    public void ioPoolRunsAPlainTaskQueuedWhileItsThreadsAreBusy() throws Exception {
        NamedThreadPool pool = NamedThreadPool.getInstance("io", true);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        // Two blocking tasks occupy the pool's two threads until release is counted down.
        for (int i = 0; i < 2; i++) {
            pool.execute(() -> {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        // The third task arrives while both threads are busy, so it must be queued and run later,
        // not lost.
        pool.execute(ran::countDown);
        release.countDown();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    // A set read while another thread still fills it from its providers holds every value.
    @Test
    public void setReadWhileAnotherThreadFillsItHoldsEveryValue() throws Exception {
        // filling signals that the first thread is inside the slow provider; release lets it go
        // on.
        CountDownLatch filling = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        ValueProvider<String> slow = () -> {
            filling.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            return "slow";
        };
        ValueProvider<String> quick = () -> "quick";
        SetFactory<String> factory = new SetFactory<>(List.of(slow, quick));
        Thread first = new Thread(factory::get);
        first.start();
        assertTrue(filling.await(5, TimeUnit.SECONDS));
        List<Integer> sizes = new CopyOnWriteArrayList<>();
        // The second reader calls get while the first thread is still blocked mid-fill; join(500)
        // gives it that long before the fill is released.
        Thread second = new Thread(() -> sizes.add(factory.get().size()));
        second.start();
        second.join(500);
        release.countDown();
        first.join(5000);
        second.join(5000);
        // One read of size 2: the concurrent reader never saw a half-filled set.
        assertEquals(List.of(2), sizes);
    }

    // delay(10), then withContext(shared pool) { inPool }, then + 1
    static final class Body extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Integer>, Object> {
        private final Callback2<ContextProvider, Continuation<? super Integer>, Object> inPool;
        /**
         * Resume point: 0 before the delay, 1 after it, 2 after withContext.
         */
        private int label;

        Body(Callback2<ContextProvider, Continuation<? super Integer>, Object> inPool, Continuation<?> completion) {
            super(2, (Continuation) completion);
            this.inPool = inPool;
        }

        @Override
        public Continuation<?> create(Object value, Continuation<?> completion) {
            // Each start gets a fresh instance bound to its completion, so label always begins at
            // 0.
            return new Body(inPool, completion);
        }

        @Override
        public Object invoke(ContextProvider scope, Continuation<? super Integer> completion) {
            // Starts the new instance at label 0 with Sentinel as the initial result.
            return ((Body) create(scope, completion)).invokeSuspend(Sentinel.instance);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            switch (label) {
                case 0:
                    ResultKt2.throwOnFailure(result);
                    // label moves before the suspending call so that a resume after the delay
                    // enters case 1.
                    label = 1;
                    if (DelayKt.delay(10L, this) == EmptyValue.INSTANCE) {
                        return EmptyValue.INSTANCE;
                    }
                    // fall through
                case 1:
                    ResultKt2.throwOnFailure(result);
                    label = 2;
                    // If withContext finishes without suspending, its value is used directly by
                    // falling through to case 2.
                    result = CoroutineBuildersKt.withContext(AppDispatchers.getDefaultScope(), inPool, this);
                    if (result == EmptyValue.INSTANCE) {
                        return EmptyValue.INSTANCE;
                    }
                    // fall through
                case 2:
                    ResultKt2.throwOnFailure(result);
                    // result holds inPool's value, so 41 becomes 42.
                    return (Integer) result + 1;
                default:
                    // Any other label means the machine was resumed after it had already returned.
                    throw new IllegalStateException();
            }
        }
    }

    // records "waiting", waits a minute, then records "done"
    static final class Waiter extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
        private final List<String> steps;
        /**
         * 0 before the delay, 1 once resumed after it.
         */
        private int label;

        Waiter(List<String> steps, Continuation<?> completion) {
            super(2, (Continuation) completion);
            this.steps = steps;
        }

        @Override
        public Continuation<?> create(Object value, Continuation<?> completion) {
            return new Waiter(steps, completion);
        }

        @Override
        public Object invoke(ContextProvider scope, Continuation<? super Sentinel> completion) {
            return ((Waiter) create(scope, completion)).invokeSuspend(Sentinel.instance);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            switch (label) {
                case 0:
                    ResultKt2.throwOnFailure(result);
                    label = 1;
                    // Recorded before suspending so the test can see the coroutine has reached its
                    // delay.
                    steps.add("waiting");
                    if (DelayKt.delay(60_000L, this) == EmptyValue.INSTANCE) {
                        return EmptyValue.INSTANCE;
                    }
                    // fall through
                case 1:
                    ResultKt2.throwOnFailure(result);
                    // Reached only if the 60 s delay ends normally; the cancellation test checks
                    // it never is.
                    steps.add("done");
                    return Sentinel.instance;
                default:
                    throw new IllegalStateException();
            }
        }
    }
}
