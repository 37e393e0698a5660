package unnamed;

// kotlinx CoroutineDispatcher: decides on which thread a coroutine resumes. Each continuation
// it intercepts is wrapped in a DispatchedContinuation that hands its resumption to dispatch().
public abstract class CoroutineDispatcher extends AbstractContextElement implements ContinuationHook {
    // finds any dispatcher stored under the interceptor's key
    public static final KeyedElement<ContinuationHook, CoroutineDispatcher> Key = new KeyedElement<>(ContinuationHook.KEY,
            element -> element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null);

    public CoroutineDispatcher() {
        super(ContinuationHook.KEY);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    @Override
    public final <T> Continuation<T> interceptContinuation(Continuation<T> continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    @Override
    public final void releaseInterceptedContinuation(Continuation<?> continuation) {
    }

    @Override
    public String toString() {
        return DebugStrings.simpleName(this) + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
