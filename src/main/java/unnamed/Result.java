package unnamed;

// Kotlin Result under the name Result: a result is held as the plain value, or as a
// Result2.Failure for an exception (see Result2).
public final class Result {
    public static final Companion Companion = new Companion();

    private Result() {
    }

    public static Object constructorImpl(Object value) {
        return value;
    }

    // constructorImpl
    public static Object v1uBHa_y(Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    // constructorImpl under another name
    public static Object of(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return Result2.exceptionOrNull(result);
    }

    public static boolean isSuccessImpl(Object result) {
        return !(result instanceof Result2.Failure);
    }
}
