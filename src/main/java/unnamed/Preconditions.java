package unnamed;

// Kotlin Intrinsics under the name Preconditions (see Intrinsics), with the argument and state
// checks its other callers use.
public final class Preconditions extends Intrinsics {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
