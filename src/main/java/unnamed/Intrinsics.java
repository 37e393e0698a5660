/*
 * Holds the null checks and small helpers that compiled Kotlin calls. Each check returns its value
 * unchanged when non-null, and otherwise throws a NullPointerException or an
 * UninitializedPropertyAccessException. Every such exception first passes through
 * sanitizeStackTrace, which cuts the frames of the helper classes listed in isHelperFrame, so the
 * trace starts at the caller. Many public methods are aliases that forward to
 * checkNotNullParameter or checkNotNullExpressionValue.
 */
package unnamed;

import java.util.Arrays;

// Kotlin Intrinsics: the null checks and helpers that compiled Kotlin code calls.
// IntrinsicChecks, NullChecks, Checks and RuntimeChecks are the same helpers under the other names the code uses.
public class Intrinsics {
    /**
     * The constructor is protected so that helper subclasses such as IntrinsicChecks can extend
     * the class.
     */
    protected Intrinsics() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throwJavaNpe();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throwJavaNpe(message);
        }
        return value;
    }

    /**
     * On null, the message names both the parameter and the calling method found on the current
     * stack.
     */
    public static <T> T checkNotNullParameter(T value, String paramName) {
        if (value == null) {
            throwParameterIsNullNPE(paramName);
        }
        return value;
    }

    public static <T> T checkParameterIsNotNull(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T checkParameterNotNull(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T checkNotNullExpressionValue(T value, String expression) {
        if (value == null) {
            // For example, the expression "foo()" gives the message "foo() must not be null".
            throw sanitizeStackTrace(new NullPointerException(expression + " must not be null"));
        }
        return value;
    }

    public static <T> T checkExpressionValueIsNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkExpressionNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkExpressionValueNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkNotNullValue(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqual(double first, double second) {
        // Uses primitive ==, so NaN never equals NaN and 0.0 equals -0.0.
        return first == second;
    }

    public static int compare(int thisVal, int anotherVal) {
        // Returns only -1, 0 or 1, using comparisons rather than subtraction, so extreme values
        // cannot overflow. For example, compare(Integer.MIN_VALUE, 1) gives -1.
        return thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1);
    }

    public static int compare(long thisVal, long anotherVal) {
        return thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1);
    }

    public static String stringPlus(String self, Object other) {
        // Uses string concatenation, so a null self or a null other becomes "null" in the result.
        return self + other;
    }

    public static void throwNpe() {
        throw sanitizeStackTrace(new NullPointerException());
    }

    public static void throwJavaNpe() {
        throw sanitizeStackTrace(new NullPointerException());
    }

    public static void throwJavaNpe(String message) {
        throw sanitizeStackTrace(new NullPointerException(message));
    }

    public static void throwUninitialized() {
        throw sanitizeStackTrace(new kotlin.UninitializedPropertyAccessException());
    }

    public static void throwUninitialized(String message) {
        throw sanitizeStackTrace(new kotlin.UninitializedPropertyAccessException(message));
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized("lateinit property " + propertyName + " has not been initialized");
    }

    private static void throwParameterIsNullNPE(String paramName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0: getStackTrace, 1: this method, 2: checkNotNullParameter (or an alias), then the caller
        int index = 3;
        // Extra helper frames are skipped when an alias forwarded the call. The walk stops at the
        // last frame, so index stays inside the trace whenever the trace has more than three
        // frames.
        while (index < trace.length - 1 && isHelperFrame(trace[index].getClassName())) {
            index++;
        }
        // With three frames or fewer, no method name is given in the message.
        String where = index < trace.length
                ? trace[index].getClassName() + "." + trace[index].getMethodName() : "";
        throw sanitizeStackTrace(new NullPointerException(
                "Parameter specified as non-null is null: method " + where + ", parameter " + paramName));
    }

    private static boolean isHelperFrame(String className) {
        return className.equals(Intrinsics.class.getName()) || className.equals(IntrinsicChecks.class.getName())
                || className.equals(NullChecks.class.getName()) || className.equals(Checks.class.getName())
                || className.equals(RuntimeChecks.class.getName());
    }

    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        return sanitizeStackTrace(throwable, Intrinsics.class.getName());
    }

    // Drops the frames of the helper class itself from the top of the stack trace.
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        int lastIntrinsic = -1;
        // Scans the whole trace and remembers the last matching frame; everything up to and
        // including that frame is dropped. For example, [Intrinsics, Intrinsics, Caller, X] keeps
        // [Caller, X]. With no match, lastIntrinsic stays -1 and the full trace is kept.
        for (int i = 0; i < size; i++) {
            String name = stackTrace[i].getClassName();
            if (classNameToDrop.equals(name) || isHelperFrame(name)) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
        return throwable;
    }
}
