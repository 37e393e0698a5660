/*
 * Passes a parent job's cancellation on to a cancellable continuation. The continuation computes
 * its cancellation cause from this node's list and then receives that cause through
 * parentCancelled.
 */
package unnamed;

public final class ContinuationCancelHandler extends JobNode {
    public final CancellableImpl<?> continuation;

    public ContinuationCancelHandler(CancellableImpl<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCancelled(Throwable cause) {
        final CancellableImpl<?> continuation = this.continuation;
        continuation.parentCancelled(continuation.getContinuationCancellationCause(getList()));
    }

    @Override
    public Object invoke(Object cause) {
        // The argument is cast to Throwable, so any other argument type fails with
        // ClassCastException. Every call returns the same Sentinel.instance.
        onCancelled((Throwable) cause);
        return Sentinel.instance;
    }
}
