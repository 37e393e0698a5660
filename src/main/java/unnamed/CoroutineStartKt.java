/*
 * Starts or resumes a coroutine through its interceptor with the Sentinel value. Any exception
 * thrown while starting is routed to the given continuation as a failure.
 */
package unnamed;

public final class CoroutineStartKt {
    public static final <R, T> void startCoroutineCancellable(Callback2<? super R, ? super Continuation<? super T>, ? extends Object> block, R r, Continuation<? super T> continuation, Transform<? super Throwable, Sentinel> onCancellation) {
        try {
            // Creates the coroutine from block and receiver r, wraps it with its interceptor, then
            // resumes it with success so the body begins; onCancellation is handed on unchanged.
            Continuation intercepted = CoroutineHelpersKt.intercepted(CoroutineHelpersKt.createCoroutineUnintercepted(block, r, continuation));
            Result.Companion companion = Result.Companion;
            CancellableResumeKt.resumeCancellableWith(intercepted, Result.constructorImpl(Sentinel.instance), onCancellation);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    public static void startCoroutineCancellable$default(Callback2 block, Object obj, Continuation continuation, Transform onCancellation, int i, Object obj2) {
        // Bit 4 of the mask marks onCancellation as omitted. With mask 4 the passed value is
        // replaced by null; with mask 0 it is kept.
        startCoroutineCancellable(block, obj, continuation, (i & 4) != 0 ? null : onCancellation);
    }

    public static final void resumeCoroutine(Continuation<? super Sentinel> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = CoroutineHelpersKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            // Mask 2 selects the default for the cancellation callback, so none is installed.
            CancellableResumeKt.resumeCancellableWith$default(intercepted, Result.constructorImpl(Sentinel.instance), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    private static final void resumeWithExceptionInternal(Continuation<?> continuation, Throwable th) {
        try {
            Result.Companion companion = Result.Companion;
            // Fails the continuation first and then rethrows the same throwable. sneakyThrow lets
            // checked throwables escape without a throws clause, so a start failure reaches both
            // the continuation and the caller.
            continuation.resumeWith(Result.constructorImpl(ResultKt2.createFailure(th)));
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void resumeWithException(Continuation continuation, Throwable th) {
        resumeWithExceptionInternal(continuation, th);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
