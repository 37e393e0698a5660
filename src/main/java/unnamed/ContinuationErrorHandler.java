/*
 * Job-node callback that, when its job is cancelled, resumes a stored continuation with
 * Result.of(Sentinel.instance) and discards the cancellation cause.
 */
package unnamed;

final class ContinuationErrorHandler extends JobNode {
    private final Continuation<Sentinel> continuation;

    public ContinuationErrorHandler(Continuation<? super Sentinel> continuation) {
        this.continuation = (Continuation<Sentinel>)continuation;
    }

    @Override
    public void onCancelled(Throwable cause) {
        Continuation<Sentinel> continuation = this.continuation;
        Sentinel unit = Sentinel.instance;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.of(unit));
    }

    @Override
    public Object invoke(Object cause) {
        // Generic entry point: the argument must be a Throwable or this cast throws; otherwise it
        // is handled exactly like onCancelled.
        this.onCancelled((Throwable)cause);
        return Sentinel.instance;
    }
}
