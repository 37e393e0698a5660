package unnamed;

public final class ContinuationCancelHandler extends AbstractOverlay {
    public final r9g<?> continuation;

    public ContinuationCancelHandler(r9g<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void handle(Throwable cause) {
        final r9g<?> continuation = this.continuation;
        continuation.KMN_(continuation.VyB8(getJob()));
    }

    @Override
    public Object invoke(Object cause) {
        handle((Throwable) cause);
        return Sentinel.instance;
    }
}
