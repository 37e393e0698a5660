package unnamed;

/**
 * The app's hidden strings. They stay hidden here: each call returns its argument unchanged.
 */
public final class StringDecoder2 {
    private StringDecoder2() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    // decode under its obfuscated name
    public static String v1uBHa_y(String value) {
        return value;
    }
}
