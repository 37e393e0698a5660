package unnamed;

/**
 * The app's hidden strings under the name TextCodec. They stay hidden: each call returns its argument unchanged.
 */
public final class TextCodec {
    private TextCodec() {
    }

    public static String decode(String value) {
        return value;
    }
}
