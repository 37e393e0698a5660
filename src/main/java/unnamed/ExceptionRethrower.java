/*
 * Throws the error held by an ErrorCollector with no checked-exception declaration; any other
 * argument returns normally.
 */
package unnamed;

final class ExceptionRethrower {
    public static final void throwUndeclared(SuspendTransform<?> coroutine) {
        try {
            if (coroutine instanceof ErrorCollector)
                throw ((ErrorCollector)coroutine).error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
