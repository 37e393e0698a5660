package unnamed;

// kotlinx ThrowingCollector under the name ErrorCollector: a flow collector that fails with the
// error it holds (a flow's downstream failure, rethrown to the collecting code).
final class ErrorCollector implements SuspendTransform<Object> {
    public final Throwable error;

    ErrorCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public Object applySuspend(Object value, Continuation<? super Sentinel> continuation) {
        throw ErrorCollector.<RuntimeException>rethrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
