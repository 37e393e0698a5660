/*
 * Coroutine base that passes its completion state to the afterCompletion hook for subclasses, and
 * cancels itself on request.
 */
package unnamed;

// kotlinx AbstractCoroutine (see AbstractContinuation).
public abstract class AbstractCoroutine<T> extends AbstractContinuation<T> {
    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    protected boolean isScopedCoroutine() {
        return false;
    }

    @Override
    protected final void completeResult(Object state) {
        afterCompletion(state);
    }

    protected void afterCompletion(Object state) {
    }

    public final boolean cancelCoroutine(Throwable cause) {
        // Any cause other than a CancellationException cancels with null instead; true is returned
        // either way.
        cancel(cause instanceof java.util.concurrent.CancellationException
                ? (java.util.concurrent.CancellationException) cause : null);
        return true;
    }
}
