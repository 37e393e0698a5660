package unnamed;

/**
 * The app's hidden strings. They stay hidden here: each call returns its argument unchanged.
 */
public final class Strings2 {
    private Strings2() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String get(String value) {
        return value;
    }

    public static String text(String value) {
        return value;
    }

    public static String load(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
