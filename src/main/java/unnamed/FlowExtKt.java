package unnamed;

public final class FlowExtKt {
    public static final <T> M_v816<T> asContinuation(M_v816<? super T> continuation) {
        eN.W9k5J9(continuation, StringDecoder2.decode(""));
        return (M_v816<T>) continuation;
    }

    public static final void checkContinuation(M_v816<?> continuation) {
        eN.W9k5J9(continuation, StringDecoder2.decode(""));
    }

    public static final void checkResumed(M_v816<?> continuation) {
        eN.W9k5J9(continuation, StringDecoder2.decode(""));
    }
}
