package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlers {

    private static final List<CoroutineExceptionHandler> handlers = CollectionUtils.toList(
            CollectionUtils.asSequence(ServiceLoader.load(
                    CoroutineExceptionHandler.class,
                    CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void handleUncaught(ExecutionContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable e) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();

                Throwable merged = ErrorMerger.merge(exception, e);
                uncaughtExceptionHandler.uncaughtException(currentThread, merged);
            }
        }
        Thread uncaughtExceptionThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler1 = uncaughtExceptionThread.getUncaughtExceptionHandler();

        uncaughtExceptionHandler1.uncaughtException(uncaughtExceptionThread, exception);
    }
}
