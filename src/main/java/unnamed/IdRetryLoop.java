/*
 * Runs the retry loop inside the launched coroutine. For each attempt it starts an
 * IdRequestCoroutine and then blocks on a per-attempt latch for up to timeoutMillis. It stops when
 * the attempts are used up, when the scope is cancelled or when ContentQuery holds a non-empty
 * result.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class IdRetryLoop  extends ArityLambda implements Callback2<ContextProvider, CoroutineContinuation<? super Sentinel>, Object> {
    int label;
    /**
     * Set in create to the coroutine scope; it is used to check cancellation and as the scope for
     * launching attempts.
     */
    private Object scope;
    final int attempts;
    final String requestTag;
    final long timeoutMillis;
    final ContentQuery query;
    final long startMillis;
    final AtomicBoolean resolved;
    final TimedLatch latch;


    final ValueHolder<CoroutineJob> jobHolder;


    IdRetryLoop(int attempts, String requestTag, long timeoutMillis, ContentQuery query, long startMillis, AtomicBoolean resolved, TimedLatch latch, ValueHolder<CoroutineJob> jobHolder, CoroutineContinuation continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.attempts = attempts;
        this.requestTag = requestTag;
        this.timeoutMillis = timeoutMillis;
        this.query = query;
        this.startMillis = startMillis;
        this.resolved = resolved;
        this.latch = latch;
        this.jobHolder = jobHolder;
    }

    @Override
    public final CoroutineContinuation<Sentinel> create(Object obj, CoroutineContinuation<?> continuation) {
        IdRetryLoop idRetryLoop = new IdRetryLoop(this.attempts, this.requestTag, this.timeoutMillis, this.query, this.startMillis, this.resolved, this.latch, this.jobHolder, (CoroutineContinuation) continuation);
        idRetryLoop.scope = obj;
        return (CoroutineContinuation<Sentinel>) (CoroutineContinuation) idRetryLoop;
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, CoroutineContinuation<? super Sentinel> continuation) {
        return ((IdRetryLoop) (Object) create(contextProvider, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpersKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException( StringDecoder2.decode(""));
        }
        ResultKt2.throwOnFailure(obj);
        ContextProvider contextProvider = (ContextProvider) this.scope;
        int i = 0;
        while (true) {
            // With attempts = 3, i runs 0, 1, 2. Cancellation by requestIdWithTimeout or
            // IdResultCallback makes isActive false and ends the loop early.
            if (!(i < this.attempts && ScopeHelper.isActive(contextProvider))) {
                break;
            }
            // Each attempt gets its own latch. A late answer from an earlier attempt opens only
            // that attempt's latch, though it still sets result and cancels the job.
            TimedLatch timedLatch = new TimedLatch(this.requestTag);
            // The async attempt is not awaited; instead this thread blocks on the latch below, at
            // most timeoutMillis.
            CoroutineBuilders.asyncDefault((LaunchScope) contextProvider, null, null, new IdRequestCoroutine(this.query, this.startMillis, this.resolved, timedLatch, this.requestTag, this.latch, this.jobHolder, i, this.attempts, null), 3, null);

            try {
                // A Throwable from the wait is logged with the attempt index and swallowed, and
                // the loop moves on to the result check.
                timedLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (Throwable th) {
                DebugLogKt.debug(this.query.getLogTagPrefix(), new LogRetryFailure(i, this.attempts, this.startMillis));
                th.printStackTrace();
            }
            // stop retrying once a result has been received
            String result = ContentQuery.getResult(this.query);
            if (result != null && result.length() != 0) {
                break;
            }
            i++;
        }
        return Sentinel.instance;
    }
}
