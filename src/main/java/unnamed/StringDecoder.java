package unnamed;

/**
 * The app's hidden strings. They stay hidden here: each call returns its argument unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String resolve(String value) {
        return value;
    }
}
