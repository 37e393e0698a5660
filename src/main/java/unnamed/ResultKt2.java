/*
 * Helpers for Result2 values: createFailure wraps a throwable in Result2.Failure, and
 * throwOnFailure throws that stored throwable and returns normally for any other value.
 */
package unnamed;

public final class ResultKt2 {

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result2.Failure) {
                throw ((Result2.Failure) result).exception;
            }
        } catch (Throwable e) {
            // rethrowUnchecked always throws the original throwable unchanged, so this outer throw
            // is never reached.
            throw rethrowUnchecked(e);
        }
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, StringDecoder2.decode(""));
        return new Result2.Failure(exception);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
