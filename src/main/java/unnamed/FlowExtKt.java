/*
 * Helpers for a CoroutineContinuation: each first null-checks its argument, and asContinuation
 * also narrows the element type.
 */
package unnamed;

public final class FlowExtKt {
    public static final <T> CoroutineContinuation<T> asContinuation(CoroutineContinuation<? super T> continuation) {
        IntrinsicChecks.checkNotNullParameter(continuation, StringDecoder2.decode(""));
        // The cast is unchecked, so it only retypes the same object and converts nothing at
        // runtime.
        return (CoroutineContinuation<T>) continuation;
    }

    public static final void checkContinuation(CoroutineContinuation<?> continuation) {
        IntrinsicChecks.checkNotNullParameter(continuation, StringDecoder2.decode(""));
    }

    public static final void checkResumed(CoroutineContinuation<?> continuation) {
        IntrinsicChecks.checkNotNullParameter(continuation, StringDecoder2.decode(""));
    }
}
