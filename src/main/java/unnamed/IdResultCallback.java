/*
 * Receives an ID from QueryListener.handler. For the first non-empty ID only, it stores the ID in
 * the ContentQuery, releases both waiting threads and cancels the retry job.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class IdResultCallback  extends LambdaBase implements Transform {
    final AtomicBoolean resolved;
    final ContentQuery query;
    final TimedLatch attemptLatch;
    final String requestTag;
    final TimedLatch latch;
    final ValueHolder<CoroutineJob> jobHolder;
    final int attempt;
    final int attempts;
    final long startMillis;

    IdResultCallback(AtomicBoolean resolved, ContentQuery query, TimedLatch attemptLatch, String requestTag, TimedLatch latch, ValueHolder<CoroutineJob> jobHolder, int attempt, int attempts, long startMillis) {
        super(1);
        this.resolved = resolved;
        this.query = query;
        this.attemptLatch = attemptLatch;
        this.requestTag = requestTag;
        this.latch = latch;
        this.jobHolder = jobHolder;
        this.attempt = attempt;
        this.attempts = attempts;
        this.startMillis = startMillis;
    }

    @Override
    public Object invoke(Object obj) {
        onIdReceived((String) obj);
        return Sentinel.instance;
    }

    public final void onIdReceived(String id) {
        NullChecks.checkNotNullParameter(id,  StringDecoder2.decode(""));
        // Empty IDs, including nulls that handler turned into "", and any ID after the first are
        // ignored. For example, if attempt 0 answers "" and attempt 1 answers a real ID, only the
        // second is stored.
        if (this.resolved.get() || id.length() <= 0) {
            return;
        }
        this.resolved.set(true);
        DebugLogKt.debug(this.query.getLogTagPrefix(), new LogIdResult(this.attempt, this.attempts, this.startMillis, id));
        // The result is set before the latches open, so waiters that wake up read the new ID.
        ContentQuery.setResult(this.query, id);
        TimedLatch.complete$default(this.attemptLatch, this.requestTag, null, 2, null);
        TimedLatch.complete$default(this.latch, this.requestTag, null, 2, null);
        // Cancelling the job stops IdRetryLoop from launching more attempts; the value is null if
        // the job has not been stored yet.
        CoroutineJob job = this.jobHolder.value;
        if (job != null) {
            CoroutineJob.DefaultImpls.cancel(job, null, 1, null);
        }
    }
}
