/*
 * Base for a coroutine that is also its own job. The constructor can link it to the parent job
 * found in the given context, then stores a context that includes this object. resumeWith turns a
 * failed result into a HandledThrowable state and hands it to makeCompleting. Unless the returned
 * state is the StateSymbols.EMPTY_TEXT marker, it passes the state on through onResumed. onResult
 * later routes the completed state to the onSuccess or onFailure hook, which subclasses override.
 */
package unnamed;

public abstract class AbstractContinuation<T> extends BaseNode implements Continuation<T>, ContextProvider, CoroutineScope, LaunchScope, TaskScope, CoroutineJob {

    private final CoroutineContext context;

    public AbstractContinuation(CoroutineContext coroutineContext, boolean initParentJob, boolean active) {
        super(active);
        // This runs before this.context is assigned, so the Job is read from the caller's context
        // rather than from the context that contains this coroutine.
        if (initParentJob) {
            attachParentJob(coroutineContext.get(Job.KEY));
        }
        this.context = coroutineContext.plus(this);
    }

    @Override
    protected String debugName() {
        return Intrinsics.stringPlus(DebugStrings.simpleName(this), StringDecoder2.decode(""));
    }

    public final <R> void invokeWith(CoroutineStart start, R receiver, Callback2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        start.invoke(block, receiver, this);
    }

    protected void onFailure(Throwable exception, boolean handled) {
    }

    @Override
    public String nameString() {
        String contextName = CoroutineUtilsKt2.getContextName(this.context);
        if (contextName == null) {
            return super.nameString();
        }
        return "\"" + contextName + StringDecoder2.decode("") + super.nameString();
    }

    @Override
    protected final void onResult(Object value) {
        // Failures arrive wrapped as HandledThrowable by toState. Any other value is treated as
        // the success value and cast unchecked to T.
        if (value instanceof HandledThrowable) {
            HandledThrowable handledThrowable = (HandledThrowable) value;
            onFailure(handledThrowable.exception, handledThrowable.isHandled());
        } else {
            onSuccess((T) value);
        }
    }

    protected void onSuccess(T value) {
    }

    @Override
    public final void handleException(Throwable e) {
        CoroutineExceptionHandlers.handleUncaught(this.context, e);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = makeCompleting(toState(result));
        // When makeCompleting returns this marker, the completion is not passed on and onResumed
        // is skipped.
        if (state == StateSymbols.EMPTY_TEXT) {
            return;
        }
        onResumed(state);
    }

    protected void onResumed(Object state) {
        completeResult(state);
    }

    // A Result (value or Result2.Failure) as the job's final state.
    private static Object toState(Object result) {
        Throwable exception = Result2.exceptionOrNull(result);
        // A new failure is wrapped with handled set to false, so onFailure receives false for
        // failures that come through resumeWith.
        return exception == null ? result : new HandledThrowable(exception, false);
    }
}
