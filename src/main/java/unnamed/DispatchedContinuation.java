package unnamed;

// kotlinx DispatchedContinuation: a continuation whose resumption the dispatcher runs (as a
// Runnable) on its own thread; resumes in place when the dispatcher needs no dispatch.
public final class DispatchedContinuation<T> implements Continuation<T>, Runnable, CallerFrame {
    public final CoroutineDispatcher dispatcher;
    // the wrapped continuation
    public final Continuation<T> b_N0;
    // the result waiting to be delivered by run()
    public Object UpJ_00;
    public int resumeMode;
    public final Object countOrElement;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.b_N0 = continuation;
        this.UpJ_00 = CancellableResumeKt.getUNDEFINED();
        this.countOrElement = null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.b_N0.getContext();
    }

    @Override
    public CallerFrame getCallerFrame() {
        return this.b_N0 instanceof CallerFrame ? (CallerFrame) this.b_N0 : null;
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (this.dispatcher.isDispatchNeeded(context)) {
            this.UpJ_00 = result;
            this.resumeMode = 0;
            this.dispatcher.dispatch(context, this);
        } else {
            this.b_N0.resumeWith(result);
        }
    }

    @Override
    public void run() {
        Object state = this.UpJ_00;
        this.UpJ_00 = CancellableResumeKt.getUNDEFINED();
        Job job = this.resumeMode == 1 ? getContext().get(Job.KEY) : null;
        if (job != null && !job.isActive()) {
            java.util.concurrent.CancellationException cause = job.getCancellationException();
            kC_6N43(state, cause);
            this.b_N0.resumeWith(ResultKt2.createFailure(cause));
            return;
        }
        if (state instanceof CompletedWithHandler) {
            state = ((CompletedWithHandler) state).result;
        } else if (state instanceof HandledThrowable) {
            state = ResultKt2.createFailure(((HandledThrowable) state).exception);
        }
        this.b_N0.resumeWith(state);
    }

    // cancelCompletedResult: a result that is dropped because the job was cancelled gets its
    // onCancellation handler called.
    public void kC_6N43(Object state, Throwable cause) {
        if (state instanceof CompletedWithHandler) {
            ((CompletedWithHandler) state).onCancellation.invoke(cause);
        }
    }

    // handleFatalException
    public void fa4XAy(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        CoroutineExceptionHandlers.handleUncaught(getContext(),
                new LoadException("Fatal exception in coroutines machinery for " + this, cause));
    }

    // This dispatched continuation keeps no reusable cancellable continuation: each suspension gets a new one.
    public CancellableImpl<T> claimReusableCancellableContinuation() {
        return null;
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + this.b_N0 + ']';
    }
}
