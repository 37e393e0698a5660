package unnamed;

/**
 * The app's hidden strings under the name Strings. They stay hidden: each call returns its argument unchanged.
 */
public final class Strings {
    private Strings() {
    }

    public static String cookie(String value) {
        return value;
    }
}
