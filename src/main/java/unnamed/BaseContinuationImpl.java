/*
 * Each frame holds its completion and context. intercepted caches the dispatcher's wrapper of the
 * frame, and releaseIntercepted hands that wrapper back once the frame has finished.
 */
package unnamed;

import java.io.Serializable;

// Kotlin BaseContinuationImpl / ContinuationImpl: the continuation that the body of a suspending
// lambda compiles to. resumeWith runs invokeSuspend until it suspends; when the body ends, its
// result goes to the completion (further up the chain of calls) the same way, without recursion.
public abstract class BaseContinuationImpl implements Continuation<Object>, CallerFrame, Serializable {
    private final TaskContinuation<Object> completion;
    private final CoroutineContext context;
    /**
     * After release this holds ThrowingContinuation, not null, so a finished frame is never
     * wrapped again.
     */
    private transient Continuation<Object> intercepted;

    @SuppressWarnings("unchecked")
    public BaseContinuationImpl(TaskContinuation<?> completion) {
        // A null completion gives a null context, and getContext then throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @SuppressWarnings("unchecked")
    public BaseContinuationImpl(TaskContinuation<?> completion, CoroutineContext context) {
        this.completion = (TaskContinuation<Object>) completion;
        this.context = context;
    }

    public final TaskContinuation<Object> getCompletion() {
        return this.completion;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        if (context == null) {
            throw new IllegalStateException("This continuation is not bound to a coroutine: " + this);
        }
        return context;
    }

    protected abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        BaseContinuationImpl current = this;
        Object param = result;
        while (true) {
            TaskContinuation<Object> completion = current.completion;
            if (completion == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion: " + current);
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // EmptyValue means the frame suspended and will be resumed later, so nothing is
                // passed up yet.
                if (outcome == EmptyValue.INSTANCE) {
                    return;
                }
            } catch (Throwable exception) {
                // A throw becomes a failure result instead of escaping, so the caller frame
                // receives it as its result.
                outcome = ResultKt2.createFailure(exception);
            }
            // The frame is finished, so its dispatcher wrapper is released before moving on.
            current.releaseIntercepted();
            // Frames of this class are walked in the loop instead of through resumeWith, which
            // keeps the stack flat on deep chains; any other completion ends the walk.
            if (completion instanceof BaseContinuationImpl) {
                current = (BaseContinuationImpl) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    // The continuation wrapped by the context's dispatcher (once).
    public final Continuation<Object> intercepted() {
        Continuation<Object> result = this.intercepted;
        if (result == null) {
            ContinuationHook hook = getContext().get(ContinuationHook.KEY);
            // Without a ContinuationHook in the context, the frame is its own intercepted
            // continuation.
            result = hook != null ? hook.interceptContinuation(this) : this;
            this.intercepted = result;
        }
        return result;
    }

    protected void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Nothing is released when no wrapper was made or the frame was its own.
        if (intercepted != null && intercepted != this) {
            ContinuationHook hook = getContext().get(ContinuationHook.KEY);
            if (hook != null) {
                hook.releaseInterceptedContinuation(intercepted);
            }
        }
        this.intercepted = ThrowingContinuation.INSTANCE;
    }

    // A suspending lambda makes a fresh copy of itself for each call (see SuspendLambda).
    public Continuation<?> create(Object value, Continuation<?> completion) {
        // Each overload casts the completion and calls the next, so overriding create(Object,
        // TaskContinuation) serves all the overloads above it.
        return (Continuation<?>) create(value, (CoroutineContinuation<?>) completion);
    }

    public CoroutineContinuation<?> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<?>) create(value, (Resumable<?>) completion);
    }

    public Resumable<?> create(Object value, Resumable<?> completion) {
        return (Resumable<?>) create(value, (TaskContinuation<?>) completion);
    }

    public TaskContinuation<?> create(Object value, TaskContinuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Continuation<?> create(Continuation<?> completion) {
        return (Continuation<?>) create((CoroutineContinuation<?>) completion);
    }

    public CoroutineContinuation<?> create(CoroutineContinuation<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public CallerFrame getCallerFrame() {
        // Null when the completion is not a frame, which ends a walk of caller frames.
        return this.completion instanceof CallerFrame ? (CallerFrame) this.completion : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
