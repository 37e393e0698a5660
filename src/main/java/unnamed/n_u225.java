package unnamed;

// kotlinx CancellableContinuationKt.disposeOnCancellation under the obfuscated name n_u225:
// the handle is disposed when the continuation is cancelled.
public final class n_u225 {
    private n_u225() {
    }

    public static void v1uBHa_y(ResumableContinuation<?> continuation, Disposable handle) {
        continuation.invokeOnCancellation(new DisposeOnError(handle));
    }
}
