package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx DispatchedTask under the obfuscated name dh_07a: a task (run by a dispatcher) that hands its result to the
// delegate continuation. W9k5J9 = resumeMode, g_3ahy0a = delegate, w_3 = takeState, OQW = getExceptionalResult,
// C37Z_HBv = getSuccessfulResult, fa4XAy = handleFatalException. Dispatched by DispatchedTaskKt.dispatchResume.
public abstract class dh_07a<T> implements Runnable {
    public int W9k5J9;

    protected dh_07a(int resumeMode) {
        this.W9k5J9 = resumeMode;
    }

    public abstract CoroutineContinuation<T> g_3ahy0a();

    public abstract Object w_3();

    // cancelCompletedResult: a result dropped because the job was cancelled
    public void cancelCompletedResult(Object takenState, Throwable cause) {
    }

    @SuppressWarnings("unchecked")
    public <R> R C37Z_HBv(Object state) {
        return (R) state;
    }

    public Throwable OQW(Object state) {
        return state instanceof HandledThrowable ? ((HandledThrowable) state).exception : null;
    }

    @Override
    public final void run() {
        CoroutineContinuation<T> delegate = g_3ahy0a();
        Object countOrElement = null;
        if (delegate instanceof DispatchedContinuation) {
            countOrElement = ((DispatchedContinuation<?>) delegate).countOrElement;
            delegate = (CoroutineContinuation<T>) (CoroutineContinuation) ((DispatchedContinuation<?>) delegate).b_N0;
        }
        Throwable fatal = null;
        CoroutineContext context = delegate.getContext();
        Object oldState = ThreadContexts.updateThreadContext(context, countOrElement);
        try {
            Object state = w_3();
            Throwable exception = OQW(state);
            Job job = exception == null && DispatchedTaskKt.isCancellableMode(this.W9k5J9) ? context.get(Job.KEY) : null;
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                cancelCompletedResult(state, cause);
                delegate.resumeWith(ResultKt2.createFailure(cause));
            } else if (exception != null) {
                delegate.resumeWith(ResultKt2.createFailure(exception));
            } else {
                delegate.resumeWith(C37Z_HBv(state));
            }
        } catch (Throwable e) {
            fatal = e;
        } finally {
            ThreadContexts.restoreThreadContext(context, oldState);
        }
        fa4XAy(fatal, null);
    }

    public void fa4XAy(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        CoroutineExceptionHandlers.handleUncaught(g_3ahy0a().getContext(),
                new LoadException("Fatal exception in coroutines machinery for " + this, cause));
    }
}
