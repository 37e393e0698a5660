/*
 * Wraps a caller's continuation so that a scoped coroutine hands its outcome back to that caller.
 * Both completion paths first pass the result through stack-frame recovery against the caller.
 * completeResult then resumes through the intercepted continuation, and onResumed calls resumeWith
 * directly.
 */
package unnamed;

public class ResumableContinuation2<T> extends AbstractContinuation<T> implements CallerFrame {

    public final Continuation<T> continuation;

    public ResumableContinuation2(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, true, true);
        // The unchecked cast narrows the wildcard so that resumeWith accepts a T result.
        this.continuation = (Continuation<T>) continuation;
    }

    // isScopedCoroutine
    protected final boolean isResumable() {
        return true;
    }

    // afterCompletion: the caller goes on with the scope's result
    @Override
    protected void completeResult(Object exception) {
        CancellableResumeKt.resumeCancellableWith$default(CoroutineIntrinsicsJvm.intercepted(continuation), ExceptionRecovery.recoverStackFrame(exception, continuation), null, 2, null);
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The caller is exposed as the next frame only when it is itself a CallerFrame. Otherwise
        // the chain ends here with null.
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    protected void onResumed(Object any) {
        Continuation<T> completion = continuation;
        completion.resumeWith(ExceptionRecovery.recoverStackFrame(any, completion));
    }
}
