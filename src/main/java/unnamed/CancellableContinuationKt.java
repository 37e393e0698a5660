/*
 * Attaches cancellation callbacks to a ResumableContinuation and obtains a CancellableImpl for a
 * continuation, reusing the one a DispatchedContinuation can hand back where possible.
 */
package unnamed;

public final class CancellableContinuationKt {
    public static final void installHandle(ResumableContinuation<?> continuation, kotlinx.coroutines.internal.kC_6N43 node) {
        // Wraps the node so that it runs when the continuation is cancelled.
        continuation.invokeOnCancellation(new CancelHandlerWrapper(node));
    }

    // Reuses a claimable continuation of a dispatched delegate, otherwise creates a new one.
    public static final <T> CancellableImpl<T> getOrCreateCancellable(Continuation<? super T> delegate) {
        CancellableImpl<T> result;
        if (delegate instanceof DispatchedContinuation) {
            CancellableImpl reusable = ((DispatchedContinuation) delegate).claimReusableCancellableContinuation();
            // A claimed continuation that reports it is not reusable is dropped; the new one then
            // gets mode 2, while non-dispatched delegates get mode 1.
            if (reusable != null && !reusable.isReusable()) {
                reusable = null;
            }

            result = reusable == null ? new CancellableImpl<>(delegate, 2) : reusable;
        } else {
            result = new CancellableImpl<>(delegate, 1);
        }

        return result;
    }

    public static final void installHandler(ResumableContinuation<?> continuation, Disposable disposable) {
        // Wraps the disposable so that it is disposed when the continuation is cancelled.
        continuation.invokeOnCancellation(new DisposeOnError(disposable));
    }
}
