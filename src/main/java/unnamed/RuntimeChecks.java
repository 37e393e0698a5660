/*
 * Static aliases over the inherited Intrinsics checks. requireNotNullParam and checkParameter
 * forward to checkNotNullParameter, and requireNotNullValue and checkExpression forward to
 * checkNotNullExpressionValue, each returning that check's result.
 */
package unnamed;

// Kotlin Intrinsics under the name RuntimeChecks (see Intrinsics).
public final class RuntimeChecks extends Intrinsics {
    private RuntimeChecks() {
    }

    public static <T> T requireNotNullParam(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T checkParameter(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T requireNotNullValue(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkExpression(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }
}
