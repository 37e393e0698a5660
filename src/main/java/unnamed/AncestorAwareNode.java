package unnamed;

// kotlinx JobImpl: a plain job (no body of its own) under a parent; it completes as soon as it is
// cancelled, and shouldRetry decides what a child's failure does (by default: cancel this job too).
public class AncestorAwareNode extends BaseNode implements ConfigProvider {
    public AncestorAwareNode(CoroutineJob parent) {
        super(true);
        attachParentJob(parent);
    }

    @Override
    protected boolean onCancelComplete() {
        return true;
    }

    @Override
    protected final boolean childCancelled(Throwable cause) {
        return shouldRetry(cause);
    }

    public boolean shouldRetry(Throwable cause) {
        return super.childCancelled(cause);
    }

    // completes the job normally (kotlinx complete())
    public final boolean complete() {
        return makeCompleting(Sentinel.instance) != StateSymbols.EMPTY_TEXT;
    }
}
