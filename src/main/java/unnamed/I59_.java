package unnamed;

// kotlinx AbstractCoroutine under the obfuscated name I59_ (see AbstractContinuation): N_333 is
// isScopedCoroutine, QYiyH_ afterCompletion, Djg cancelCoroutine, sorl18_2 isCompleted, M2 the state.
public abstract class I59_<T> extends AbstractContinuation<T> {
    public I59_(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    protected boolean N_333() {
        return false;
    }

    @Override
    protected final void completeResult(Object state) {
        QYiyH_(state);
    }

    protected void QYiyH_(Object state) {
    }

    public final boolean Djg(Throwable cause) {
        cancel(cause instanceof java.util.concurrent.CancellationException
                ? (java.util.concurrent.CancellationException) cause : null);
        return true;
    }

    public final boolean sorl18_2() {
        return isCompleted();
    }

    public final Object M2() {
        return getCompletedInternal();
    }
}
