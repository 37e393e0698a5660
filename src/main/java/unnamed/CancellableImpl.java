/*
 * Implements a one-shot suspension point. getResult and the resume paths race through the decision
 * flag, and whichever comes second delivers the result: getResult returns it in place, or
 * DispatchedTaskKt dispatches it to the delegate. The state field, guarded by this object's lock,
 * moves from ACTIVE (or a stored cancel handler) to one result: a value, a value with its
 * onCancellation handler, a failure, or Cancelled. initCancellability links to a parent job so
 * that cancelling the job cancels this continuation. detachChild removes that link once a result
 * is set.
 */
package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx CancellableContinuationImpl: the continuation of a suspendCancellableCoroutine call. It is resumed once
// (value, exception or cancellation); the result is handed to the delegate through DispatchedTaskKt (in place while
// the call has not suspended yet). A cancel handler runs when it is cancelled; with a parent job it is cancelled
// together with the job (ContinuationCancelHandler). Resume modes: 0 atomic, 1 cancellable, 2 reusable, 4 undispatched.
public class CancellableImpl<T> extends DispatchedTask<T> implements ResumableContinuation<T>, CallerFrame {
    /**
     * Unique sentinels. ACTIVE marks that there is no result yet. RESUME_TOKEN is the non-null
     * answer of a successful tryResume, which callers pass back to resumeValue.
     */
    private static final Object ACTIVE = new Object();
    private static final Object RESUME_TOKEN = new Object();
    /**
     * decision stays UNDECIDED until getResult (SUSPENDED) or a resume (RESUMED) gets there first.
     */
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    private final Continuation<T> delegate;
    private final CoroutineContext context;
    // ACTIVE, a cancel handler (Transform) while active, or the result: a value, CompletedWithHandler, HandledThrowable
    private Object state = ACTIVE;
    private int decision = UNDECIDED;
    /**
     * Registration on the parent job, kept so it can be disposed when the continuation completes.
     */
    private Disposable parentHandle;

    @SuppressWarnings("unchecked")
    public CancellableImpl(Continuation<? super T> delegate, int resumeMode) {
        super(resumeMode);
        this.delegate = (Continuation<T>) delegate;
        this.context = delegate.getContext();
    }

    // A cancelled continuation: its result is the cancellation cause.
    private static final class Cancelled extends HandledThrowable {
        Cancelled(Throwable cause) {
            super(cause, false);
        }
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CallerFrame getCallerFrame() {
        return this.delegate instanceof CallerFrame ? (CallerFrame) this.delegate : null;
    }

    @Override
    public CoroutineContinuation<T> getDelegate() {
        return this.delegate;
    }

    @Override
    public synchronized Object takeState() {
        return this.state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> R getSuccessfulResult(Object state) {
        // A value stored with its onCancellation handler is unwrapped here.
        return (R) (state instanceof CompletedWithHandler ? ((CompletedWithHandler) state).result : state);
    }

    @Override
    public void cancelCompletedResult(Object takenState, Throwable cause) {
        // Only a value resumed with a handler has one to run; that handler receives the cause when
        // the value is dropped.
        if (takenState instanceof CompletedWithHandler) {
            callHandler(((CompletedWithHandler) takenState).onCancellation, cause);
        }
    }

    public boolean isReusable() {
        // Reusable means resume mode 2 over a DispatchedContinuation delegate.
        return this.resumeMode == 2 && this.delegate instanceof DispatchedContinuation;
    }

    public synchronized boolean isActive() {
        // A stored cancel handler still counts as active, since it holds the state slot only until
        // a result arrives.
        return this.state == ACTIVE || this.state instanceof Transform;
    }

    // Watches the parent job (if any): its cancellation cancels this continuation.
    public void initCancellability() {
        Job parent = this.context.get(Job.KEY);
        // Without a parent job there is nothing to watch. An existing handle or a finished state
        // also makes this a no-op, so repeated calls register at most once.
        if (parent == null || this.parentHandle != null || !isActive()) {
            return;
        }
        this.parentHandle = parent.invokeOnCompletion(true, true, new ContinuationCancelHandler(this));
        // The continuation may have completed while the handler was being registered; then the new
        // registration is disposed at once.
        if (!isActive()) {
            detachChild();
        }
    }

    private void detachChild() {
        Disposable handle = this.parentHandle;
        if (handle != null) {
            handle.dispose();
        }
    }

    // The result of the suspending call: COROUTINE_SUSPENDED until it is resumed.
    public Object getResult() {
        synchronized (this) {
            // First to arrive with no result yet: mark SUSPENDED, make sure the parent job is
            // watched, and return the suspension marker. The later resume will then dispatch.
            if (this.decision == UNDECIDED) {
                this.decision = SUSPENDED;
                if (this.parentHandle == null) {
                    initCancellability();
                }
                return EmptyValue.INSTANCE;
            }
        }
        Object state = takeState();
        // Otherwise the result is already settled, and a failure or cancellation is rethrown
        // unchecked.
        Throwable exception = getExceptionalResult(state);
        if (exception != null) {
            throw CancellableImpl.<RuntimeException>rethrow(exception);
        }
        // In cancellable modes, a parent job that stopped being active after the value was settled
        // still wins. The value's onCancellation handler gets the job's cause, and that cause is
        // thrown instead of returning the value.
        if (DispatchedTaskKt.isCancellableMode(this.resumeMode)) {
            Job job = this.context.get(Job.KEY);
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                cancelCompletedResult(state, cause);
                throw cause;
            }
        }
        return getSuccessfulResult(state);
    }

    public Throwable getContinuationCancellationCause(Job parent) {
        return parent.getCancellationException();
    }

    public void parentCancelled(Throwable cause) {
        cancel(cause);
    }

