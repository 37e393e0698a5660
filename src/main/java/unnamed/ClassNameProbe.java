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
            Outcome.Companion companion = Outcome.Companion;
            result = Outcome.wrap(Class.forName(StringDecoder2.decode("")).getCanonicalName());
        } catch (Throwable e) {
            Outcome.Companion companion2 = Outcome.Companion;
            result = Outcome.wrap(OutcomeFailures.createFailure(e));
        }
        if (Outcome.exceptionOrNull(result) != null) {
            result = StringDecoder2.decode("");
        }
        primaryClassName = (String) result;
        try {
            Outcome.Companion companion3 = Outcome.Companion;
            secondResult = Outcome.wrap(Class.forName(StringDecoder2.decode("")).getCanonicalName());
        } catch (Throwable e2) {
            Outcome.Companion companion4 = Outcome.Companion;
            secondResult = Outcome.wrap(OutcomeFailures.createFailure(e2));
        }
        if (Outcome.exceptionOrNull(secondResult) != null) {
            secondResult = StringDecoder2.decode("");
        }
        fallbackClassName = (String) secondResult;
    }

    public static final <E extends Throwable> E passThrough(E e) {
        return e;
    }
}
