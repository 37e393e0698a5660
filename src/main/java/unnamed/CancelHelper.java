/*
 * Cancels a channel with a CancellationException built from an optional cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

final class CancelHelper {
    public static final void cancelWithException(CancellableChannel<?> channel, Throwable cause) {
        CancellationException exception = null;
        // A cause that already is a CancellationException is passed as is, any other is wrapped,
        // and a null cause cancels with null.
        if (cause != null) {
            exception = (CancellationException) (cause instanceof CancellationException ? cause : null);
            if (exception == null) {
                exception = ExceptionFactory.create(l9P_N.v1uBHa_y(""), cause);
            }
        }

        channel.cancel(exception);
    }
}
