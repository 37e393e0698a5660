/*
 * Loads every CoroutineExceptionHandler found by ServiceLoader once, at class initialization.
 * handleUncaught gives the exception to each handler in turn and then, in every case, to the
 * current thread's uncaught-exception handler. Handlers receive EmptyCoroutineContext, not the
 * context passed in.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlers {

    private static final List<CoroutineExceptionHandler> handlers = new java.util.ArrayList<>();

    static {
        for (CoroutineExceptionHandler handler : ServiceLoader.load(
                CoroutineExceptionHandler.class,
                CoroutineExceptionHandler.class.getClassLoader())) {
            handlers.add(handler);
        }
    }

    public static final void handleUncaught(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : handlers) {
            try {
                // A handler that throws has its error merged with the original and reported to the
                // thread's handler, and the loop moves on to the next handler.
                handler.handleException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, exception);
            } catch (Throwable e) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();

                Throwable merged = handlerException(exception, e);
                uncaughtExceptionHandler.uncaughtException(currentThread, merged);
            }
        }
        Thread uncaughtExceptionThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler1 = uncaughtExceptionThread.getUncaughtExceptionHandler();

        uncaughtExceptionHandler1.uncaughtException(uncaughtExceptionThread, exception);
    }

    // kotlinx handlerException: the handler's own failure, with the original one attached.
    private static Throwable handlerException(Throwable originalException, Throwable thrownException) {
        // Returning the same object avoids addSuppressed, which rejects a throwable suppressing
        // itself.
        if (originalException == thrownException) {
            return originalException;
        }
        RuntimeException merged = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        merged.addSuppressed(originalException);
        return merged;
    }
}
