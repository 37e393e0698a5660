/*
 * Cancels the wrapped Future when given a non-null Throwable, passing false so a running task is
 * not interrupted; a null cause leaves the future alone, and invoke always returns
 * Sentinel.instance.
 */
package unnamed;

import java.util.concurrent.Future;

final class FutureCancelHandler extends BaseComponent {
    private final Future<?> future;

    @Override
    public Object invoke(Object throwable) {
        onCancellation((Throwable) throwable);
        return Sentinel.instance;
    }

    @Override
    public void onCancellation(Throwable cause) {
        if (cause != null) {
            future.cancel(false);
        }
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.future + ']';
    }

    public FutureCancelHandler(Future<?> future) {
        this.future = future;
    }
}
