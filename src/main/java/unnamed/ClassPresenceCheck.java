/*
 * Records once, at class load, whether a class can be loaded by name, and exposes that cached
 * answer.
 */
package unnamed;

public final class ClassPresenceCheck {
    private static final boolean classFound;

    static {
        Object runCatching;
        try {
            Result.Companion companion = Result.Companion;
            // Any Throwable from forName, including linkage errors, becomes a failure result.
            // classFound is then false, and the static initializer does not fail.
            runCatching = Result.constructorImpl(Class.forName(StringDecoder2.decode("")));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            runCatching = Result.constructorImpl(ResultKt2.createFailure(th));
        }
        classFound = Result.isSuccessImpl(runCatching);
    }

    public static final boolean isClassFound() {
        return classFound;
    }
}
