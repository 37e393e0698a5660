package unnamed;

// Kotlin Intrinsics under the obfuscated name eN (see Intrinsics).
public final class eN extends Intrinsics {
    private eN() {
    }

    // checkNotNullParameter
    public static <T> T W9k5J9(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    // checkNotNullExpressionValue
    public static <T> T d_(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    // checkNotNull(value, message)
    public static <T> T C37Z_HBv(T value, String message) {
        return checkNotNull(value, message);
    }

    // checkNotNull
    public static <T> T g_3ahy0a(T value) {
        return checkNotNull(value);
    }

    // throwUninitializedPropertyAccessException
    public static void X1(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    // areEqual
    public static boolean v1uBHa_y(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean v1uBHa_y(double first, double second) {
        return first == second;
    }

    // throwNpe
    public static void I59_() {
        throwNpe();
    }

    // stringPlus
    public static String fa4XAy(String self, Object other) {
        return stringPlus(self, other);
    }
}
