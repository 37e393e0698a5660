/*
 * Builds a CancellationException with a message and a cause. The cause is attached through
 * initCause because that class has no constructor taking one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx CancellationException(message, cause) under the name ExceptionFactory.
final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static CancellationException create(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
