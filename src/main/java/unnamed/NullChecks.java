/*
 * Extra names for the Intrinsics null and equality checks. Each method hands its arguments
 * unchanged to checkNotNull, checkNotNullParameter, checkNotNullExpressionValue or areEqual and
 * returns that result, so every name in a group behaves exactly like the others.
 */
package unnamed;

// Kotlin Intrinsics under the name NullChecks (see Intrinsics).
public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }

    public static <T> T checkNotNullReference(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /**
     * The name is passed on as the parameter label of the underlying check.
     */
    public static <T> T requireParam(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T checkParameter(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T requireValue(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkValueNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkExpression(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    /**
     * isSame and isSameView are the same check under two names.
     */
    public static boolean isSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSameView(Object first, Object second) {
        return areEqual(first, second);
    }
}
