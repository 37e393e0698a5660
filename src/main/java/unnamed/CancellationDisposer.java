package unnamed;

// kotlinx CancellableContinuationKt.disposeOnCancellation:
// the handle is disposed when the continuation is cancelled.
public final class CancellationDisposer {
    private CancellationDisposer() {
    }

    public static void disposeOnCancellation(ResumableContinuation<?> continuation, Disposable handle) {
        continuation.invokeOnCancellation(new DisposeOnError(handle));
    }
}
