package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class IdRequestCoroutine  extends ArityLambda implements Callback2<ContextProvider, M_v816<? super Sentinel>, Object> {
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

    IdRequestCoroutine(ContentQuery query, long startMillis, AtomicBoolean resolved, TimedLatch attemptLatch, String requestTag, TimedLatch latch, ValueHolder<CoroutineJob> jobHolder, int attempt, int attempts, M_v816 continuation) {
        super(2, (M_v816) continuation);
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
    public final M_v816<Sentinel> create(Object obj, M_v816<?> continuation) {
        IdRequestCoroutine idRequestCoroutine = new IdRequestCoroutine(this.query, this.startMillis, this.resolved, this.attemptLatch, this.requestTag, this.latch, this.jobHolder, this.attempt, this.attempts, (M_v816) continuation);
        return (M_v816<Sentinel>) (M_v816) idRequestCoroutine;
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, M_v816<? super Sentinel> continuation) {
        return ((IdRequestCoroutine) (Object) create(contextProvider, continuation)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpersKt.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException( StringDecoder2.decode(""));
        }
        ResultKt2.throwOnFailure(obj);
        ContentQuery.QueryListener queryListener = new ContentQuery.QueryListener(this.query.getLogTagPrefix(), this.startMillis, this.query.getContext(), this.query.getAppKey(), this.query.getChannel(), this.query.getRetryCount(), new IdResultCallback(this.resolved, this.query, this.attemptLatch, this.requestTag, this.latch, this.jobHolder, this.attempt, this.attempts, this.startMillis));
        queryListener.requestQueryId();
        return Sentinel.instance;
    }
}
