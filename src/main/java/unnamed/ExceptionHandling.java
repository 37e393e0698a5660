package unnamed;

// kotlinx handleCoroutineException under the name ExceptionHandling: an exception no coroutine can
// take goes to the uncaught-exception handlers (see CoroutineExceptionHandlers).
final class ExceptionHandling {
    private ExceptionHandling() {
    }

    public static void handle(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlers.handleUncaught(context, exception);
    }
}
