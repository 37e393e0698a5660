/*
 * Runs one attempt of the retry loop as a coroutine body. It builds a QueryListener from the
 * owning ContentQuery's settings, fires a single SDK query and returns at once without waiting.
 * The answer arrives later through IdResultCallback, which carries this attempt's index along with
 * the shared resolved flag, latches and job holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class IdRequestCoroutine  extends ArityLambda implements Callback2<ContextProvider, CoroutineContinuation<? super Sentinel>, Object> {
    /**
     * Only state 0 is valid; the body has no suspension points, so any other label means it was
     * resumed twice and it throws.
     */
    int label;

    final ContentQuery query;
    final long startMillis;
    final AtomicBoolean resolved;
    final TimedLatch attemptLatch;
    final String requestTag;
    final TimedLatch latch;


    final ValueHolder<CoroutineJob> jobHolder;
    final int attempt;
    final int attempts;

    IdRequestCoroutine(ContentQuery query, long startMillis, AtomicBoolean resolved, TimedLatch attemptLatch, String requestTag, TimedLatch latch, ValueHolder<CoroutineJob> jobHolder, int attempt, int attempts, CoroutineContinuation continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.query = query;
        this.startMillis = startMillis;
        this.resolved = resolved;
        this.attemptLatch = attemptLatch;
        this.requestTag = requestTag;
        this.latch = latch;
        this.jobHolder = jobHolder;
        this.attempt = attempt;
        this.attempts = attempts;
    }

    @Override
    public final CoroutineContinuation<Sentinel> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies every captured value into a fresh instance bound to the new continuation; the
        // scope argument is not kept.
        IdRequestCoroutine idRequestCoroutine = new IdRequestCoroutine(this.query, this.startMillis, this.resolved, this.attemptLatch, this.requestTag, this.latch, this.jobHolder, this.attempt, this.attempts, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Sentinel>) (CoroutineContinuation) idRequestCoroutine;
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, CoroutineContinuation<? super Sentinel> continuation) {
        return ((IdRequestCoroutine) (Object) create(contextProvider, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpersKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException( StringDecoder2.decode(""));
        }
        ResultKt2.throwOnFailure(obj);
        // attemptLatch is this attempt's own latch, which IdRetryLoop awaits; latch is the outer
        // one, which requestIdWithTimeout awaits. Both go to the callback so that one ID releases
        // both waiters.
        ContentQuery.QueryListener queryListener = new ContentQuery.QueryListener(this.query.getLogTagPrefix(), this.startMillis, this.query.getContext(), this.query.getAppKey(), this.query.getChannel(), this.query.getRetryCount(), new IdResultCallback(this.resolved, this.query, this.attemptLatch, this.requestTag, this.latch, this.jobHolder, this.attempt, this.attempts, this.startMillis));
        queryListener.requestQueryId();
        return Sentinel.instance;
    }
}
