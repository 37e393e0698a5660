/*
 * Base of the tasks a dispatcher runs to hand a stored result to a continuation. Subclasses supply
 * the target through getDelegate and the result through takeState. run unwraps a
 * DispatchedContinuation to its inner continuation and installs that continuation's thread
 * context. It then resumes with a success, a failure or a cancellation, and restores the context.
 * Anything thrown along the way goes to handleFatalException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx DispatchedTask: a task (run by a dispatcher) that hands its result to the delegate continuation.
// Dispatched by DispatchedTaskKt.dispatchResume.
public abstract class DispatchedTask<T> implements Runnable {
    /**
     * Read in run through isCancellableMode: only a cancellable mode lets an inactive Job replace
     * the result with a cancellation.
     */
    public int resumeMode;

    protected DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract CoroutineContinuation<T> getDelegate();

    /**
     * Called once per run, after the thread context is installed.
     */
    public abstract Object takeState();

    // cancelCompletedResult: a result dropped because the job was cancelled
    public void cancelCompletedResult(Object takenState, Throwable cause) {
    }

    @SuppressWarnings("unchecked")
    public <R> R getSuccessfulResult(Object state) {
        // Unchecked cast: by default a state that is not a failure is passed on unchanged as the
        // success value.
        return (R) state;
    }

    public Throwable getExceptionalResult(Object state) {
        // A null result means the state is a success; only a HandledThrowable carries an
        // exception.
        return state instanceof HandledThrowable ? ((HandledThrowable) state).exception : null;
    }

    @Override
    public final void run() {
        CoroutineContinuation<T> delegate = getDelegate();
        Object countOrElement = null;
        // Resuming the DispatchedContinuation itself could dispatch again, so its inner
        // continuation is resumed directly, and its countOrElement is passed to
        // updateThreadContext.
        if (delegate instanceof DispatchedContinuation) {
            countOrElement = ((DispatchedContinuation<?>) delegate).countOrElement;
            delegate = (CoroutineContinuation<T>) (CoroutineContinuation) ((DispatchedContinuation<?>) delegate).b_N0;
        }
        Throwable fatal = null;
        CoroutineContext context = delegate.getContext();
        Object oldState = ThreadContexts.updateThreadContext(context, countOrElement);
        try {
            Object state = takeState();
            Throwable exception = getExceptionalResult(state);
            // The Job is looked up only for a successful state in a cancellable mode, so an
            // exceptional result is delivered unchanged even when the job is already cancelled.
            Job job = exception == null && DispatchedTaskKt.isCancellableMode(this.resumeMode) ? context.get(Job.KEY) : null;
            // For example, a success value arriving after its job was cancelled goes to
            // cancelCompletedResult, and the continuation receives the job's CancellationException
            // instead.
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                cancelCompletedResult(state, cause);
                delegate.resumeWith(ResultKt2.createFailure(cause));
            } else if (exception != null) {
                delegate.resumeWith(ResultKt2.createFailure(exception));
            } else {
                delegate.resumeWith(getSuccessfulResult(state));
            }
        } catch (Throwable e) {
            // Also catches what resumeWith throws, so a failure inside the resumed code is
            // reported rather than thrown out of run.
            fatal = e;
        } finally {
            ThreadContexts.restoreThreadContext(context, oldState);
        }
        // With no fatal throwable this returns at once.
        handleFatalException(fatal, null);
    }

    public void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        // When both are present, the second is attached to the first as suppressed, so one
        // LoadException carries both.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        CoroutineExceptionHandlers.handleUncaught(getDelegate().getContext(),
                new LoadException("Fatal exception in coroutines machinery for " + this, cause));
    }
}
