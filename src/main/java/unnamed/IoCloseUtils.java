/*
 * Closes a resource after other work. With no pending error, a close failure propagates; otherwise
 * the failure is attached as suppressed to the pending error.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class IoCloseUtils {
    public static final void closeSuppressed(Closeable closeable, Throwable remainingArgument) throws IOException {
        if (closeable == null) {
            return;
        }
        if (remainingArgument == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th) {
            ExceptionSupport.addSuppressed(remainingArgument, th);
        }
    }
}
