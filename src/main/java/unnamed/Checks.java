/*
 * Argument and state checks that either return their input unchanged or throw; the not-null forms
 * hand off to the inherited Intrinsics methods, while the rest test the value here.
 */
package unnamed;

import java.util.Collection;

// Kotlin Intrinsics under the name Checks (see Intrinsics), with the argument and state checks
// that the image-loading copies call on it.
public final class Checks extends Intrinsics {
    private Checks() {
    }

    public static <T> T checkNotNullArgument(T value, String paramName) {
        return checkNotNullParameter(value, paramName);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static void throwNullPointer() {
        throwNpe();
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Null and "" are both rejected with IllegalArgumentException, so a returned string always has
     * at least one character.
     */
    public static String checkNotEmpty(String string) {
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return string;
    }

    /**
     * Only emptiness is tested here; a null collection fails on the isEmpty call with
     * NullPointerException instead.
     */
    public static <T extends Collection<Y>, Y> T checkNotEmpty(T collection) {
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        return collection;
    }

    /**
     * clone gives a new array with the same bytes, so later writes to either array leave the other
     * unchanged.
     */
    public static byte[] copy(byte[] bytes) {
        return bytes.clone();
    }
}
