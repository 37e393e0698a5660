package unnamed;

/**
 * The app's hidden strings under the name StringFog. They stay hidden: each call returns its argument unchanged.
 */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
