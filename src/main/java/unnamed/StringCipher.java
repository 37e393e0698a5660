package unnamed;

/**
 * The app's hidden strings under the name StringCipher. They stay hidden: each call returns its argument unchanged.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String value) {
        return value;
    }
}
