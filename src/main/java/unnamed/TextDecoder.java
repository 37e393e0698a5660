package unnamed;

/**
 * The app's hidden strings under the name TextDecoder. They stay hidden: each call returns its argument unchanged.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
