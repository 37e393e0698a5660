package unnamed;

// kotlinx CoroutineStart: how a coroutine builder starts its coroutine.
public enum CoroutineStart {
    // dispatched at once
    DEFAULT,
    // started only when its job is started or joined
    LAZY,
    // dispatched at once; cannot be cancelled before it starts
    ATOMIC,
    // runs in the current thread up to its first suspension
    UNDISPATCHED;

    public final boolean isLazy() {
        return this == LAZY;
    }

    public final <R, T> void invoke(Callback2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        switch (this) {
            case DEFAULT:
                CoroutineStartKt.startCoroutineCancellable(block, receiver, completion, null);
                break;
            case ATOMIC:
                CoroutineIntrinsicsJvm.intercepted(CoroutineIntrinsicsJvm.createCoroutineUnintercepted(block, receiver, completion)).resumeWith(Sentinel.instance);
                break;
            case UNDISPATCHED:
                startUndispatched(block, receiver, completion);
                break;
            case LAZY:
                break;
        }
    }

    private static <R, T> void startUndispatched(Callback2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        Object value;
        try {
            value = ((Callback2<R, Continuation<? super T>, Object>) block).invoke(receiver, completion);
        } catch (Throwable e) {
            completion.resumeWith(ResultKt2.createFailure(e));
            return;
        }
        if (value != EmptyValue.INSTANCE) {
            completion.resumeWith(value);
        }
    }
}
