package unnamed;

public final class FlowExtKt {
    public static final <T> CoroutineContinuation<T> asContinuation(CoroutineContinuation<? super T> continuation) {
        IntrinsicChecks.W9k5J9(continuation, StringDecoder2.decode(""));
        return (CoroutineContinuation<T>) continuation;
    }

    public static final void checkContinuation(CoroutineContinuation<?> continuation) {
        IntrinsicChecks.W9k5J9(continuation, StringDecoder2.decode(""));
    }

    public static final void checkResumed(CoroutineContinuation<?> continuation) {
        IntrinsicChecks.W9k5J9(continuation, StringDecoder2.decode(""));
    }
}
