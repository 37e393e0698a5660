package unnamed;

import java.util.concurrent.Future;

final class FutureDisposableBinder {

    /**
     * Registers a cancellation handler built from the given future on the continuation.
     */
    public static final void attachFuture(ResumableContinuation<?> continuation, Future<?> future) {
        continuation.invokeOnCancellation(new FutureCancelHandler(future));
    }
}
