/*
 * Wraps a Disposable as a BaseComponent error callback. invoke casts its argument to Throwable and
 * passes it to onError, which disposes the held disposable, then returns the shared
 * Sentinel.instance.
 */
package unnamed;

/**
 * A handler which disposes the given disposable when invoked.
 */
final class DisposeOnError extends BaseComponent {
    private final Disposable disposable;

    public DisposeOnError(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public Object invoke(Object throwable) {
        onError((Throwable) throwable);
        return Sentinel.instance;
    }
    @Override
    public void onError(Throwable throwable) {
        disposable.dispose();
    }
    @Override
    public String toString() {
        return StringDecoder.decode("") + disposable + "]";
    }
}
