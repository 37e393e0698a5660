/*
 * At class load, looks up two classes by decoded names and stores each class's canonical name in a
 * static field. When a lookup throws, a decoded default is stored instead. Both lookups run once
 * and in order inside the static initializer, so a failure in the first does not stop the second.
 * passThrough returns the given throwable unchanged, with its exact type.
 */
package unnamed;

/**
 * Resolves two class names by reflection, falling back to a decoded default
 * when a class cannot be loaded.
 */
public final class ClassNameProbe {
    private static final String emptyText = StringDecoder2.decode("");
    private static final String blankText = StringDecoder2.decode("");
    private static final String primaryClassName;
    private static final String fallbackClassName;

    static {
        Object secondResult;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Catching Throwable covers ClassNotFoundException and also errors from linking the
            // class or running its static initializer, which Class.forName triggers.
            result = Result.of(Class.forName(StringDecoder2.decode("")).getCanonicalName());
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            result = Result.of(ResultKt.createFailure(e));
        }
        if (Result.exceptionOrNull(result) != null) {
            result = StringDecoder2.decode("");
        }
        primaryClassName = (String) result;
        try {
            Result.Companion companion3 = Result.Companion;
            secondResult = Result.of(Class.forName(StringDecoder2.decode("")).getCanonicalName());
        } catch (Throwable e2) {
            Result.Companion companion4 = Result.Companion;
            secondResult = Result.of(ResultKt.createFailure(e2));
        }
        if (Result.exceptionOrNull(secondResult) != null) {
            secondResult = StringDecoder2.decode("");
        }
        fallbackClassName = (String) secondResult;
    }

    /**
     * Lets callers write throw passThrough(e) while keeping e's static type.
     */
    public static final <E extends Throwable> E passThrough(E e) {
        return e;
    }
}