    @Override
    public boolean cancel(Throwable cause) {
        Object handler;
        synchronized (this) {
            // Only an active continuation can be cancelled; a repeated or late cancel returns
            // false.
            if (!isActive()) {
                return false;
            }
            handler = this.state;
            // A null cause is replaced by a CancellationException that names this continuation.
            this.state = new Cancelled(cause != null ? cause : new CancellationException("Continuation " + this + " was cancelled normally"));
        }
        // The stored handler is called outside the lock. Then the parent link is removed and the
        // resume is delivered, so the waiting caller sees the cancellation.
        if (handler instanceof Transform) {
            callHandler((Transform<? super Throwable, ?>) handler, cause);
        }
        detachChild();
        dispatchResume(this.resumeMode);
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invokeOnCancellation(Transform<? super Throwable, Unit> handler) {
        Throwable cancelled = null;
        synchronized (this) {
            // The first handler takes the state slot; registering a second one while active
            // throws.
            if (this.state == ACTIVE) {
                this.state = handler;
                return;
            }
            if (this.state instanceof Transform) {
                throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register " + handler + ", already has " + this.state);
            }
            // A handler registered after cancellation runs at once with the cancellation cause;
            // after a normal result it is never called.
            if (this.state instanceof Cancelled) {
                cancelled = ((Cancelled) this.state).exception;
            }
        }
        if (cancelled != null) {
            callHandler(handler, cancelled);
        }
    }

    private void callHandler(Transform<? super Throwable, ?> handler, Throwable cause) {
        try {
            handler.invoke(cause);
        } catch (Throwable e) {
            CoroutineExceptionHandlers.handleUncaught(this.context, new LoadException("Exception in invokeOnCancellation handler for " + this, e));
        }
    }

    // Settles the state; false when it is no longer active (a cancelled continuation drops the value).
    private boolean settle(Object proposedState, Transform<? super Throwable, ?> onCancellation) {
        Throwable cancelled = null;
        synchronized (this) {
            if (isActive()) {
                // Pairs the value with its handler so a later cancel can still release it.
                this.state = onCancellation != null ? new CompletedWithHandler(proposedState, (Transform) onCancellation) : proposedState;
                return true;
            }
            if (!(this.state instanceof Cancelled)) {
                // A second resume of a continuation that was not cancelled throws. A resume after
                // cancel is dropped, and its onCancellation handler is called with the
                // cancellation cause.
                throw new IllegalStateException("Already resumed, but proposed with update " + proposedState);
            }
            cancelled = ((Cancelled) this.state).exception;
        }
        if (onCancellation != null) {
            callHandler(onCancellation, cancelled);
        }
        return false;
    }

    private void resumeImpl(Object proposedState, int resumeMode, Transform<? super Throwable, ?> onCancellation) {
        // Only a resume that actually set the state detaches from the parent and delivers.
        if (settle(proposedState, onCancellation)) {
            detachChild();
            dispatchResume(resumeMode);
        }
    }

    private void dispatchResume(int mode) {
        synchronized (this) {
            // If getResult has not run yet, this only marks RESUMED and returns, and getResult
            // will find the state and return it in place. Otherwise the caller is suspended, and
            // DispatchedTaskKt resumes the delegate in the given mode.
            if (this.decision == UNDECIDED) {
                this.decision = RESUMED;
                return;
            }
        }
        DispatchedTaskKt.dispatchResume(this, mode);
    }

    @Override
    public void resumeWith(Object result) {
        // A Result2.Failure becomes a HandledThrowable state, so getResult rethrows its exception.
        Object proposed = result instanceof Result2.Failure ? new HandledThrowable(((Result2.Failure) result).exception, false) : result;
        resumeImpl(proposed, this.resumeMode, null);
    }

    @Override
    public void resumeWithHandler(T value, Transform<? super Throwable, Unit> onCancellation) {
        resumeImpl(value, this.resumeMode, onCancellation);
    }

    // resumeUndispatched: in place when the delegate's dispatcher is the given one
    @Override
    public void completeResume(CoroutineDispatcher dispatcher, T value) {
        DispatchedContinuation<?> dc = this.delegate instanceof DispatchedContinuation ? (DispatchedContinuation<?>) this.delegate : null;
        // Mode 4 (undispatched) is chosen when the delegate's dispatcher is the given one, so the
        // delegate is not dispatched again; otherwise this continuation's own mode applies.
        resumeImpl(value, dc != null && dc.dispatcher == dispatcher ? 4 : this.resumeMode, null);
    }

    @Override
    public Object tryResume(T value, Object idempotent) {
        return tryResumeWithHandler(value, idempotent, null);
    }

    @Override
    public Object tryResumeWithHandler(T value, Object idempotent, Transform<? super Throwable, Unit> onCancellation) {
        // Two-step resume: this sets the state and detaches but does not deliver. A non-null token
        // obliges the caller to pass it to resumeValue. null means the continuation was already
        // resumed or cancelled.
        synchronized (this) {
            if (!isActive()) {
                return null;
            }
            this.state = onCancellation != null ? new CompletedWithHandler(value, (Transform) onCancellation) : value;
        }
        detachChild();
        return RESUME_TOKEN;
    }

    @Override
    public Object tryResumeWithCause(Throwable exception) {
        synchronized (this) {
            if (!isActive()) {
                return null;
            }
            this.state = new HandledThrowable(exception, false);
        }
        detachChild();
        return RESUME_TOKEN;
    }

    // completeResume(token): delivers the result settled by a tryResume
    @Override
    public void resumeValue(Object token) {
        // The token is not inspected; delivery goes through the same decision check as any other
        // resume.
        dispatchResume(this.resumeMode);
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + this.delegate + "){" + this.state + "}@" + DebugStrings.identityHex(this);
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X rethrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
