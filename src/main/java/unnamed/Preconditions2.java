package unnamed;

import java.util.Objects;

public final class Preconditions2 {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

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
}
