/*
 * Keeps every field of the job under the job's own monitor, and runs handlers, child notifications
 * and subclass hooks only after leaving it, working from copies of the lists. Cancellation goes
 * through cancelImpl: it records the first cause, runs the handlers registered for cancelling,
 * tells each child through onChange, and reports failures other than cancellations to the parent
 * handle. Completion goes through makeCompleting, which parks the proposed state in pendingState
 * while children remain. The last child's dispose reaches childCompleted, which calls
 * finishCompletion to publish finalState and run the remaining handlers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

// kotlinx JobSupport: the state machine of a Job. A job is new (not started), active, cancelling
// (cancelled but its body or children still run), or complete with a value or a HandledThrowable.
// Completion handlers run when the job is cancelled (onCancelling) or completes; children are
// cancelled with their parent and the parent completes only after all its children.
// This copy keeps the state under the job's own lock instead of a lock-free list.
public class BaseNode implements CoroutineJob, Cancellable2, ChangeListener {
    /**
     * status only moves forward: NEW to ACTIVE in start, then to COMPLETE in finishCompletion.
     * Cancelling and completing are tracked by separate fields rather than by status values.
     */
    private static final int NEW = 0;
    private static final int ACTIVE = 1;
    private static final int COMPLETE = 2;

    private int status;
    /**
     * First cancellation cause; once set it is never replaced, and later cancelImpl calls return
     * early.
     */
    private Throwable cancelCause;
    private boolean completing;
    /**
     * The state proposed by makeCompleting while children still run; childCompleted hands it on
     * once the last child leaves, then clears it.
     */
    private Object pendingState;
    private Object finalState;
    private final List<Entry> handlers = new ArrayList<>();
    private final List<ChildEntry> children = new ArrayList<>();
    /**
     * Volatile because it is read outside the monitor during cancellation and completion. It is
     * null until attachParentJob runs, which leaves a NoOpDisposable when there is no parent or
     * the job has already completed.
     */
    private volatile ThrowableHandler parentHandle;

    /**
     * A job created inactive stays NEW until start, join or a child's attachParentJob starts it.
     */
    public BaseNode(boolean active) {
        this.status = active ? ACTIVE : NEW;
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return Job.KEY;
    }

    // ---- parent and children

    protected final void attachParentJob(Job parent) {
        if (parent == null) {
            this.parentHandle = NoOpDisposable.INSTANCE;
            return;
        }
        // Starts the parent if it is still NEW before registering this job as its child.
        parent.start();
        ThrowableHandler handle = parent.attachChild(this);
        this.parentHandle = handle;
        // If this job finished before the link existed, its finishCompletion found no handle to
        // dispose. The link is therefore disposed here, which takes the job off the parent's child
        // list.
        if (isCompleted()) {
            handle.dispose();
            this.parentHandle = NoOpDisposable.INSTANCE;
        }
    }

    @Override
    public final ThrowableHandler attachChild(ChangeListener child) {
        ChildEntry entry = new ChildEntry(child);
        Throwable cause;
        synchronized (this) {
            // A child is kept while the job has not finished completing, even when the job is
            // already cancelling; in that case the child is also notified at once below. After
            // completion a child is not kept, and it is notified only if the job failed or was
            // cancelled, because finalCause is null for a normal value.
            if (status != COMPLETE && !completingDone()) {
                children.add(entry);
                if (cancelCause == null) {
                    return entry;
                }
                cause = cancelCause;
            } else {
                cause = finalCause();
            }
        }
        if (cause != null) {
            child.onChange(this);
        }
        return entry;
    }

    /**
     * True once makeCompleting has found no children and moved on to finishCompletion, before
     * status becomes COMPLETE; children arriving in that window are refused.
     */
    private boolean completingDone() {
        return completing && children.isEmpty() && pendingState == null;
    }

    // A child reports its failure: the parent is cancelled too unless the failure is a cancellation.
    protected boolean childCancelled(Throwable cause) {
        // A child's cancellation does not cancel the parent; only other failures do. The return
        // value tells the child whether the parent took the failure.
        if (cause instanceof CancellationException) {
            return true;
        }
        return cancelImpl(cause) && handlesException();
    }

    protected boolean handlesException() {
        return true;
    }

    // The parent was cancelled: cancel this job with the parent's cause.
    @Override
    public final void onChange(Cancellable2 parent) {
        // Passing the parent itself lets cancelImpl derive the cause from the parent's
        // createException, so the child gets a CancellationException wrapping the parent's
        // failure.
        cancelImpl(parent);
    }

    /**
     * Copies the children under the lock and cancels them outside it; children that are not Job
     * instances are skipped.
     */
    public final void cancelChildren(CancellationException cause) {
        List<ChildEntry> toCancel;
        synchronized (this) {
            toCancel = new ArrayList<>(children);
        }
        for (ChildEntry child : toCancel) {
            if (child.child instanceof Job) {
                ((Job) child.child).cancel(cause);
            }
        }
    }

    @Override
    public CancellationException createException() {
        Throwable cause;
        synchronized (this) {
            // After a normal value completion the cause is null, so the wrapper carries the
            // message Parent job is Completed and no underlying cause.
            cause = cancelCause != null ? cancelCause : finalCause();
        }
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException e = new CancellationException("Parent job is " + stateString());
        e.initCause(cause);
        return e;
    }

    private void childCompleted(ChildEntry entry) {
        Object state = null;
        synchronized (this) {
            // Runs when a child's finishCompletion disposes its link. Only the removal of the last
            // child of a completing job finishes that job. A cancellation that arrived while the
            // job waited replaces a plain value, so the job still ends cancelled.
            children.remove(entry);
            if (completing && children.isEmpty() && pendingState != null) {
                state = pendingState;
                if (cancelCause != null && !(state instanceof HandledThrowable)) {
                    state = new HandledThrowable(cancelCause, false);
                }
                pendingState = null;
            }
        }
        if (state != null) {
            // afterChildren is true, so completeResult runs for this deferred completion.
            finishCompletion(state, true);
        }
    }

    // ---- state

    @Override
    public boolean isActive() {
        synchronized (this) {
            // Cancelling and completing jobs are not active even though status is still ACTIVE.
            return status == ACTIVE && cancelCause == null && !completing;
        }
    }

    public final boolean isCompleted() {
        synchronized (this) {
            return status == COMPLETE;
        }
    }

    public final boolean isCancelled() {
        synchronized (this) {
            return cancelCause != null || finalState instanceof HandledThrowable;
        }
    }

    private Throwable finalCause() {
        return finalState instanceof HandledThrowable ? ((HandledThrowable) finalState).exception : null;
    }

    public final Object getCompletedInternal() {
        synchronized (this) {
            return finalState;
        }
    }

    @Override
    public final boolean start() {
        // Only a NEW job moves to ACTIVE, so onStart runs at most once, and outside the lock.
        synchronized (this) {
            if (status != NEW) {
                return false;
            }
            status = ACTIVE;
        }
        onStart();
        return true;
    }

    protected void onStart() {
    }

    // ---- cancellation

    @Override
    public void cancel(CancellationException cause) {
        cancelImpl(cause != null ? cause : new CancellationException(debugName() + " was cancelled"));
    }

    public final void cancel() {
        cancel(null);
    }

    /**
     * A completed job refuses with false. A job already cancelling returns true without repeating
     * anything. Otherwise the cause is stored, the onCancelling handlers are removed from the list
     * so completion does not run them again, and the children are copied. Notification happens
     * after the lock is released. A job that never started, or whose onCancelComplete returns
     * true, then completes at once with the failure.
     */
    private boolean cancelImpl(Object causeOrParent) {
        Throwable cause = causeOrParent instanceof Cancellable2
                ? ((Cancellable2) causeOrParent).createException() : (Throwable) causeOrParent;
        List<Entry> toNotify = new ArrayList<>();
        List<ChildEntry> toCancel;
        boolean completeNow = false;
        synchronized (this) {
            if (status == COMPLETE) {
                return false;
            }
            if (cancelCause != null) {
                return true;
            }
            cancelCause = cause;
            for (Entry entry : handlers) {
                if (entry.onCancelling) {
                    toNotify.add(entry);
                }
            }
            handlers.removeAll(toNotify);
            toCancel = new ArrayList<>(children);
            if (status == NEW || onCancelComplete()) {
                completeNow = true;
            }
        }
        for (Entry entry : toNotify) {
            entry.invoke(cause);
        }
        for (ChildEntry child : toCancel) {
            child.child.onChange(this);
        }
        onCancelling(cause);
        if (completeNow) {
            // makeCompleting sees cancelCause already set here, so it does not call cancelImpl
            // again.
            makeCompleting(new HandledThrowable(cause, false));
        }
        ThrowableHandler parent = this.parentHandle;
        // Only real failures reach the parent; a CancellationException stays within this job and
        // its children.
        if (parent != null && !(cause instanceof CancellationException)) {
            parent.handle(cause);
        }
        return true;
    }

    // A job without a body of its own (a plain Job) completes as soon as it is cancelled.
    protected boolean onCancelComplete() {
        return false;
    }

    protected void onCancelling(Throwable cause) {
    }

    @Override
    public final CancellationException getCancellationException() {
        synchronized (this) {
            // Throws for a new or active job; a cancelling or completed job yields its cause
            // through createException.
            if (status != COMPLETE && cancelCause == null) {
                throw new IllegalStateException("Job is still new or active: " + this);
            }
        }
        return createException();
    }

    // ---- completion

    // Proposes the final state (a value or a HandledThrowable). Returns the state that was taken,
    // or StateSymbols.EMPTY_TEXT while the job waits for its children.
    protected final Object makeCompleting(Object proposed) {
        // Only the first failure of a job that is neither complete, completing nor cancelling
        // cancels it here, which cancels the children before completion waits for them.
        if (proposed instanceof HandledThrowable) {
            boolean first;
            synchronized (this) {
                first = status != COMPLETE && !completing && cancelCause == null;
            }
            if (first) {
                // a failure cancels the children (and, through finishCompletion, the parent)
                cancelImpl(((HandledThrowable) proposed).exception);
            }
        }
        synchronized (this) {
            // A second proposal is refused with EMPTY_TEXT and the first one stands.
            if (status == COMPLETE || completing) {
                return StateSymbols.EMPTY_TEXT;
            }
            completing = true;
            // A cancelled job cannot complete with a value: proposing 42 after a cancellation
            // stores a HandledThrowable of the cancel cause instead.
            if (cancelCause != null && !(proposed instanceof HandledThrowable)) {
                proposed = new HandledThrowable(cancelCause, false);
            }
            // With children left, the state waits in pendingState until childCompleted finishes
            // it.
            if (!children.isEmpty()) {
                pendingState = proposed;
                return StateSymbols.EMPTY_TEXT;
            }
        }
        finishCompletion(proposed, false);
        return proposed;
    }

    private void finishCompletion(Object state, boolean afterChildren) {
        Throwable cause = state instanceof HandledThrowable ? ((HandledThrowable) state).exception : null;
        // A failure that is not a cancellation goes first to the parent through the ChildEntry
        // handle. Only when the parent does not take it is handleJobException asked, and a true
        // answer marks the HandledThrowable as handled.
        if (cause != null && !(cause instanceof CancellationException)) {
            boolean handled = false;
            ThrowableHandler parent = this.parentHandle;
            if (parent != null) {
                handled = parent.handle(cause);
            }
            if (!handled && handleJobException(cause)) {
                ((HandledThrowable) state).tryMarkHandled();
            }
        }
        List<Entry> toNotify;
        // finalState and status are set together under the lock. The handler list is emptied so
        // that later registrations take the already-complete branch of invokeOnCompletion.
        synchronized (this) {
            finalState = state;
            status = COMPLETE;
            toNotify = new ArrayList<>(handlers);
            handlers.clear();
        }
        ThrowableHandler parent = this.parentHandle;
        if (parent != null) {
            // Disposing the link removes this job from the parent's children, which may let a
            // waiting parent finish.
            parent.dispose();
        }
        onResult(state);
        for (Entry entry : toNotify) {
            // Handlers receive null after a normal value and the failure otherwise.
            entry.invoke(cause);
        }
        if (afterChildren) {
            completeResult(state);
        }
    }

    // Called with an exception nobody (no parent) handled; true when it is handled here.
    protected boolean handleJobException(Throwable exception) {
        return false;
    }

    protected void onResult(Object state) {
    }

    // The job completed after waiting for its children (else its caller goes on with the state).
    protected void completeResult(Object state) {
    }

    public void handleException(Throwable exception) {
        // Reports the exception through the current thread's uncaught-exception handler instead of
        // throwing it to the caller.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    // ---- handlers

    @Override
    public final Disposable invokeOnCompletion(Transform<? super Throwable, Sentinel> handler) {
        return invokeOnCompletion(false, true, handler);
    }

    @Override
    public final Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Transform<? super Throwable, Sentinel> handler) {
        Entry entry = new Entry(handler, onCancelling);
        // A JobNode is told its job so that it can later take itself out through removeNode.
        if (handler instanceof JobNode) {
            ((JobNode) handler).setList(this);
        }
        Throwable cause;
        synchronized (this) {
            // Registers the handler unless the job has completed, or the handler wants
            // cancellation and the job is already cancelling. In those cases the handler runs now,
            // when invokeImmediately is set, with the final or cancel cause, and nothing is left
            // to dispose.
            if (status != COMPLETE && !(onCancelling && cancelCause != null)) {
                handlers.add(entry);
                return entry;
            }
            cause = status == COMPLETE ? finalCause() : cancelCause;
        }
        if (invokeImmediately) {
            entry.invoke(cause);
        }
        return NoOpDisposable.INSTANCE;
    }

    /**
     * Removes only the first entry whose handler is that very node, compared by identity.
     */
    public final void removeNode(JobNode node) {
        synchronized (this) {
            for (int i = 0; i < handlers.size(); i++) {
                if (handlers.get(i).handler == node) {
                    handlers.remove(i);
                    return;
                }
            }
        }
    }

    @Override
    public final Object join(Continuation<? super Sentinel> continuation) {
        // Starts a NEW job first, so that joining does not wait on a job that stays inactive.
        // Returns Sentinel.instance if the job is already done; otherwise it registers a handler
        // that resumes the continuation at completion and returns EmptyValue.INSTANCE.
        start();
        synchronized (this) {
            if (status == COMPLETE) {
                return Sentinel.instance;
            }
            handlers.add(new Entry(cause -> {
                continuation.resumeWith(Sentinel.instance);
                return Sentinel.instance;
            }, false));
        }
        return EmptyValue.INSTANCE;
    }

    // Waits for the value of a Deferred: the value, or the failure thrown to the caller.
    protected final Object awaitInternal(Continuation<?> continuation) {
        // Same suspension scheme as join, but without starting the job. The continuation resumes
        // with the final state, or with a failure result built from its exception.
        synchronized (this) {
            if (status != COMPLETE) {
                handlers.add(new Entry(cause -> {
                    Object state = getCompletedInternal();
                    continuation.resumeWith(state instanceof HandledThrowable
                            ? ResultKt2.createFailure(((HandledThrowable) state).exception) : state);
                    return Sentinel.instance;
                }, false));
                return EmptyValue.INSTANCE;
            }
        }
        // A failed job hands its exception to ResultKt2.throwOnFailure instead of returning it.
        Object state = getCompletedInternal();
        if (state instanceof HandledThrowable) {
            ResultKt2.throwOnFailure(ResultKt2.createFailure(((HandledThrowable) state).exception));
        }
        return state;
    }

    // ---- names

    protected String debugName() {
        return DebugStrings.simpleName(this);
    }

    public String nameString() {
        return debugName();
    }

    private String stateString() {
        // Checked in order of precedence (completion, then cancellation, then completing), so a
        // job that is both cancelling and completing reads Cancelling.
        synchronized (this) {
            if (status == COMPLETE) {
                return finalState instanceof HandledThrowable ? "Cancelled" : "Completed";
            }
            if (cancelCause != null) {
                return "Cancelling";
            }
            if (completing) {
                return "Completing";
            }
            return status == NEW ? "New" : "Active";
        }
    }

    @Override
    public String toString() {
        // Name, then the state in braces, then @ and the identity hash in hex.
        return nameString() + '{' + stateString() + "}@" + Integer.toHexString(System.identityHashCode(this));
    }

    // A completion handler under this job.
    private final class Entry implements Disposable {
        final Transform<? super Throwable, Sentinel> handler;
        final boolean onCancelling;
        private boolean invoked;

        Entry(Transform<? super Throwable, Sentinel> handler, boolean onCancelling) {
            this.handler = handler;
            this.onCancelling = onCancelling;
        }

        /**
         * The invoked flag, kept under the entry's own lock, lets an entry run at most once even
         * when both cancellation and completion reach it. A throwing handler is reported through
         * handleException, so the remaining handlers still run.
         */
        void invoke(Throwable cause) {
            synchronized (this) {
                if (invoked) {
                    return;
                }
                invoked = true;
            }
            try {
                handler.invoke(cause);
            } catch (Throwable e) {
                handleException(new RuntimeException("Exception in completion handler " + handler + " for " + BaseNode.this, e));
            }
        }

        @Override
        public void dispose() {
            // Locks the job, not the entry, because the handler list belongs to the job.
            synchronized (BaseNode.this) {
                handlers.remove(this);
            }
        }
    }

    // The link from this job to one child.
    private final class ChildEntry implements ThrowableHandler {
        final ChangeListener child;

        ChildEntry(ChangeListener child) {
            this.child = child;
        }

        // The child failed (or was cancelled): true when the parent takes care of the failure.
        @Override
        public boolean handle(Throwable cause) {
            // Called by the child with its failure; the answer is whether this parent takes care
            // of it.
            return childCancelled(cause);
        }

        @Override
        public void dispose() {
            // The child's finishCompletion disposes this link, which removes the child and may
            // complete a parent waiting on it.
            childCompleted(this);
        }
    }
}
