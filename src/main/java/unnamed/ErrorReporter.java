/*
 * Reports an error by cancelling a receive channel with that throwable as the cause.
 */
package unnamed;

public final class ErrorReporter {
    public static final String logTag = StringDecoder2.decode("");

    public static final void reportError(ReceiveChannel<?> receiveChannel, Throwable th) {
        CancelHelper.cancelWithException(receiveChannel, th);
    }
}
