/*
 * Collects precondition checks as static methods that throw on failure: IllegalStateException for
 * state, IllegalArgumentException for arguments, NullPointerException via Objects.requireNonNull
 * for the checkNotNull overloads, and delegation to inherited checks for the parameter and
 * expression-value variants. Methods typed T return the checked value so a check can sit inside an
 * assignment.
 */
package unnamed;

import java.util.Objects;

// Also the Kotlin Intrinsics under the name Preconditions2 (see Intrinsics), with its other names
// for the same checks.
public final class Preconditions2 extends Intrinsics {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the same reference when it is not null, e.g. this.x = checkNotNull(x) checks and
     * assigns in one step.
     */
    public static <T> T checkNotNull(T data) {
        return Objects.requireNonNull(data);
    }

    public static <T> T checkNotNull(T data, String message) {
        return Objects.requireNonNull(data, message);
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkParam(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T checkParameter(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T checkNotNullResult(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkValue(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    /**
     * Forwards to checkNotNull, so it behaves exactly as Objects.requireNonNull.
     */
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsValue(Object first, Object second) {
        return areEqual(first, second);
    }

    public static String concat(String self, Object other) {
        return stringPlus(self, other);
    }
}
